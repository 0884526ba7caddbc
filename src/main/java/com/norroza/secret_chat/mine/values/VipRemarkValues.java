/*
 * Plain bean for one privilege, with no logic.
 */
package com.norroza.secret_chat.mine.values;

import java.util.List;

/**
 * One VIP privilege: its title and icon.
 */
public class VipRemarkValues {

    private String title;
    /**
     * The icon is read from the entries of this list of photo beans; it is null until set, and the
     * list passed in is stored as it is, not copied.
     */
    private List<UserPhotoValues> cover;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<UserPhotoValues> getCover() {
        return cover;
    }

    public void setCover(List<UserPhotoValues> cover) {
        this.cover = cover;
    }
}
