/*
 * Shows a strip of user photo thumbnails, loading each thumb with Glide and drawing the selected
 * photo larger than the others. A tap on an image reports the row's position through the listener
 * given to setOnItemViewClickEvent. convert only reads isSelected, so the code holding the list
 * must change that flag and refresh the adapter for the size change to appear.
 */
package com.norroza.secret_chat.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.call.OnItemViewClickEvent;
import com.norroza.secret_chat.mine.values.UserPhotoValues;
import com.norroza.secret_chat.utils.Util;

import java.util.List;

public class UserPhotoAdapter extends BaseQuickAdapter<UserPhotoValues, BaseViewHolder> {

    private OnItemViewClickEvent onItemViewClickEvent;
    private Context mContext;
    private List<UserPhotoValues> dataList;

    public UserPhotoAdapter(Context context,List<UserPhotoValues> data) {
        super(R.layout.item_user_photo_list,data);
        this.mContext = context;
        this.dataList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserPhotoValues item) {
        RelativeLayout layoutRoot = helper.getView(R.id.layout_root);
        ImageView imgUserPhoto = helper.getView(R.id.img_user_photo);

        // The loading drawable shows while the request runs, and the error drawable replaces it if
        // the load fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_default_small_laoding)
                .error(R.mipmap.icon_default_small_error);

        // A null or empty thumb starts no Glide request for this row.
        if (!TextUtils.isEmpty(item.getThumb())) {
            Glide.with(mContext)
                    .asBitmap()
                    .load(item.getThumb())
                    .apply(options)
                    .into(imgUserPhoto);
        }

        // The cast relies on the image's parent being a RelativeLayout; height is copied from
        // width so the photo stays square, 70 dp when selected and 60 dp otherwise, converted by
        // Util.dip2px.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgUserPhoto.getLayoutParams();
        if (item.isSelected()) {
            layoutParams.width = Util.dip2px(mContext,70);
            layoutParams.height = layoutParams.width;
        } else {
            layoutParams.width = Util.dip2px(mContext,60);
            layoutParams.height = layoutParams.width;
        }
        imgUserPhoto.setLayoutParams(layoutParams);

        imgUserPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it matches the row's current place;
                // setOnItemViewClickEvent must have been called before the first tap because the
                // call is not null-checked.
                onItemViewClickEvent.clickEvent(helper.getLayoutPosition());
            }
        });

    }

    public void setOnItemViewClickEvent(OnItemViewClickEvent onItemViewClickEvent) {
        this.onItemViewClickEvent = onItemViewClickEvent;
    }
}
