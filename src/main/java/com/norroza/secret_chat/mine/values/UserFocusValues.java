/*
 * Plain bean for one followed user, with getters and setters and no logic; unlike UserFansValues,
 * its id field is follow_id and it has no follow-back flag.
 */
package com.norroza.secret_chat.mine.values;

/**
 * One followed user; follow_id is that user's id.
 */
public class UserFocusValues {

    /**
     * 0 when absent.
     */
    private int follow_id;
    private String name;
    private String avatar;
    private String sign;

    public int getFollow_id() {
        return follow_id;
    }

    public void setFollow_id(int follow_id) {
        this.follow_id = follow_id;
    }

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

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
