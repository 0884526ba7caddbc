/*
 * Shows Android toast messages. The first three methods make a new Toast on every call.
 * toastError, toastText and toast instead reuse one Toast kept in mStaticToast: they reset its
 * text and show it again, so a new message replaces the one on screen. Whichever of these three
 * runs first creates that Toast and fixes its gravity.
 */
package com.norroza.secret_chat.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.norroza.secret_chat.base.BaseApplication;

public class ToastUtils {
    /**
     * Null until toastError, toastText or toast first runs.
     */
    public static Toast mStaticToast;

    /**
     * Toast 短消息
     */
    public static void ToastShortMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Toast 长消息
     */
    public static void ToastLongMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void ToastMessage(Context context, String message, int length) {
        Toast.makeText(context, message, length).show();
    }
    public static void toastError(Context context, String errorMsg) {
        if (mStaticToast == null) {
            // The application context stops the cached Toast from holding on to the passed
            // Activity. No gravity is set on this path.
            mStaticToast = Toast.makeText(context.getApplicationContext(), errorMsg, Toast.LENGTH_SHORT);
        } else {
            mStaticToast.setText(errorMsg);
        }
        mStaticToast.show();
    }


    public static void toastText(String text) {
        // Null or empty text returns before the cached Toast is created or changed.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (mStaticToast == null) {
            mStaticToast = Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_SHORT);
            mStaticToast.setGravity(Gravity.CENTER, 0, 0);
        }
        mStaticToast.setText(text);
        mStaticToast.show();

    }

    public static void toast(int resId) {
        if (mStaticToast == null) {
            mStaticToast = Toast.makeText(BaseApplication.getInstance(), resId, Toast.LENGTH_SHORT);
            mStaticToast.setGravity(Gravity.CENTER, 0, 0);
        }

        mStaticToast.setText(resId);
        mStaticToast.show();

    }
}
