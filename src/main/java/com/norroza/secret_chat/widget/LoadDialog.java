package com.norroza.secret_chat.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The loading dialog of a screen: one at a time for each context.
 */
public class LoadDialog {

    private static final Map<Context, Dialog> dialogs = new WeakHashMap<>();

    public static void show(Context context) {
        show(context, null);
    }

    public static void show(Context context, String message) {
        dismiss(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(40, 40, 40, 40);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(TextUtils.isEmpty(message) ? "加载中..." : message);
        layout.addView(text);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(layout);
        dialog.setCancelable(false);
        dialog.show();
        dialogs.put(context, dialog);
    }

    public static void dismiss(Context context) {
        Dialog dialog = dialogs.remove(context);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
