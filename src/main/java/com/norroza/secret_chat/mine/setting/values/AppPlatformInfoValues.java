package com.norroza.secret_chat.mine.setting.values;

/**
 * Platform information answer; the callers only pass it on as a type.
 */
public class AppPlatformInfoValues {
}
