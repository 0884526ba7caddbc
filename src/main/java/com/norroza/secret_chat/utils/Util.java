/*
 * Holds stateless helpers for the screens: hiding and showing the soft keyboard, screen size and
 * dp conversion, money and date strings, a JSON-to-map conversion, resource URIs, a process check
 * and the signing certificate's SHA1. Each method stands alone, and they share no state.
 */
package com.norroza.secret_chat.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norroza.secret_chat.log.WLog;

import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Small helpers of the screens: keyboard, sizes, money and date formats.
 */
public class Util {

    public static void hideKeyBord(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        // With no focused view the decor view still gives a window token, so the keyboard can be
        // hidden anyway.
        if (view == null) view = activity.getWindow().getDecorView();
        hideSoftKeyboard(activity, view);
    }

    public static void hideSoftKeyboard(Activity activity) {
        hideKeyBord(activity);
    }

    public static void hideSoftKeyboard(Context context, View view) {
        if (context == null || view == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding goes through the view's window token, so any view attached to the keyboard's
        // window works.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void viewKeyBord(Context context, View view) {
        // Focus comes first because the input method only shows for a view that has focus.
        // SHOW_IMPLICIT makes it a soft request.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(Context context, float dp) {
        // The +0.5 rounds a positive result to the nearest pixel. Example: 1.5 dp at density 3
        // gives 4.5 + 0.5, which is 5 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** A money amount with two decimals; text that is no number comes back as it is. */
    public static String getAmountDouStr(String amount) {
        if (TextUtils.isEmpty(amount)) return "0.00";
        try {
            // Example: "12.5" gives "12.50" and "3" gives "3.00". DecimalFormat rounds to two
            // places with its default half-even mode.
            return new DecimalFormat("0.00").format(Double.parseDouble(amount));
        } catch (NumberFormatException e) {
            return amount;
        }
    }

    public static String getAmountStr(float amount) {
        return new DecimalFormat("0.00").format(amount);
    }

    /** A time given in seconds since 1970, as "yyyy-MM-dd HH:mm". */
    public static String getDateTime(long seconds) {
        // Seconds are multiplied by 1000 for Date. The locale only fixes the digits, and the time
        // zone is the device's.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000));
    }

    /** A time given in seconds since 1970, as "yyyy-MM-dd". */
    public static String longToDate(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(seconds * 1000));
    }

    /** A date "yyyy-MM-dd[ HH:mm:ss]", or seconds since 1970, as "yyyy-MM-dd". */
    public static String stringToDate(String date) {
        if (TextUtils.isEmpty(date)) return "";
        // A text of digits only is taken as seconds since 1970.
        if (TextUtils.isDigitsOnly(date)) return longToDate(Long.parseLong(date));
        try {
            // parse reads from the start and ignores whatever follows, so a value with a time
            // after the date keeps only its date part. Text that does not start with a date comes
            // back unchanged.
            Date d = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(d);
        } catch (ParseException e) {
            return date;
        }
    }

    /** The request map that a screen handed on as JSON text. */
    public static Map<String, Object> getStringToMap(String json) {
        // Gson turns every JSON number in an untyped map into a Double, so integers come back as
        // values such as 1.0.
        return new Gson().fromJson(json, new TypeToken<Map<String, Object>>() {}.getType());
    }

    public static Uri getUri(Context context, int resId) {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                + context.getResources().getResourcePackageName(resId) + "/"
                + context.getResources().getResourceTypeName(resId) + "/"
                + context.getResources().getResourceEntryName(resId));
    }

    /** Whether this app has a process running. */
    public static boolean isAppLive(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // The system may return null for the process list, and that counts as not running.
        if (processes == null) return false;
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.processName.equals(context.getPackageName())) return true;
        }
        return false;
    }

    /** The SHA1 of the app's signature, logged and returned as "AA:BB:…". */
    public static String sHA1(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) return null;
            // Only the first signature is hashed. Each byte becomes two uppercase hex digits,
            // joined with colons.
            byte[] digest = MessageDigest.getInstance("SHA1").digest(info.signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                if (sb.length() > 0) sb.append(':');
                sb.append(String.format("%02X", b));
            }
            WLog.i("SHA1: " + sb);
            return sb.toString();
        } catch (Exception e) {
            // A missing package, an unknown digest or any other failure gives null, the same as
            // having no signatures.
            return null;
        }
    }
}
