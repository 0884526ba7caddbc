package com.norroza.secret_chat.user.values;

/**
 * Answer of the file upload call; the callers only pass it on as a type.
 */
public class UpLoadFileValues {
}
