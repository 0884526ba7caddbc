/* Stand-in for the unserved addapp pickers library (LogUtils): only the members the app calls. */
package cn.addapp.pickers.util;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {}

    /** Writes a debug line to the Android log under the given tag. */
    public static void debug(String tag, String message) {
        Log.d(tag == null ? "LogUtils" : tag, message == null ? "null" : message);
    }
}
