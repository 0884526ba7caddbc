/*
 * Holds the data shown after a live show ends: the host in userInfo and the further rooms in list.
 * Both nested classes are plain data with a getter and setter per field. The outer class only
 * nests them and adds no logic, so either field stays null until it is set.
 */
package com.norroza.secret_chat.live.values;

import java.util.List;

/**
 * The host of a finished live show and other live rooms recommended after it.
 */
public class RecommendLive {

    private UserInfoBean userInfo;
    /**
     * The getter returns the stored list itself, so a caller should check it for null before
     * looping and can change its contents through it.
     */
    private List<ListBean> list;

    /** The host: name and avatar. */
    public static class UserInfoBean {

        private String name;
        private String avatar;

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
    }

    /** One recommended live room: its host and the room id and stream URL to open it. */
    public static class ListBean {

        private String name;
        private String avatar;
        /**
         * Age and height are strings, as in LiveRoomRoleValues, so numeric use needs parsing.
         */
        private String age;
        private String height;
        private String province;
        /**
         * room and live_url together are what a caller needs to open this room; neither is checked
         * here.
         */
        private String room;
        private String live_url;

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

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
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

        public String getRoom() {
            return room;
        }

        public void setRoom(String room) {
            this.room = room;
        }

        public String getLive_url() {
            return live_url;
        }

        public void setLive_url(String live_url) {
            this.live_url = live_url;
        }
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }
}
