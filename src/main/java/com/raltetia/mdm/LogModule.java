/*
 * Keeps one process-wide logging state. init stores the application context, takes the package
 * name as tag and marks the module loaded. getLogger hands out one cached Logger per key whose log
 * also calls the CallBack set for that key. doLog builds a line from its parts and writes it
 * through a given Logger or the key-0 one, and createRemoteLog makes a separate Logger that also
 * posts each line.
 */
package com.raltetia.mdm;

import android.content.Context;
import android.util.Log;

import com.fxlib.util.android.FAUtil;
import com.raltetia.util.Logger;
import com.raltetia.util.log.RemoteLogParams;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The log module behind MMLogManager. */
public class LogModule {

    public static final int MODULE_NOT_EXIST = 0;
    public static final int MODULE_LOADED = 1;

    private static final LogModule INSTANCE = new LogModule();

    private int state = MODULE_NOT_EXIST;
    private Context context;
    private String tag;
    private final Map<Integer, Logger> loggers = new HashMap<>();
    private final Map<Integer, CallBack> callBacks = new HashMap<>();

    public static LogModule getInstance() {
        return INSTANCE;
    }

    public synchronized String init(Context context) {
        this.context = context.getApplicationContext();
        tag = context.getPackageName();
        state = MODULE_LOADED;
        return tag;
    }

    /** The logger kept for key; its lines also go to the CallBack set for key. */
    public synchronized Logger getLogger(final int key) {
        Logger logger = loggers.get(key);
        if (logger == null) {
            // The tag is read at this point, so a logger first made before init keeps whatever tag
            // was held then.
            logger = new Logger(tag) {
                @Override
                public String log(String msg) {
                    super.log(msg);
                    // The callback is looked up for each line, so setCallBack works whether it is
                    // called before or after getLogger.
                    CallBack cb = callBacks.get(key);
                    if (cb != null) {
                        cb.onLog(key, msg);
                    }
                    return msg;
                }
            };
            loggers.put(key, logger);
        }
        return logger;
    }

    public synchronized void setCallBack(int key, CallBack cb) {
        callBacks.put(key, cb);
    }

    public Object doLog(Object target, String first, String second, Object extra1, Object extra2, Object[] extras) {
        if (state != MODULE_LOADED) {
            // Before init this returns the int 0 instead of a line.
            return MODULE_NOT_EXIST;
        }
        StringBuilder line = new StringBuilder(first + ": " + second);
        List<Object> all = new ArrayList<>(Arrays.asList(extra1, extra2));
        if (extras != null) {
            all.addAll(Arrays.asList(extras));
        }
        // Null parts are skipped: pay, start, 6, null, [x] gives pay: start 6 x.
        for (Object extra : all) {
            if (extra != null) {
                line.append(' ').append(extra);
            }
        }
        // Anything that is not a Logger, null included, writes through the key-0 logger.
        Logger logger = target instanceof Logger ? (Logger) target : getLogger(0);
        return logger.log(line.toString());
    }

    /** A logger whose lines are also posted to params.url. */
    public Logger createRemoteLog(final RemoteLogParams params) {
        return new Logger(params.tag) {
            @Override
            public String log(String msg) {
                super.log(msg);
                Map<String, String> form = new HashMap<>();
                form.put("tag", params.tag);
                form.put("msg", msg);
                try {
                    // The post runs on the calling thread; a failure is only logged, and the line
                    // is still returned.
                    FAUtil.http(params.url, form);
                } catch (IOException ex) {
                    Log.w(params.tag, "remote log to " + params.url, ex);
                }
                return msg;
            }
        };
    }
}
