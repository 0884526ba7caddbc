/*
 * Serializable holder for a list of UserTeamValues, two int counts and a level string. All fields
 * are plain properties without validation.
 */
package com.norroza.secret_chat.mine.values;

import java.io.Serializable;
import java.util.List;

public class UserTeamCenterValues implements Serializable {

    private List<UserTeamValues> list;
    /**
     * users and team_users read as 0 until set, and they are not tied to the list's size here.
     */
    private int users;
    private int team_users;
    /**
     * Kept as a String, not a number.
     */
    private String level;

    public List<UserTeamValues> getList() {
        return list;
    }

    public void setList(List<UserTeamValues> list) {
        this.list = list;
    }

    public int getUsers() {
        return users;
    }

    public void setUsers(int users) {
        this.users = users;
    }

    public int getTeam_users() {
        return team_users;
    }

    public void setTeam_users(int team_users) {
        this.team_users = team_users;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
