/*
 * Two display fields for one recent follower, the name and the avatar; both are null until set.
 */
package com.norroza.secret_chat.chat.values;

/**
 * One user who recently followed the user.
 */
public class RecentFocusValues {

    private String name;
    private String avatar;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
