/*
 * Bean for one order row: the matchmaker's id, name, avatar and online state, the service counters
 * and price, the order time and the nested session list. It has no logic, and getLive returns the
 * stored list itself, so changes to that list change the order.
 */
package com.norroza.secret_chat.mine.values;

import java.util.List;

/**
 * One matchmaking service order the user bought, with the sessions held so far (live).
 */
public class UserServiceOrderValues {

    /**
     * The matchmaker's id, not the buyer's; it is 0 when absent.
     */
    private int matchmaker_id;
    private String name;
    private String avatar;
    private int online;
    private int service;
    private int service_num;
    /**
     * The price is kept as text, so it is shown as received and must be parsed before any sum.
     */
    private String service_money;
    private long create_time;
    /**
     * Null until set, so callers iterating it must check for null first.
     */
    private List<UserServiceOrderItemValues> live;

    public int getMatchmaker_id() {
        return matchmaker_id;
    }

    public void setMatchmaker_id(int matchmaker_id) {
        this.matchmaker_id = matchmaker_id;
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

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public int getService() {
        return service;
    }

    public void setService(int service) {
        this.service = service;
    }

    public int getService_num() {
        return service_num;
    }

    public void setService_num(int service_num) {
        this.service_num = service_num;
    }

    public String getService_money() {
        return service_money;
    }

    public void setService_money(String service_money) {
        this.service_money = service_money;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public List<UserServiceOrderItemValues> getLive() {
        return live;
    }

    public void setLive(List<UserServiceOrderItemValues> live) {
        this.live = live;
    }
}
