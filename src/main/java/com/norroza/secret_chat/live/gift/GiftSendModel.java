/*
 * Mutable record of one gift to display. It is built with a starting count that later changes only
 * through addGifCount, while the sender's text and avatar are filled in by setters and start as
 * null.
 */
package com.norroza.secret_chat.live.gift;

/**
 * One gift to show in the GiftView strip: who sent it (nickname, avatar), the words shown with
 * it ("送出"), the gift's picture and how many. GiftQueue adds up the counts of the same
 * sender's same gift.
 */
public class GiftSendModel {
    private int giftCount;
    private String sig;
    private String nickname;
    private String userAvatarRes;
    /** Drawable resource of the gift's picture, 0 for none. */
    private int giftRes;

    /**
     * The count is not checked, so zero or a negative number is kept as given and would show as x0
     * or x-1 in GiftView's text.
     */
    public GiftSendModel(int giftCount) {
        this.giftCount = giftCount;
    }

    public int getGiftCount() {
        return giftCount;
    }

    /** Adds count more of the same gift. */
    public void addGifCount(int count) {
        this.giftCount += count;
    }

    public String getSig() {
        return sig;
    }

    public void setSig(String sig) {
        this.sig = sig;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUserAvatarRes() {
        return userAvatarRes;
    }

    public void setUserAvatarRes(String userAvatarRes) {
        this.userAvatarRes = userAvatarRes;
    }

    public int getGiftRes() {
        return giftRes;
    }

}
