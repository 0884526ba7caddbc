/*
 * Keeps a single last tap (its time and view id) shared by the whole app, so a tap on any other id
 * replaces it.
 */
package com.norroza.secret_chat.utils;

/**
 * Guards against double taps: a second tap on the same view id within the interval counts as a
 * fast double click.
 */
public class ButtonUtils {

    private static final long DIFF = 1000;
    /**
     * lastClickTime starts at 0, which the check treats as no earlier tap.
     */
    private static long lastClickTime = 0;
    private static int lastButtonId = -1;

    private ButtonUtils() {
    }

    /**
     * True when the view with this id was tapped less than a second ago (the caller then ignores
     * the tap); false otherwise, and the tap is remembered.
     */
    public static boolean isFastDoubleClick(int buttonId) {
        return isFastDoubleClick(buttonId, DIFF);
    }

    public static synchronized boolean isFastDoubleClick(int buttonId, long diff) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A rejected tap does not move lastClickTime, so the window counts from the last accepted
        // tap: taps at 0, 600 and 1200 ms on one id are accepted, rejected, accepted. timeD >= 0
        // lets a tap through if the clock went back.
        if (lastButtonId == buttonId && lastClickTime > 0 && timeD >= 0 && timeD < diff) {
            return true;
        }
        lastClickTime = time;
        lastButtonId = buttonId;
        return false;
    }
}
