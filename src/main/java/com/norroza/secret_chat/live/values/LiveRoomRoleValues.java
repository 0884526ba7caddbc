/*
 * Holds the user on one seat as plain data, with a getter and setter per field; no field is
 * checked or converted.
 */
package com.norroza.secret_chat.live.values;

/**
 * The user on one seat of a live room. live_role is the seat ("1" to "5"); live_voice is 0 while
 * the user's microphone is on, 1 while it is off.
 */
public class LiveRoomRoleValues {

    private int id;
    private String name;
    private String avatar;
    /**
     * Age and height are strings, so any arithmetic or sorting on them needs parsing and a plan
     * for null or non-numeric text.
     */
    private String age;
    private String height;
    private String province;
    /**
     * The seat is a string such as "1", so compare it with equals, not as a number.
     */
    private String live_role;
    /**
     * Unset, this reads as 0, which the class comment gives as the microphone-on state.
     */
    private int live_voice;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getLive_role() {
        return live_role;
    }

    public void setLive_role(String live_role) {
        this.live_role = live_role;
    }

    public int getLive_voice() {
        return live_voice;
    }

    public void setLive_voice(int live_voice) {
        this.live_voice = live_voice;
    }
}
