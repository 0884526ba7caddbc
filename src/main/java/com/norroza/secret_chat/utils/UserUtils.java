/*
 * Stores the signed-in user's profile, settings and prices as key/value pairs through the
 * PreferenceUtil singleton, with one setter and getter per key. isLogin derives login state from
 * the token and the "first" flag. logout signs out of RongIM and writes blank or zero values back
 * over most keys, which makes isLogin false afterwards. String getters default to "" for some keys
 * and null for others, so callers must handle both. The recent-city list is kept as Gson JSON
 * under the same "city" key that setSearchCity writes.
 */
package com.norroza.secret_chat.utils;

import android.text.TextUtils;

import com.norroza.secret_chat.chat.activity.postion.CityValue;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

/**
 * SharedPreferences存储用户信息和用户开关状态
 */

public class UserUtils {


    /**
     * 我的等级
     */
    public static void setUserLevel(String s) {
        PreferenceUtil.getInstance().putString("level", s);
    }

    public static String getUserLevel() {
        // Returns an empty string, not null, when no level was saved.
        return PreferenceUtil.getInstance().getString("level", "");
    }

    //存储二维码信息
    public static void setUserQrcode(String s) {
        PreferenceUtil.getInstance().putString("qrcode", s);
    }

    public static String getUserQrcode() {
        return PreferenceUtil.getInstance().getString("qrcode", "");
    }

    //存储手机号
    public static void setUserMobile(String s) {
        PreferenceUtil.getInstance().putString("mobile", s);
    }

    public static String getUserMobile() {
        return PreferenceUtil.getInstance().getString("mobile", "");
    }


    /**
     * 用户token
     */
    public static void setToken(String token) {
        // isLogin reads this value, and an empty string here counts as logged out.
        PreferenceUtil.getInstance().putString("token", token);
    }

    public static String getToken() {
        return PreferenceUtil.getInstance().getString("token", "");
    }


    /**
     * 判断用户是不是第一次登录
     */
    public static void setUserFirst(int first) {
        PreferenceUtil.getInstance().putInt("first", first);
    }

    public static int getUserFirst() {
        // The default is 1, so a fresh install reads as a first login. isLogin treats any other
        // value as not-first.
        return PreferenceUtil.getInstance().getInt("first", 1);
    }

    /**
     * 用户头像
     */
    public static void setUserAvatar(String s) {
        PreferenceUtil.getInstance().putString("avatar", s);
    }

    public static String getUserAvatar() {
        // No avatar reads as "", never null: the login screens hand it to Uri.parse.
        return PreferenceUtil.getInstance().getString("avatar", "");
    }


    /**
     * 我自己在类型中选择的名字
     */
    public static String getUserNickName() {
        // Returns null, not "", when unset, unlike getAlias. logout later stores "" here, so
        // callers may see either value.
        return PreferenceUtil.getInstance().getString("userNickName", null);
    }

    public static void setUserNickName(String s) {
        PreferenceUtil.getInstance().putString("userNickName", s);
    }

    /**
     * 我的真实姓名
     */
    public static String getUserName() {
        return PreferenceUtil.getInstance().getString("userName", null);
    }

    public static void setUserName(String s) {
        PreferenceUtil.getInstance().putString("userName", s);
    }

    /**
     * 我的昵称
     */
    public static String getAlias() {
        return PreferenceUtil.getInstance().getString("alias", "");
    }

    public static void setAlias(String s) {
        PreferenceUtil.getInstance().putString("alias", s);
    }


    /**
     * 年收入
     */
    public static String getUserIncome() {
        return PreferenceUtil.getInstance().getString("income", null);
    }

    public static void setUserIncome(String s) {
        PreferenceUtil.getInstance().putString("income", s);
    }


    /**
     * 出生年月日
     */
    public static String getUserBirthday() {
        // Kept as whatever string the caller passes, with no date parsing here.
        return PreferenceUtil.getInstance().getString("birthday", null);
    }

    public static void setUserBirthday(String s) {
        PreferenceUtil.getInstance().putString("birthday", s);
    }

    /**
     * 聊天的chat_token
     */
    public static String getUserChat_token() {
        // Reads as null when never set. logout writes "" rather than removing the key.
        return PreferenceUtil.getInstance().getString("chat_token", null);
    }

    public static void setUserChat_token(String s) {
        PreferenceUtil.getInstance().putString("chat_token", s);
    }

    /**
     * 用户openid
     */
    public static String getUserOpenid() {
        return PreferenceUtil.getInstance().getString("openid", null);
    }

    public static void setUserOpenid(String s) {
        PreferenceUtil.getInstance().putString("openid", s);
    }

    /**
     * 我的性别
     */
    public static void setUserSex(int s) {
        PreferenceUtil.getInstance().putInt("sex", s);
    }

    public static String getUserSex() {
        // Maps the stored code to a label. 1, which is also the default when unset, gives "男" and
        // 2 gives "女". Anything else, such as the 0 written by logout, gives "未知".
        int sex = PreferenceUtil.getInstance().getInt("sex", 1);
        String sexs;
        if (sex == 1) {
            sexs = "男";
        } else if (sex == 2) {
            sexs = "女";
        } else {
            sexs = "未知";
        }
        return sexs;
    }
    /**
     * 我的性别
     */
    public static int getSex() {
        // Raw code behind getUserSex, with the same default of 1.
        return  PreferenceUtil.getInstance().getInt("sex", 1);
    }


    /**
     * 特别标记
     */
    public static void setUserSpecialRemarks(String s) {
        PreferenceUtil.getInstance().putString("userSpecialRemarks", s);
    }

    public static String getUserSpecialRemarks() {
        return PreferenceUtil.getInstance().getString("userSpecialRemarks", null);
    }


    /**
     * 特别签名
     */
    public static void setUserSpecialSign(String s) {
        PreferenceUtil.getInstance().putString("userSpecialSign", s);
    }

    public static String getUserSpecialSign() {
        return PreferenceUtil.getInstance().getString("userSpecialSign", null);
    }

    /**
     * VIP到期时间
     */
    public static void setUserVipTime(String s) {
        PreferenceUtil.getInstance().putString("vip_time", s);
    }

    public static String getUserVipTime() {
        return PreferenceUtil.getInstance().getString("vip_time", null);
    }
    /**
     * 交友要求信息
     */
    public static void setUserMakeFriendsInfo(String s) {
        PreferenceUtil.getInstance().putString("jiaoyou", s);
    }

    public static String getUserMakeFriendsInfo() {
        return PreferenceUtil.getInstance().getString("jiaoyou", null);
    }
    /**
     * 搜索城市
     */
    public static void setSearchCity(String s) {
        // Uses the same "city" key that addRecentCity fills with a JSON list, so a call here
        // overwrites the recent-city list.
        PreferenceUtil.getInstance().putString("city", s);
    }

    public static String getSearchCity() {
        return PreferenceUtil.getInstance().getString("city", null);
    }
    /**
     * 搜索年龄
     */
    public static void setSearchAge(String s) {
        PreferenceUtil.getInstance().putString("age", s);
    }

    public static String getSearchAge() {
        return PreferenceUtil.getInstance().getString("age", null);
    }
    /**
     * 上脉红  0未上脉 1上脉
     */
    public static void setUserShangmai(int s) {
        PreferenceUtil.getInstance().putInt("shangmai", s);
    }

    public static int getUserShangmai() {
        // Defaults to 0, the not-set state in the 0/1 scheme noted above.
        return PreferenceUtil.getInstance().getInt("shangmai", 0);
    }



    /*
     * VIP 0普通 1VIP
     */
    public static void setUserVip(int s) {
        PreferenceUtil.getInstance().putInt("vip", s);
    }

    public static int getUserVip() {
        return PreferenceUtil.getInstance().getInt("vip", 0);
    }


    /*
     * 认证车
     */
    public static void setUserCertificationCar(int s) {
        PreferenceUtil.getInstance().putInt("car", s);
    }

    public static int getUserCertificationCar() {
        return PreferenceUtil.getInstance().getInt("car", 0);
    }

    /*
     * 认证房
     */
    public static void setUserCertificationHouse(int s) {
        PreferenceUtil.getInstance().putInt("house", s);
    }

    public static int getUserCertificationHouse() {
        return PreferenceUtil.getInstance().getInt("house", 0);
    }

    /*
     * 认证学历
     */
    public static void setUserCertificationEducation  (int s) {
        PreferenceUtil.getInstance().putInt("education", s);
    }

    public static int getUserCertificationEducation() {
        return PreferenceUtil.getInstance().getInt("education", 0);
    }
    /**
     * 一朵玫瑰价格
     */
    public static void setRosePrice(float s) {
        // Prices are floats that read as 0 when unset. logout resets the rose and matchmaker
        // prices to 0.
        PreferenceUtil.getInstance().putFloat("rose_price", s);
    }

    public static float getRosePrice() {
        return PreferenceUtil.getInstance().getFloat("rose_price", 0);
    }

    /**
     * 一次加好友价格
     */
    public static void setAddfriend_price(float s) {
        PreferenceUtil.getInstance().putFloat("addfriend_price", s);
    }

    public static float getAddfriend_price() {
        return PreferenceUtil.getInstance().getFloat("addfriend_price", 0);
    }

    /**
     * 红娘价格
     */
    public static void setMatchmakerPrice(float s) {
        PreferenceUtil.getInstance().putFloat("matchmaker_price", s);
    }

    public static float getMatchmakerPrice() {
        return PreferenceUtil.getInstance().getFloat("matchmaker_price", 0);
    }

    /**
     * 用户是否开启对话信息安全保护
     */
    public static int getIsSecurity() {
        return PreferenceUtil.getInstance().getInt("is_security", 0);
    }
    public static void setIsSecurity(int s) {
        PreferenceUtil.getInstance().putInt("is_security", s);
    }

    /**
     * user_id 数据库对应的userId
     */
    public static int getUserId() {
        // 0 is both the default and the value logout writes, so it means no user id is stored.
        return PreferenceUtil.getInstance().getInt("user_id", 0);
    }

    public static void setUserId(int s) {
        PreferenceUtil.getInstance().putInt("user_id", s);
    }

	/**
     * group_id 红娘对应的群组聊天
     */
    public static int getGroupId() {
        return PreferenceUtil.getInstance().getInt("group_id", 0);
    }

    public static void setGroupId(int s) {
        PreferenceUtil.getInstance().putInt("group_id", s);
    }

	/**
     * qun_id 自己创建的群组聊天
     */
    public static int getQunId() {
        return PreferenceUtil.getInstance().getInt("qun_id", 0);
    }

    public static void setQunId(int s) {
        PreferenceUtil.getInstance().putInt("qun_id", s);
    }

    /**
     * 有token且不是第一次登录时视为已登录
     */
    public static boolean isLogin() {
        // Both conditions must hold: a non-empty token and a first flag other than 1. For example,
        // if a login stored a token but left first at its default of 1, this still returns false.
        if (TextUtils.isEmpty(getToken())){
            return false;
        }else if (getUserFirst()==1){
            return false;
        }else {
            return true;
        }
    }

    /**
     * 注销 清除本地用户信息
     */
    public static void logout() {
        // Signs out of RongIM first, then overwrites the local values. Keys get "" or 0 rather
        // than being removed, so null-default getters such as getUserNickName return ""
        // afterwards.
        RongIM.getInstance().logout();
        // Clearing the token and setting first back to 1 below are each enough on their own to
        // make isLogin return false.
        setToken("");
        setSearchAge("");
        // Writing "" to "city" also empties the recent-city list, because getRecentListCity treats
        // an empty string as no list.
        setSearchCity("");
        setAlias("");
        setUserId(0);
        setUserFirst(1);
        setUserAvatar("");
        setUserNickName("");
        setUserName("");
        setUserIncome("");
        setUserVipTime("");
        setUserBirthday("");
        setUserChat_token("");
        setUserOpenid("");
        // Writes 0, which getUserSex reports as "未知" rather than the unset default "男".
        setUserSex(0);
        setUserShangmai(0);
        setUserSpecialRemarks("");
        setUserSpecialSign("");
        setUserMakeFriendsInfo("");
        setUserCertificationHouse(0);
        setUserCertificationCar(0);
        setUserCertificationEducation(0);
        setRosePrice(0);
        setMatchmakerPrice(0);
        setIsSecurity(0);
        setGroupId(0);
    }

    public static void addRecentCity(CityValue cityValue) {
        // Reads the whole stored list, puts the new city at the front so the newest comes first,
        // and rewrites the list as JSON. Nothing removes duplicates or caps the length, so adding
        // the same city twice leaves two entries.
        List<CityValue> recentListCity = getRecentListCity();
        recentListCity.add(0, cityValue);
        // Replaces any plain search-city string that setSearchCity stored under this key.
        PreferenceUtil.getInstance().putString("city", new Gson().toJson(recentListCity));

    }


    public static List<CityValue> getRecentListCity() {
        String cityString = PreferenceUtil.getInstance().getString("city", null);

        // A null value (never stored) and "" (after logout) both give a new, empty, mutable list,
        // and addRecentCity relies on that when it inserts at index 0.
        if (TextUtils.isEmpty(cityString)){
            return new ArrayList<>();
        }else {
            // The anonymous TypeToken subclass carries the generic type, so Gson builds CityValue
            // objects instead of untyped maps.
            return new Gson().fromJson(cityString, new TypeToken<List<CityValue>>() {
            }.getType());
        }
    }

}
