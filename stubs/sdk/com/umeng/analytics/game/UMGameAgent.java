package com.umeng.analytics.game;

import android.util.Log;

/** Stand-in for Umeng game analytics: each call is written as a log line. */
public class UMGameAgent {

    private static void log(String call, Object... args) {
        StringBuilder line = new StringBuilder(call);
        for (Object arg : args) {
            line.append(' ').append(arg);
        }
        Log.i("UMGameAgent", line.toString());
    }

    public static void startLevel(String level) {
        log("startLevel", level);
    }

    public static void finishLevel(String level) {
        log("finishLevel", level);
    }

    public static void failLevel(String level) {
        log("failLevel", level);
    }

    public static void buy(String item, int number, double price) {
        log("buy", item, number, price);
    }

    public static void use(String item, int number, double price) {
        log("use", item, number, price);
    }

    public static void pay(double money, String item, int number, double price, int source) {
        log("pay", money, item, number, price, source);
    }
}
