/*
 * Binds each blacklist entry to a row of item_user_black_list, filling the avatar, name and time
 * and wiring a cancel button. A tap on that button is passed, with the row's position, to the
 * OnItemViewClickEvent given through setOnItemViewClickEvent, so the screen that owns the list
 * decides what happens.
 */
package com.norroza.secret_chat.mine.setting.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.call.OnItemViewClickEvent;
import com.norroza.secret_chat.mine.setting.values.BlackValues;
import com.norroza.secret_chat.widget.CircleImageView;

import java.util.List;

public class UserBlackListAdapter extends BaseQuickAdapter<BlackValues, BaseViewHolder> {
    private Context mContext;
    private List<BlackValues> dataList;

    private OnItemViewClickEvent onItemViewClickEvent;

    /**
     * The list goes to BaseQuickAdapter as the row data; the context is kept for the Glide loads
     * in convert.
     */
    public UserBlackListAdapter(Context context, List<BlackValues> list) {
        super(R.layout.item_user_black_list, list);
        this.mContext = context;
        this.dataList = list;
    }

    @Override
    protected void convert(final BaseViewHolder helper, BlackValues item) {
        CircleImageView image = helper.getView(R.id.img_user_avatar);
        TextView mUserNickNameTv = helper.getView(R.id.tv_user_nick_name);
        TextView mTimeTv = helper.getView(R.id.tv_time);
        TextView mCancelBlackTv = helper.getView(R.id.btn_cancel_black_list);

        // The default avatar icon shows while loading and whenever the load fails.
        Glide.with(mContext).asBitmap().load(item.getAvatar()).error(R.mipmap.icon_user_avatar)
                .placeholder(R.mipmap.icon_user_avatar).into(image);

        // TextUtils.isEmpty is true for both null and "", and either case leaves the text as it
        // was; the time below works the same way.
        if (!TextUtils.isEmpty(item.getName())) {
            mUserNickNameTv.setText(item.getName());
        }
        if (!TextUtils.isEmpty(item.getCreate_time())) {
            mTimeTv.setText(item.getCreate_time());
        }

        mCancelBlackTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, so it matches the row's current place in the
                // list rather than where it was bound.
                onItemViewClickEvent.clickEvent(helper.getLayoutPosition());
            }
        });
    }

    public void setOnItemViewClickEvent(OnItemViewClickEvent onItemViewClickEvent) {
        this.onItemViewClickEvent = onItemViewClickEvent;
    }
}
