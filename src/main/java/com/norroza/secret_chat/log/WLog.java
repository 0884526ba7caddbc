/*
 * Writes info-level messages to Logcat under one fixed tag; both methods log a null argument as
 * the text "null".
 */
package com.norroza.secret_chat.log;

import android.util.Log;

/**
 * The app's log, under one tag.
 */
public class WLog {

    private static final String TAG = "secret_chat";

    public static void i(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void json(String json) {
        Log.i(TAG, String.valueOf(json));
    }
}
