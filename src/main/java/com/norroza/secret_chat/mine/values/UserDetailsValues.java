/*
 * Flat bean holding one profile, with a getter and a setter per field and no logic of its own.
 * Text fields stay null and number fields stay 0 until set, so an absent field cannot be told
 * apart from a real 0. Both lists are kept by reference: getTags and getAlbum return the very list
 * last passed to the setter, so edits made through them change this object.
 */
package com.norroza.secret_chat.mine.values;

import java.util.List;

/**
 * A user's profile as the user-details calls return it: account, profile texts, certification
 * states (ints, 0 = not certified), counters, prices and relation to the viewer (is_friend, is_follow,
 * friend_black: 1 = yes).
 */
public class UserDetailsValues {

    /**
     * The id is an int, unlike the String id of UserPhotoValues, so 0 also stands for an unset id.
     */
    private int id;
    private String name;
    private String avatar;
    private int sex;
    /**
     * Age, height and the other profile values are text, not numbers, so they must be parsed
     * before they are compared or sorted; age and birthday are separate fields, and nothing here
     * keeps them consistent.
     */
    private String age;
    private String birthday;
    private String star;
    private String height;
    private String province;
    private String city;
    private String sign;
    private String jiaoyou;
    private String income;
    private String profession;
    private String xueli;
    private String level;
    private String qrcode;
    /**
     * vip_time and balance are texts as received; no date or money parsing happens in this class.
     */
    private String vip_time;
    private String balance;
    private String friend_name;
    /**
     * vip is an int kept apart from vip_time, so one can be set without the other.
     */
    private int vip;
    /**
     * Two separate ids, each 0 when absent; nothing here links them.
     */
    private int group_id;
    private int qun_id;
    private int shangmai;
    /**
     * is_security through tutor are plain ints; nothing here limits them to 0 and 1, so a
     * certified check should test for non-zero rather than for exactly 1.
     */
    private int is_security;
    private int idcard;
    private int real;
    private int single;
    private int marry;
    private int house;
    private int car;
    private int education;
    private int tutor;
    /**
     * An int flag whose values this class does not define.
     */
    private int online;
    /**
     * Each flag is read on its own; nothing stops is_friend and friend_black from both being 1.
     */
    private int is_friend;
    private int is_follow;
    private int friend_black;
    /**
     * bbs, follow and fans are ints, so a count above 2147483647 cannot be held.
     */
    private int bbs;
    private int follow;
    private int fans;
    /**
     * rose is a long, unlike the int counters above, so a rose total beyond the int range still
     * fits.
     */
    private long rose;
    /**
     * Both prices are floats, which hold a value such as 0.1 only approximately; adding ten of
     * them in float need not give exactly 1.0, so money sums must not rely on float equality.
     */
    private float rose_price;
    private float matchmaker_price;
    /**
     * Null until set, so an empty tag list and a missing one are different states here.
     */
    private List<String> tags;
    /**
     * Album entries are UserPhotoValues, the Serializable photo type, so they can travel in an
     * Intent extra; the list itself is whatever type the setter received.
     */
    private List<UserPhotoValues> album;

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

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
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

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getJiaoyou() {
        return jiaoyou;
    }

    public void setJiaoyou(String jiaoyou) {
        this.jiaoyou = jiaoyou;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getXueli() {
        return xueli;
    }

    public void setXueli(String xueli) {
        this.xueli = xueli;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getVip_time() {
        return vip_time;
    }

    public void setVip_time(String vip_time) {
        this.vip_time = vip_time;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getFriend_name() {
        return friend_name;
    }

    public void setFriend_name(String friend_name) {
        this.friend_name = friend_name;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public int getQun_id() {
        return qun_id;
    }

    public void setQun_id(int qun_id) {
        this.qun_id = qun_id;
    }

    public int getShangmai() {
        return shangmai;
    }

    public void setShangmai(int shangmai) {
        this.shangmai = shangmai;
    }

    public int getIs_security() {
        return is_security;
    }

    public void setIs_security(int is_security) {
        this.is_security = is_security;
    }

    public int getIdcard() {
        return idcard;
    }

    public void setIdcard(int idcard) {
        this.idcard = idcard;
    }

    public int getReal() {
        return real;
    }

    public void setReal(int real) {
        this.real = real;
    }

    public int getSingle() {
        return single;
    }

    public void setSingle(int single) {
        this.single = single;
    }

    public int getMarry() {
        return marry;
    }

    public void setMarry(int marry) {
        this.marry = marry;
    }

    public int getHouse() {
        return house;
    }

    public void setHouse(int house) {
        this.house = house;
    }

    public int getCar() {
        return car;
    }

    public void setCar(int car) {
        this.car = car;
    }

    public int getEducation() {
        return education;
    }

    public void setEducation(int education) {
        this.education = education;
    }

    public int getTutor() {
        return tutor;
    }

    public void setTutor(int tutor) {
        this.tutor = tutor;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public int getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(int is_friend) {
        this.is_friend = is_friend;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getFriend_black() {
        return friend_black;
    }

    public void setFriend_black(int friend_black) {
        this.friend_black = friend_black;
    }

    public int getBbs() {
        return bbs;
    }

    public void setBbs(int bbs) {
        this.bbs = bbs;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public long getRose() {
        return rose;
    }

    public void setRose(long rose) {
        this.rose = rose;
    }

    public float getRose_price() {
        return rose_price;
    }

    public void setRose_price(float rose_price) {
        this.rose_price = rose_price;
    }

    public float getMatchmaker_price() {
        return matchmaker_price;
    }

    public void setMatchmaker_price(float matchmaker_price) {
        this.matchmaker_price = matchmaker_price;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<UserPhotoValues> getAlbum() {
        return album;
    }

    public void setAlbum(List<UserPhotoValues> album) {
        this.album = album;
    }
}
