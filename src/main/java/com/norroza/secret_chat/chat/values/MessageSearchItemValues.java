/*
 * One search result row that can describe a friend, a group or a team, with the id of each kind
 * side by side next to shared name, letter, avatar and token fields. All fields are ints or
 * Strings, so Serializable needs no extra work, and any int that is never set reads as 0.
 */
package com.norroza.secret_chat.chat.values;

import java.io.Serializable;

public class MessageSearchItemValues implements Serializable {

    private int friend_id;//好友id
    private String name;//名字
    private String letter;//首字母
    private String avatar;//头像
    private String chat_token;//token
    /**
     * Group and team entries reuse this class, so which id field holds a real value depends on the
     * list that holds the item, not on a flag here.
     */
    private int group_id;//群聊id
    private int total;//群人数
    private int team_id;//团队id

    public int getFriend_id() {
        return friend_id;
    }

    public void setFriend_id(int friend_id) {
        this.friend_id = friend_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getChat_token() {
        return chat_token;
    }

    public void setChat_token(String chat_token) {
        this.chat_token = chat_token;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTeam_id() {
        return team_id;
    }

    public void setTeam_id(int team_id) {
        this.team_id = team_id;
    }
}
