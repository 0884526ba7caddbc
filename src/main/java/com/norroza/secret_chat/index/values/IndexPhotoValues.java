/*
 * Holds only the thumb string, so serializing a photo writes that one field; it is null until set.
 */
package com.norroza.secret_chat.index.values;

import java.io.Serializable;

/**
 * One album photo of an index user. Serializable because IndexUserDataValues holds a list of them.
 */
public class IndexPhotoValues implements Serializable {

    private String thumb;

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
