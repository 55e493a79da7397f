/*
 * Builds one charge record at a time in a static map. initLogT starts it, the setters add fields,
 * and sendLogT adds channel and extra and then posts the record as a form to the game center's log
 * path. The LinkedHashMap keeps the form fields in the order they were put.
 */
package com.obtalor.gamecenter.sdk.offline.api;

import android.util.Log;

import com.fxlib.util.android.FAUtil;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class LogAPI {

    private static int sLogType;
    private static final Map<String, Object> sRecord = new LinkedHashMap<>();

    public static void initLogT(int type) {
        sLogType = type;
        // Clearing drops fields left over from the previous record.
        sRecord.clear();
        sRecord.put("type", type);
    }

    public static void setChargeMoney(float money) {
        sRecord.put("chargeMoney", money);
    }

    public static void setChargeId(int id) {
        sRecord.put("chargeId", id);
    }

    public static void setChargeLevel(int level) {
        sRecord.put("chargeLevel", level);
    }

    public static void setChargeMaxLevel(int level) {
        sRecord.put("chargeMaxLevel", level);
    }

    /** Posts the record that initLogT(type) started; another type sends nothing. */
    public static void sendLogT(int type, String extra) {
        if (type != sLogType) {
            return;
        }
        sRecord.put("channel", SdkAPI.getChannelId());
        sRecord.put("extra", extra);
        try {
            FAUtil.http(SdkAPI.HOST + "log", sRecord);
        } catch (IOException e) {
            // A failed post is only logged, and the caller carries on.
            Log.w("LogAPI", "sendLogT " + sRecord, e);
        }
    }
}
