/*
 * Writes the database log to logcat under one tag, unless the public DEBUG switch is off.
 */
package com.norroza.secret_chat.utils.database;

import android.util.Log;

/**
 * Debug log of the local database (table creation, city cache download).
 */
public class AbLogUtil {

    private static final String TAG = "secret_chat.db";

    /** Set to false to silence the database log. */
    public static boolean DEBUG = true;

    private AbLogUtil() {
    }

    public static void d(String msg) {
        // Null messages are dropped instead of being handed to Log.d.
        if (DEBUG && msg != null) {
            Log.d(TAG, msg);
        }
    }
}
