/*
 * Serializable holder of one group's detail fields, so it can be written into a Bundle or stream
 * as one object; user_id is the owner's id, and any string not set stays null.
 */
package com.norroza.secret_chat.chat.values;

import java.io.Serializable;

/**
 * A group chat's details: owner (user_id), name, notice and the viewer's nickname in the group.
 */
public class GroupDetailValues implements Serializable {

    private int user_id;
    private String name;
    private String notice;
    private String user_nick;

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

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getUser_nick() {
        return user_nick;
    }

    public void setUser_nick(String user_nick) {
        this.user_nick = user_nick;
    }
}
