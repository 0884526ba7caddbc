/*
 * Sorts an id string by its "user_" or "group_" prefix, strips every non-digit character and gives
 * the digits to the matching callback method; for example "user_12_34" becomes "1234" through
 * matchUserId.
 */
package com.norroza.secret_chat.chat.util;

import android.text.TextUtils;

public class RongIdMatchUtils {

    public static void matchRongId(String targetId, MatchCallback callback) {
        // A null, empty or unprefixed id triggers no callback at all, and a prefixed id with no
        // digits passes an empty string.
        if (TextUtils.isEmpty(targetId)) {
            return;
        }
        if (targetId.startsWith("user_")) {
            targetId = targetId.replaceAll("\\D*", "");
            callback.matchUserId(targetId);
            return;
        }
        if (targetId.startsWith("group_")) {
            targetId = targetId.replaceAll("\\D*", "");
            callback.matchGroupId(targetId);
            return;
        }
    }

    public interface MatchCallback {
        void matchUserId(String uid);

        void matchGroupId(String groupId);
    }
}
