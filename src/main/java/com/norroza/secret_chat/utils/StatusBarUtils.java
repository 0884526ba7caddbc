/*
 * Sets the status bar colour of a screen whose content stays below the bar, and switches the bar's
 * icons between dark and light.
 */
package com.norroza.secret_chat.utils;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar of a screen that shows it: its colour, and dark icons on a light bar.
 */
public class StatusBarUtils {

    public static void setColorNoTranslucent(Activity activity, int color) {
        Window window = activity.getWindow();
        // setStatusBarColor only works when the translucent flag is cleared and the window draws
        // its own system bar background, so both flags change first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public static void setStatusBarLightMode(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Reads, changes and writes back the flags, so other system UI flags stay as they are.
        // dark = true asks for dark icons, which suits a light bar.
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
