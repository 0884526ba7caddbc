/*
 * Photo bean whose id is a String, not an int like the other ids in these classes.
 */
package com.norroza.secret_chat.mine.values;

import java.io.Serializable;

/**
 * One photo: its id, thumbnail URL and file path. Serializable: lists of photos travel as the
 * "photoList" extra.
 */
public class UserPhotoValues implements Serializable {

    private String id;
    private String thumb;
    private String filepath;
    /**
     * selected is not transient, so it is serialized with the rest, and a photo marked on one
     * screen arrives still marked when passed on as an extra.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
