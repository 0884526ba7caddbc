/*
 * Holds one member of the user's team as a plain bean: values go in through the setters and come
 * back out through the getters unchanged, with no checks, defaults or logic between them.
 */
package com.norroza.secret_chat.mine.values;

import java.io.Serializable;

/**
 * One member of the user's team. mold is the member's level as a text ("红娘代理", "有效会员",
 * "待激活会员"). Serializable because UserTeamCenterValues holds a list of them.
 */
public class UserTeamValues implements Serializable {

    /**
     * Every field is a primitive or a String, so the whole object can go through Java
     * serialization inside the team list without extra work.
     */
    private int id;
    private String name;
    private String avatar;
    private String phone;
    private String mold;
    /**
     * The commission stays a String, so it is shown exactly as it arrives; nothing here parses or
     * rounds it, and it is null until set.
     */
    private String commission;
    /**
     * online, users and matchmakers are plain ints that read 0 when never set, so a 0 can't be
     * told apart from a missing value.
     */
    private int online;
    private int users;
    private int matchmakers;
    /**
     * create_time is a long stored as given, with no unit conversion here.
     */
    private long create_time;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMold() {
        return mold;
    }

    public void setMold(String mold) {
        this.mold = mold;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public int getUsers() {
        return users;
    }

    public void setUsers(int users) {
        this.users = users;
    }

    public int getMatchmakers() {
        return matchmakers;
    }

    public void setMatchmakers(int matchmakers) {
        this.matchmakers = matchmakers;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
