/*
 * Base for payment platforms: setUp keeps the activity and the config, and startPay keeps the
 * order map and then calls the subclass's pay. Subclasses reach that state through the getters.
 * getOrderinfo posts an order through FAUtil.http, and getDefaultConfig reads manifest meta-data.
 */
package com.obtalor.PaymentSdkV2.model;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.fxlib.util.android.FAUtil;
import com.obtalor.PaymentSdkV2.Logic.PaymentCallback;

import java.io.IOException;
import java.util.Map;

import org.json.JSONObject;

public abstract class PlatformAdapter {

    private Activity mActivity;
    private JSONObject mPaymentConfig;
    private Map<String, Object> mPaymentMap;

    public void setUp(Activity activity, JSONObject paymentConfig) {
        mActivity = activity;
        mPaymentConfig = paymentConfig;
    }

    public void startPay(Map<String, Object> paymentMap, PaymentCallback callback) {
        // Stored before pay so that pay and getOrderinfo(url, null) see this order; each call
        // replaces the previous map.
        mPaymentMap = paymentMap;
        pay(callback);
    }

    public Activity getActivity() {
        return mActivity;
    }

    public JSONObject getPaymentConfig() {
        return mPaymentConfig;
    }

    public Map<String, Object> getPaymentMap() {
        return mPaymentMap;
    }

    /** The application's manifest meta-data under key, as text, or def. */
    public String getDefaultConfig(Context context, String key, String def) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null && metaData.get(key) != null) {
                // String.valueOf turns non-text meta-data into text, so an int 2160 gives 2160.
                return String.valueOf(metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return def;
    }

    /** POSTs params, or the payment map when params is null; returns the body. */
    public String getOrderinfo(String url, Map<String, Object> params) throws IOException {
        // If startPay has not run and params is null, the form is null and FAUtil.http sends a GET
        // instead.
        return FAUtil.http(url, params != null ? params : mPaymentMap);
    }

    public abstract void onCreate(PaymentCallback callback);

    protected abstract void pay(PaymentCallback callback);
}
