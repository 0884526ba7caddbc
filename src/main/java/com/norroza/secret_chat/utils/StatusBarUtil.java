/*
 * Makes an activity draw its content under a transparent status bar.
 */
package com.norroza.secret_chat.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

/**
 * A screen drawn under a transparent status bar.
 */
public class StatusBarUtil {

    public static void immersive(Activity activity) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN lets the content reach under the bar, and LAYOUT_STABLE keeps the
        // reported insets the same while system bars show or hide.
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
