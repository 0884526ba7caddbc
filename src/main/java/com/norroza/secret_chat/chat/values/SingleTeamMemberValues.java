/*
 * Member row of a singles team: who the member is (user_id, name, avatar), the profile shown
 * beside it (sex, age, province) and the invitation flag is_group.
 */
package com.norroza.secret_chat.chat.values;

/**
 * One member of a singles team. sex 1 is a man, 2 a woman; is_group is 0 until the member has been
 * invited.
 */
public class SingleTeamMemberValues {

    private int user_id;
    private String name;
    private String avatar;
    /**
     * Only 1 and 2 carry meaning; the default 0 matches neither, so an unset sex is neither man
     * nor woman.
     */
    private int sex;
    private int age;
    private String province;
    /**
     * An int rather than a boolean; a freshly built object holds 0 here and so reads as not yet
     * invited.
     */
    private int is_group;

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

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public int getIs_group() {
        return is_group;
    }

    public void setIs_group(int is_group) {
        this.is_group = is_group;
    }
}
