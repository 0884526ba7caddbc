/*
 * Static helpers for one-button notice dialogs; the short form delegates to the full one with a
 * default label and no listener.
 */
package com.norroza.secret_chat.live.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** Plain notice dialogs of the live rooms. */
public class DialogUtils {

    private DialogUtils() {
    }

    /** A notice with a "确定" button that just closes it. */
    public static AlertDialog showDialog(Context context, String message) {
        return showDialog(context, message, "确定", null);
    }

    /**
     * A notice that can't be cancelled by tapping outside; the button runs listener (null: just
     * closes). Nothing is shown when context is an activity that is finishing.
     */
    public static AlertDialog showDialog(Context context, String message, String button,
                                         DialogInterface.OnClickListener listener) {
        // Returns null in this case, so callers must not assume that a dialog came back.
        if (context instanceof Activity && ((Activity) context).isFinishing()) return null;
        // setCancelable(false) also blocks the back key, so the button is the only way to close
        // the dialog.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(button, listener != null ? listener : new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                    }
                })
                .create();
        // The dialog is shown before it is returned, so the caller gets a visible dialog that it
        // can dismiss later.
        dialog.show();
        return dialog;
    }
}
