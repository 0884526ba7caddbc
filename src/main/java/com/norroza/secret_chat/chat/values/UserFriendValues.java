package com.norroza.secret_chat.chat.values;

/**
 * Friend details answer; the callers only pass it on as a type.
 */
public class UserFriendValues {
}
