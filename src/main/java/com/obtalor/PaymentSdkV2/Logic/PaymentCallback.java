package com.obtalor.PaymentSdkV2.Logic;

public interface PaymentCallback {
    // code 100 is success, 101 failure
    void onCallback(int code, String msg, String detail);
}
