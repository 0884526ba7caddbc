/*
 * Row bean for one group: group_id identifies it, name and avatar are shown, and total is the
 * member count as supplied rather than counted here; unset ints read 0 and strings null.
 */
package com.norroza.secret_chat.chat.values;

/**
 * One group chat of the user's list; total is its number of members.
 */
public class GroupValues {

    private int group_id;
    private String name;
    private String avatar;
    private int total;

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
