/*
 * Plain bean for one fan row, identified by user_id, with a text sign line and the follow-back
 * flag.
 */
package com.norroza.secret_chat.mine.values;

/**
 * One fan: follow is 1 when the user follows the fan back.
 */
public class UserFansValues {

    private int user_id;
    private String name;
    private String avatar;
    private String sign;
    /**
     * An int that defaults to 0 when the field is absent, which reads the same as any value other
     * than 1, meaning no follow-back.
     */
    private int follow;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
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

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }
}
