/*
 * Plain bean for one session, holding two avatars, a result flag and a time; it matches
 * UserServiceOrderItemValues field for field.
 */
package com.norroza.secret_chat.mine.values;

/**
 * One session of a matchmaker's service; success is 1 when the match succeeded.
 */
public class RedWomanServiceItemValues {

    private String avatar;
    private String friend_avatar;
    /**
     * The int defaults to 0 when the field is absent, so an unset result reads the same as one
     * that did not succeed.
     */
    private int success;
    /**
     * A long time value whose unit this class leaves open.
     */
    private long create_time;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getFriend_avatar() {
        return friend_avatar;
    }

    public void setFriend_avatar(String friend_avatar) {
        this.friend_avatar = friend_avatar;
    }

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
