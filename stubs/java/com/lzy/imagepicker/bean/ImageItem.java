/* Stand-in for the unserved ImagePicker library (com.lzy.imagepicker): only the members the app calls. */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/** One image file on the device. Two items are equal when they name the same path. */
public class ImageItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public String name;
    public String path;
    public long size;
    public String mimeType;
    /** Time the image was added, in milliseconds. */
    public long addTime;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ImageItem)) return false;
        String other = ((ImageItem) o).path;
        return path == null ? other == null : path.equals(other);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
