/*
 * Holds one dynamic together with its author's profile, with a getter and setter per field and no
 * checks. DynamicsDetailsRootValues carries one of these next to the comment list. The author
 * fields sit beside the post fields, and the two picture lists hold UserPhotoValues.
 */
package com.norroza.secret_chat.dynamics.values;

import com.norroza.secret_chat.mine.values.UserPhotoValues;
import java.util.List;

/**
 * One dynamic (post) with its author. mold 2 is a video post (video is its URL); praise is 1 when
 * the viewer liked it; follow is 1 when the viewer follows the author; create_time is in seconds.
 */
public class DynamicsDetailsValues {

    private int id;
    private int user_id;
    private String name;
    private String avatar;
    /**
     * sex is an int code and age a String; neither is checked or converted here.
     */
    private int sex;
    private String age;
    private String province;
    private String city;
    private String address;
    private String title;
    private String content;
    private String video;
    /**
     * Nothing here ties mold to the other fields: a mold of 2 with a null video is accepted, so a
     * caller must check both.
     */
    private int mold;
    /**
     * follow, praise and praise_count are independent, and no setter changes another field. A
     * follow or like must update every field it affects, for example praise 0 to 1 together with
     * praise_count 12 to 13.
     */
    private int follow;
    private int praise;
    private int praise_count;
    /**
     * Seconds, so multiply by 1000 before comparing with System.currentTimeMillis; for example,
     * 1,500 s becomes 1,500,000 ms.
     */
    private long create_time;
    /**
     * cover and imgs are separate lists that stay null until set, and the getters return the
     * stored lists, not copies.
     */
    private List<UserPhotoValues> cover;
    private List<UserPhotoValues> imgs;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public int getMold() {
        return mold;
    }

    public void setMold(int mold) {
        this.mold = mold;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public int getPraise_count() {
        return praise_count;
    }

    public void setPraise_count(int praise_count) {
        this.praise_count = praise_count;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public List<UserPhotoValues> getCover() {
        return cover;
    }

    public void setCover(List<UserPhotoValues> cover) {
        this.cover = cover;
    }

    public List<UserPhotoValues> getImgs() {
        return imgs;
    }

    public void setImgs(List<UserPhotoValues> imgs) {
        this.imgs = imgs;
    }
}
