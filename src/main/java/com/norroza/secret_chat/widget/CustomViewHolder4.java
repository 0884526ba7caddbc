package com.norroza.secret_chat.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ms.banner.holder.BannerViewHolder;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.mine.values.UserPhotoValues;

/**
 * Page of a dynamic's picture banner: the whole picture (its file, else its thumb), fitted into
 * the page.
 */
public class CustomViewHolder4 implements BannerViewHolder<UserPhotoValues> {

    @Override
    public View createView(Context context, int position, UserPhotoValues data) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (data != null) {
            String url = !TextUtils.isEmpty(data.getFilepath()) ? data.getFilepath() : data.getThumb();
            Glide.with(context)
                    .load(url)
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.icon_default_small_laoding)
                            .error(R.mipmap.icon_default_small_error))
                    .into(imageView);
        }
        return imageView;
    }
}
