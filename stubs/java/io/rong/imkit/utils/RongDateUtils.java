/* Stand-in for the unserved RongCloud IM SDK (io.rong.imkit.utils.RongDateUtils): only the members the app calls. */
package io.rong.imkit.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class RongDateUtils {
    private RongDateUtils() {}

    /**
     * Short time for a conversation row: "HH:mm" today, "昨天" yesterday, "MM-dd" earlier this
     * year, "yyyy-MM-dd" before that.
     */
    public static String getConversationFormatDate(long time, Context context) {
        // The context is not used and "昨天" is fixed text here, whereas the SDK's version takes its
        // wording from the context's string resources.
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        Date date = new Date(time);
        if (sameDay(now, then)) return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
        Calendar yesterday = (Calendar) now.clone();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (sameDay(yesterday, then)) return "昨天";
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            return new SimpleDateFormat("MM-dd", Locale.getDefault()).format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
