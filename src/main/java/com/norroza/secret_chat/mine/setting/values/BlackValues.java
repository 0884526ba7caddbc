/*
 * Plain bean with one getter and one setter per field and no logic; each getter returns exactly
 * what its setter last stored, and the strings stay null until set.
 */
package com.norroza.secret_chat.mine.setting.values;

/**
 * One blocked user of the black list. create_time is the text shown as the block date; follow_id
 * is the blocked user's id, which UserBlackListActivity sends back to userRemoveBlack.
 */
public class BlackValues {

    /**
     * An int, so a missing value reads as 0 rather than null.
     */
    private int follow_id;

    private String avatar;
    private String name;
    private String create_time;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getFollow_id() {
        return follow_id;
    }

    public void setFollow_id(int follow_id) {
        this.follow_id = follow_id;
    }
}
