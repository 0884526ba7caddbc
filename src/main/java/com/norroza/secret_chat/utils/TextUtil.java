/*
 * Checks typed mobile numbers and e-mail addresses against anchored patterns, and masks the middle
 * of a number or other text for display. Null or empty input fails both checks and gives an empty
 * masked text.
 */
package com.norroza.secret_chat.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks and masks of the texts the user types: mobile numbers and e-mail addresses.
 */
public class TextUtil {

    /** A mainland mobile number: 11 digits, starting with 1 and a second digit 3 to 9. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private static final Pattern EMAIL = Pattern.compile(
            "^[A-Za-z0-9_+\\-]+(\\.[A-Za-z0-9_+\\-]+)*@[A-Za-z0-9\\-]+(\\.[A-Za-z0-9\\-]+)*\\.[A-Za-z]{2,}$");

    private TextUtil() {
    }

    public static boolean isMobile(String mobile) {
        // The ^ and $ anchors plus matches() take the whole text, so "+8613812345678" or a
        // trailing space fails.
        return !TextUtils.isEmpty(mobile) && MOBILE.matcher(mobile).matches();
    }

    public static boolean emailFormat(String email) {
        return !TextUtils.isEmpty(email) && EMAIL.matcher(email).matches();
    }

    /**
     * Hides the middle of a number for display: "13812345678" becomes "138****5678". Shorter
     * texts keep their first and last quarter; an empty text stays empty.
     */
    public static String transStrToSecret(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        if (str.length() == 11) {
            return str.substring(0, 3) + "****" + str.substring(7);
        }
        if (str.length() < 3) {
            return str;
        }
        // Example: 8 characters give keep = 2, so "abcdefgh" becomes "ab****gh". With 3 characters
        // keep is 1, so "abc" becomes "a*c".
        int keep = Math.max(1, str.length() / 4);
        StringBuilder sb = new StringBuilder(str.substring(0, keep));
        for (int i = keep; i < str.length() - keep; i++) {
            sb.append('*');
        }
        sb.append(str.substring(str.length() - keep));
        return sb.toString();
    }
}
