/*
 * Wraps android.util.Log behind one static switch. Each of the five level methods passes its tag
 * and message to the matching Log call only when LOG_ENABLE is true, so with the switch false
 * every call does nothing.
 */
package com.norroza.secret_chat.receiver;

import android.util.Log;

public class Logger {
    private static final boolean LOG_ENABLE = false;
    // log关闭

    public static void d(String tag, String msg) {
        if (LOG_ENABLE) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (LOG_ENABLE) {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (LOG_ENABLE) {
            Log.w(tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (LOG_ENABLE) {
            Log.v(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (LOG_ENABLE) {
            Log.e(tag, msg);
        }
    }
}
