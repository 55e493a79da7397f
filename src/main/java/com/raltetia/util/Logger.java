/*
 * Writes each line at info level under its tag and returns the line.
 */
package com.raltetia.util;

import android.util.Log;

public class Logger {

    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public String log(String msg) {
        Log.i(tag, msg);
        return msg;
    }
}
