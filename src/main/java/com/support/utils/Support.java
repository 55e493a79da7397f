/*
 * GETs the fixed check path with the encoded order id and returns the body.
 */
package com.support.utils;

import com.fxlib.util.android.FAUtil;

import java.io.IOException;

public class Support {

    public String check(String orderId) throws IOException {
        return FAUtil.http("http://payment.example/single_m4399/check?orderId=" + FAUtil.encode(orderId), null);
    }
}
