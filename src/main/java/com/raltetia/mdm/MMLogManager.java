package com.raltetia.mdm;

import android.content.Context;

import com.raltetia.util.Logger;
import com.raltetia.util.log.RemoteLogParams;

public class MMLogManager {

    public static int MODULE_NOT_EXIST = e.c;
    public static int MODULE_LOADED = e.b_4;

    public static String init(Context context) {
        return e.a().a(context);
    }

    public static Object doLog(Object target, String first, String second, Object extra1, Object extra2, Object[] extras) {
        return e.a().a(target, first, second, extra1, extra2, extras);
    }

    public static Object getLogObj(int key) {
        return e.a().b(key);
    }

    public static void setLogCb(int key, CallBack cb) {
        e.a().a(key, cb);
    }

    public static Logger createRemoteLog(RemoteLogParams params) {
        return e.a().c(params);
    }
}
