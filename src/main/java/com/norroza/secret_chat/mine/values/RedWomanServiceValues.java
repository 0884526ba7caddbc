/*
 * Bean for one client row of a matchmaker's service list: the client's identity and profile,
 * online state, service counters and price, and the nested list of sessions. It has no logic.
 * getLive returns the stored list itself, so changes made through it show in this object.
 */
package com.norroza.secret_chat.mine.values;

import java.util.List;

/**
 * One client of a matchmaker's service, with the sessions held so far (live).
 */
public class RedWomanServiceValues {

    private int user_id;
    private String name;
    private String avatar;
    /**
     * sex, age and online are ints whose codes this class does not define; a field absent on input
     * stays 0.
     */
    private int sex;
    private int age;
    private String area;
    private int online;
    /**
     * service and service_num are separate counters; nothing here ties one to the other or to the
     * length of live.
     */
    private int service;
    private int service_num;
    /**
     * The price is kept as text and never parsed here.
     */
    private String service_money;
    /**
     * Null until set, so callers must check it before iterating.
     */
    private List<RedWomanServiceItemValues> live;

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

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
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

    public List<RedWomanServiceItemValues> getLive() {
        return live;
    }

    public void setLive(List<RedWomanServiceItemValues> live) {
        this.live = live;
    }
}
