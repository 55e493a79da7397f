/*
 * Gives the game one static entry point to payment. init loads payment_config.json from assets,
 * keeps the application context and starts a Platform4399 adapter with setUp and then
 * onCreate(null); pay hands each order to that adapter's startPay. The config getters, the SIM
 * checks and the more-games link all read the fields that init set, so init has to run first, as
 * AppActivity.onCreate does.
 */
package com.obtalor.PaymentSdkV2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.fxlib.util.android.FAUtil;
import com.obtalor.PaymentSdkV2.Logic.PaymentCallback;
import com.obtalor.PaymentSdkV2.model.Platform4399;
import com.obtalor.PaymentSdkV2.model.PlatformAdapter;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

import org.json.JSONObject;

public class PaymentJoy {

    private static PlatformAdapter sPlatform;
    private static JSONObject sConfig;
    private static Context sContext;

    public static void init(Activity activity) {
        sContext = activity.getApplicationContext();
        try (InputStream in = activity.getAssets().open("payment_config.json")) {
            sConfig = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            // A missing or unparsable file stops init here, before any adapter is created.
            throw new IllegalStateException("payment_config.json", e);
        }
        sPlatform = new Platform4399();
        sPlatform.setUp(activity, sConfig);
        sPlatform.onCreate(null);
    }

    public static void pay(Map<String, Object> paymentMap, PaymentCallback callback) {
        sPlatform.startPay(paymentMap, callback);
    }

    public static boolean IsHaveInternet(Context context) {
        return FAUtil.isNetworkAvailable(context);
    }

    public static String getPayType() {
        // optString gives an empty string when the key is absent.
        return sConfig.optString("payType");
    }

    public static boolean isCMuser() {
        // Compares the SIM's operator code, read through the context that init saved, with a fixed
        // list; any other code, including an empty one, gives false.
        return Arrays.asList("46000", "46002", "46004", "46007", "46008").contains(simOperator());
    }

    public static boolean isCT() {
        return Arrays.asList("46003", "46005", "46011").contains(simOperator());
    }

    private static String simOperator() {
        return ((TelephonyManager) sContext.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
    }

    public static String gethelpstr() {
        return sConfig.optString("help");
    }

    public static String getaboutstr() {
        return sConfig.optString("about");
    }

    public static void exitGame(Activity activity) {
        activity.finish();
    }

    public static void startMoreGame(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(sConfig.optString("moreGameUrl"))));
    }
}
