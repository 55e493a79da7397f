/*
 * Static facade that forwards each call to the LogModule singleton: init with a context, logging,
 * logger lookup and callback registration by integer key, and remote logger creation.
 */
package com.raltetia.mdm;

import android.content.Context;

import com.raltetia.util.Logger;
import com.raltetia.util.log.RemoteLogParams;

public class MMLogManager {

    /**
     * Status constants copied from LogModule when this class loads.
     */
    public static int MODULE_NOT_EXIST = LogModule.MODULE_NOT_EXIST;
    public static int MODULE_LOADED = LogModule.MODULE_LOADED;

    public static String init(Context context) {
        return LogModule.getInstance().init(context);
    }

    public static Object doLog(Object target, String first, String second, Object extra1, Object extra2, Object[] extras) {
        return LogModule.getInstance().doLog(target, first, second, extra1, extra2, extras);
    }

    public static Object getLogObj(int key) {
        return LogModule.getInstance().getLogger(key);
    }

    public static void setLogCb(int key, CallBack cb) {
        LogModule.getInstance().setCallBack(key, cb);
    }

    public static Logger createRemoteLog(RemoteLogParams params) {
        return LogModule.getInstance().createRemoteLog(params);
    }
}
