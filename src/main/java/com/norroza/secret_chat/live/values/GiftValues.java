/*
 * Holds one gift as plain data: a getter and setter per field and no logic, so nothing checks the
 * price, the tab number or the picture list.
 */
package com.norroza.secret_chat.live.values;

import com.norroza.secret_chat.mine.values.UserPhotoValues;
import java.util.List;

/**
 * One gift of the gift panel: its price in roses and its picture (cover). giftType is the panel
 * tab it was sent from (1 ordinary gifts, 2 VIP gifts); selected marks the gift picked in the panel.
 */
public class GiftValues {

    private int id;
    private String title;
    private int rose;
    /**
     * Null until setCover is called. The getter hands back the stored list itself, so changes made
     * to it show in this object.
     */
    private List<UserPhotoValues> cover;
    private int giftType;
    /**
     * Starts false; only setSelected changes it.
     */
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getRose() {
        return rose;
    }

    public void setRose(int rose) {
        this.rose = rose;
    }

    public List<UserPhotoValues> getCover() {
        return cover;
    }

    public void setCover(List<UserPhotoValues> cover) {
        this.cover = cover;
    }

    public int getGiftType() {
        return giftType;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
