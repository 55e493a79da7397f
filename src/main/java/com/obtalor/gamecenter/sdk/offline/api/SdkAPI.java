/*
 * Calls the game center at the fixed HOST. init keeps the application context, getChannelId reads
 * the manifest's channelId through it, and the cdkey and packs requests carry that channel in
 * their query. getChannelId, and so both requests, need init first.
 */
package com.obtalor.gamecenter.sdk.offline.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.fxlib.util.android.FAUtil;

import java.io.IOException;
import java.util.Locale;

public class SdkAPI {

    static final String HOST = "http://gamecenter.example/";
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /** The manifest's channelId as 7 digits with leading zeros. */
    public static String getChannelId() {
        try {
            int id = sContext.getPackageManager()
                    .getApplicationInfo(sContext.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getInt("channelId");
            return String.format(Locale.US, "%07d", id);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getCDKey(String code) throws IOException {
        // Unlike getPacksList, a network failure here reaches the caller.
        return FAUtil.http(HOST + "cdkey?code=" + FAUtil.encode(code) + "&channel=" + getChannelId(), null);
    }

    /** The server's control flags, or "" when it can't be reached. */
    public static String getPacksList() {
        try {
            return FAUtil.http(HOST + "packs?channel=" + getChannelId(), null);
        } catch (IOException e) {
            Log.w("SdkAPI", "getPacksList", e);
            return "";
        }
    }
}
