/*
 * Bean for one post, holding the author, text, date parts, place, kind, like count and two photo
 * lists, plus three view flags that are not part of the post data. Equality and hash code use only
 * id, so collections treat two copies of a post as one even when other fields such as praise
 * differ.
 */
package com.norroza.secret_chat.mine.values;

import java.util.List;

/**
 * One dynamic (post) of a user. mold 2 is a video post. Two items are equal when their ids are,
 * so the same post coming again on a later page is not listed twice.
 */
public class UserDynamicsValues {

    /**
     * Because equals and hashCode read id, changing it while the object sits in a HashSet, or
     * serves as a HashMap key, makes the object impossible to find there.
     */
    private int id;
    private int user_id;
    private String name;
    private String avatar;
    private String title;
    private String content;
    /**
     * The post date is split into three text parts; nothing here checks that they form a real
     * date.
     */
    private String year;
    private String month;
    private String day;
    private String city;
    private String area;
    private int mold;
    private int praise;
    /**
     * cover and imgs are both lists of UserPhotoValues, and either can be null independently of
     * the other.
     */
    private List<UserPhotoValues> cover;
    private List<UserPhotoValues> imgs;
    /**
     * checked, shield and shieldUser start false and change only through their setters; they take
     * no part in equals, so two items with the same id may hold different values here.
     */
    private boolean checked;
    private boolean shield;
    private boolean shieldUser;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also accepts subclasses and rejects null, so equals(null) returns false
        // without a check of its own.
        if (!(o instanceof UserDynamicsValues)) {
            return false;
        }
        return id == ((UserDynamicsValues) o).id;
    }

    @Override
    public int hashCode() {
        // Returning id keeps hashCode consistent with equals: equal ids give equal hashes, so two
        // objects with id 42 both hash to 42.
        return id;
    }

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

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getMold() {
        return mold;
    }

    public void setMold(int mold) {
        this.mold = mold;
    }

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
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

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isShield() {
        return shield;
    }

    public void setShield(boolean shield) {
        this.shield = shield;
    }

    public boolean isShieldUser() {
        return shieldUser;
    }

    public void setShieldUser(boolean shieldUser) {
        this.shieldUser = shieldUser;
    }
}
