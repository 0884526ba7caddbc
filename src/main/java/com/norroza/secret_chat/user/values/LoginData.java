/*
 * Plain bean for a signed-in account, filled through setters and read through getters with no
 * logic.
 */
package com.norroza.secret_chat.user.values;

/**
 * Account data returned by the login, SMS and WeChat sign-in calls. first is 1 for a new account.
 */
public class LoginData {

    private int id;
    /**
     * token and chat_token are separate strings stored as received; nothing here checks or
     * refreshes them.
     */
    private String token;
    private String name;
    private String avatar;
    /**
     * sex and first are ints that read 0 when never set, so an answer without first reads as an
     * existing account.
     */
    private int sex;
    /**
     * birthday is kept as text, in whatever form it arrives.
     */
    private String birthday;
    private String chat_token;
    private String openid;
    private int first;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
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

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getChat_token() {
        return chat_token;
    }

    public void setChat_token(String chat_token) {
        this.chat_token = chat_token;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public int getFirst() {
        return first;
    }

    public void setFirst(int first) {
        this.first = first;
    }
}
