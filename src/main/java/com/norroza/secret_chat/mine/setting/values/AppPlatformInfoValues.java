/*
 * Read-only holder with getters but no setters or constructor, so its four strings stay null
 * unless they are filled by something other than its own methods.
 */
package com.norroza.secret_chat.mine.setting.values;

/**
 * Platform information answer: the platform's name, its current version and its service contacts.
 */
public class AppPlatformInfoValues {
    private String name;
    private String version;
    private String phone;
    private String email;

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }
}
