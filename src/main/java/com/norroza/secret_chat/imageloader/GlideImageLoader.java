/*
 * Lets the image picker library draw images with Glide, with one method for grid images and one
 * for previews. Both center-crop and show icon_add while loading or on error.
 */
package com.norroza.secret_chat.imageloader;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.norroza.secret_chat.R;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_add)
                .error(R.mipmap.icon_add)
                .priority(Priority.HIGH);

        // Wraps the path in a file Uri, so the path must point to a local file.
        Glide.with(activity)
                .load(Uri.fromFile(new File(path)))
                .apply(options)
                .into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_add)
                .error(R.mipmap.icon_add)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // The raw string goes straight to Glide, and asBitmap decodes a still image, so an
        // animated GIF shows only its first frame. DiskCacheStrategy.ALL keeps both the source and
        // the resized data on disk.
        Glide.with(activity)
                .asBitmap()
                .load(path)
                .apply(options)
                .into(imageView);
    }

    @Override
    public void clearMemoryCache() {
    }
}
