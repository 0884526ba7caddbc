/* Stand-in for the unserved ImagePicker library (com.lzy.imagepicker): only the members the app calls. */
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

/** Loads a local image file into a view; the app supplies a Glide-backed implementation. */
public interface ImageLoader {
    /** Shows a thumbnail of the file at {@code path} in a grid cell. */
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    /** Shows the file at {@code path} full size in the preview. */
    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
