package com.norroza.secret_chat.mine.setting.values;

/**
 * One blocked user of the black list. create_time is the text shown as the block date.
 */
public class BlackValues {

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
}
