/*
 * Holds one member-list entry as plain data, with a getter and setter per field and no checks.
 */
package com.norroza.secret_chat.live.values;

/**
 * One user of a live room's member list. sex 1 is a man.
 */
public class LiveRoomMemberValues {

    private int id;
    private String name;
    private String avatar;
    /**
     * An unset sex reads as 0, which is not the value for a man.
     */
    private int sex;
    /**
     * Age is a whole number here, while LiveRoomRoleValues keeps age as a string.
     */
    private int age;
    private String area;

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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
