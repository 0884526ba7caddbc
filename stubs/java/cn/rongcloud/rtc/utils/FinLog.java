/* Stand-in for the unserved RongCloud RTC SDK (real-time audio/video is a device and a server): only the members the app calls. */
package cn.rongcloud.rtc.utils;

import android.util.Log;

/** The SDK's log helper: writes through android.util.Log. */
public final class FinLog {
    private FinLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
