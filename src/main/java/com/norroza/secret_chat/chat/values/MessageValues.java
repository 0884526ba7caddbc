/*
 * Display bean: every field, including the time and the unread count, is a String already
 * formatted for showing, so a row can show them as text as they are.
 */
package com.norroza.secret_chat.chat.values;

/**
 * One row of the message list, filled by the app from a conversation.
 */
public class MessageValues {

    private String userName;
    private String userAvatar;
    private String chatContent;
    /**
     * Already text, so sorting by time needs parsing first.
     */
    private String messageTime;
    /**
     * A String, not a number: it must be parsed before counting or comparing, and it is null until
     * set.
     */
    private String unReadNum;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getChatContent() {
        return chatContent;
    }

    public void setChatContent(String chatContent) {
        this.chatContent = chatContent;
    }

    public String getMessageTime() {
        return messageTime;
    }

    public void setMessageTime(String messageTime) {
        this.messageTime = messageTime;
    }

    public String getUnReadNum() {
        return unReadNum;
    }

    public void setUnReadNum(String unReadNum) {
        this.unReadNum = unReadNum;
    }
}
