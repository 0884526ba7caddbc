/*
 * Carries one user's profile for the index list: id, avatar, name, sex, age, province as both an
 * id and a name, signature, photo album, follow and online flags, and a live URL and room. It only
 * stores and returns values through getters and setters, with no checks and no defaults beyond
 * Java's zero and null. It implements Serializable so an instance can be passed in an Intent or a
 * Bundle. Serializing it at runtime also requires the album list and its IndexPhotoValues elements
 * to be serializable.
 */
package com.norroza.secret_chat.index.values;

import java.io.Serializable;
import java.util.List;

public class IndexUserDataValues implements Serializable {

    private int id;
    private String avatar;
    private String name;
    private int    sex;
    private int    age;
    private int    province_id;
    private String sign;
    /**
     * Stays null until setAlbum is called, so callers of getAlbum must handle null as well as an
     * empty list.
     */
    private List<IndexPhotoValues> album;

    private String province;

    private int follow;//是否已关注：【0-未关注，1-已关注】

    private int online;//是否在线：【0-离线，1-上线】

    /**
     * Neither live_url nor room gets a default, so both read as null until they are set.
     */
    private String live_url;
    private String room;




    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public String getLive_url() {
        return live_url;
    }

    public void setLive_url(String live_url) {
        this.live_url = live_url;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }


    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getAge() {
        return age;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public int getProvince_id() {
        return province_id;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSign() {
        return sign;
    }

    public void setAlbum(List<IndexPhotoValues> album) {
        this.album = album;
    }

    public List<IndexPhotoValues> getAlbum() {
        return album;
    }


}
