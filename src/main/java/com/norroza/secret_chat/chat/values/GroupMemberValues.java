/*
 * Member bean holding id, display name and avatar, plus a selected flag for picking members.
 */
package com.norroza.secret_chat.chat.values;

import java.io.Serializable;

/**
 * One member of a group chat. Serializable: member lists travel as Intent extras. The group screen
 * also adds two entries without an id, named "add" and "sub", for its add and remove buttons.
 */
public class GroupMemberValues implements Serializable {

    /**
     * 0 for the add and sub entries, since they are built without an id, so the name rather than
     * the id tells them apart from real members.
     */
    private int id;
    private String name;
    private String avatar;
    /**
     * Picking state only, yet as a non-transient field it is serialized along with the member.
     */
    private boolean selected;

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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
