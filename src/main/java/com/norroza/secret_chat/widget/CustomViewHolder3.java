package com.norroza.secret_chat.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ms.banner.holder.BannerViewHolder;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.index.values.BannerValues;

/**
 * Page of the index banner: the banner's picture (its cover), filling the page.
 */
public class CustomViewHolder3 implements BannerViewHolder<BannerValues> {

    @Override
    public View createView(Context context, int position, BannerValues data) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (data != null) {
            imageView.setContentDescription(data.getTitle());
            Glide.with(context)
                    .load(data.getCover())
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.icon_default_small_laoding)
                            .error(R.mipmap.icon_default_small_error))
                    .into(imageView);
        }
        return imageView;
    }
}
