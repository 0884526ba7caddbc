/* Stand-in for the unserved RongCloud IM SDK (io.rong.common.fwlog.FwLog): only the members the app calls. */
package io.rong.common.fwlog;

import android.util.Log;

/** Writes the SDK's structured log lines to the Android log (no upload: the IM cloud is not here). */
public final class FwLog {
    private FwLog() {}

    /**
     * level: 1 fatal/error, 2 warn, 3 info, 4 debug, others verbose. keys is a '|'-separated list
     * of names paired in order with values.
     */
    public static void write(int level, int type, String tag, String keys, Object... values) {
        StringBuilder sb = new StringBuilder();
        String[] names = keys == null || keys.isEmpty() ? new String[0] : keys.split("\\|");
        int n = Math.max(names.length, values == null ? 0 : values.length);
        for (int i = 0; i < n; i++) {
            if (i > 0) sb.append(", ");
            sb.append(i < names.length ? names[i] : "?").append('=')
                    .append(values != null && i < values.length ? values[i] : "");
        }
        int priority;
        switch (level) {
            case 1: priority = Log.ERROR; break;
            case 2: priority = Log.WARN; break;
            case 3: priority = Log.INFO; break;
            case 4: priority = Log.DEBUG; break;
            default: priority = Log.VERBOSE;
        }
        Log.println(priority, tag == null ? "FwLog" : tag, "[" + type + "] " + sb);
    }
}
