/*
 * Shows the user's photo grid for profile editing, loading each UserPhotoValues thumbnail with
 * Glide and showing the add-picture icon while loading or on error. Clicks and long clicks all go
 * to one OnItemViewClickMixEvent, which receives a POPConfig action constant, the layout position
 * and the item itself. A tap on a cell with a thumbnail asks for a preview, and a tap on an empty
 * cell asks to add a photo. A long press asks for deletion only when a thumbnail exists.
 */
package com.norroza.secret_chat.mine.personal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.POPConfig;
import com.norroza.secret_chat.call.OnItemViewClickMixEvent;
import com.norroza.secret_chat.mine.values.UserPhotoValues;

import java.util.ArrayList;
import java.util.List;

public class UserEditDetailsPhotoAdapter extends BaseQuickAdapter<UserPhotoValues, BaseViewHolder> {

    private Context mContext;
    private List<UserPhotoValues> dataList = new ArrayList<>();
    private List<UserPhotoValues> tempDataList = new ArrayList<>();
    private OnItemViewClickMixEvent onItemViewClickMixEvent;

    public UserEditDetailsPhotoAdapter(Context context,List<UserPhotoValues> dataList) {
        super(R.layout.item_user_edit_details_photo_list, dataList);
        this.mContext = context;
    }

    /**
     * Replaces the displayed list through BaseQuickAdapter.setList, which also refreshes the rows,
     * and keeps the same reference in dataList.
     */
    public void setAllData(List<UserPhotoValues> photoValues){
        this.dataList = photoValues;
        setList(photoValues);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserPhotoValues item) {
        RelativeLayout layoutRoot = helper.getView(R.id.layout_root);
        ImageView img_userPhoto = helper.getView(R.id.img_user_photo);

        Glide.with(mContext).asBitmap().load(item.getThumb()).placeholder(R.mipmap.icon_add_pic)
                .error(R.mipmap.icon_add_pic).into(img_userPhoto);

        layoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //有图片传6007，无图片传6008
                if(!TextUtils.isEmpty(item.getThumb())){
                    onItemViewClickMixEvent.clickEvent(POPConfig.USER_EDIT_DETAILS_PREVIEW_PHOTO,helper.getLayoutPosition(),item);
                }else{
                    onItemViewClickMixEvent.clickEvent(POPConfig.USER_EDIT_DETAILS_ADD_PHOTO,helper.getLayoutPosition(),item);
                }
            }
        });

        layoutRoot.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(!TextUtils.isEmpty(item.getThumb())){
                    onItemViewClickMixEvent.clickEvent(POPConfig.USER_EDIT_DETAILS_DELETE_PHOTO,helper.getLayoutPosition(),item);
                }

                // Returning true consumes the long press, so the ordinary click handler does not
                // also fire, even on an empty cell where nothing is reported.
                return true;
            }
        });

    }

    public void setOnItemViewClickMixEvent(OnItemViewClickMixEvent onItemViewClickMixEvent) {
        this.onItemViewClickMixEvent = onItemViewClickMixEvent;
    }

}
