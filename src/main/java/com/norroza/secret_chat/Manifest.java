/*
 * Holds the app's custom push-message permission name as a string constant.
 */
package com.norroza.secret_chat;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.norroza.secret_chat.permission.JPUSH_MESSAGE";
    }
}
