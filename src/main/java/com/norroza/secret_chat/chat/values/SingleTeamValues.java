/*
 * Team row bean: team_id identifies the team, name and avatar are for display, and total is a
 * member count as supplied rather than counted here; unset ints read 0.
 */
package com.norroza.secret_chat.chat.values;

/**
 * One singles team; total is its number of members.
 */
public class SingleTeamValues {

    private int team_id;
    private String name;
    private String avatar;
    private int total;

    public int getTeam_id() {
        return team_id;
    }

    public void setTeam_id(int team_id) {
        this.team_id = team_id;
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
