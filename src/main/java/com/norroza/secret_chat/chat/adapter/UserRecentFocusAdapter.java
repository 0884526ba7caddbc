/*
 * Binds each recent-focus record to one row of item_user_recent_focus_list_item, filling in only
 * the avatar and the name. A tap anywhere on the row is reported to the OnItemViewClickEvent given
 * through setOnItemViewClickEvent, as the row's position alone. The age, address, certification
 * and focus-time views are looked up but are given no content here.
 */
package com.norroza.secret_chat.chat.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.call.OnItemViewClickEvent;
import com.norroza.secret_chat.chat.values.RecentFocusValues;

import java.util.List;

public class UserRecentFocusAdapter extends BaseQuickAdapter<RecentFocusValues, BaseViewHolder> {

    private Context mContext;
    private List<RecentFocusValues> dataList;

    private OnItemViewClickEvent onItemViewClickEvent;

    public UserRecentFocusAdapter(Context context, List<RecentFocusValues> items) {
        super(R.layout.item_user_recent_focus_list_item, items);
        this.mContext = context;
        this.dataList = items;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(final BaseViewHolder helper, RecentFocusValues values) {
        LinearLayout layout_root = helper.getView(R.id.layout_root);
        ImageView img_user_avatar = helper.getView(R.id.img_user_avatar);
        TextView tv_user_nick_name = helper.getView(R.id.tv_user_nick_name);
        TextView tv_user_age = helper.getView(R.id.tv_user_age);
        TextView tv_user_address = helper.getView(R.id.tv_user_address);
        TextView tv_user_single_certification = helper.getView(R.id.tv_user_single_certification);
        TextView tv_user_focus_time = helper.getView(R.id.tv_user_focus_time);

        // The default avatar icon stands in both while the image loads and after a failed load.
        Glide.with(mContext).asBitmap().load(values.getAvatar()).placeholder(R.mipmap.icon_user_avatar).error(R.mipmap.icon_user_avatar).into(img_user_avatar);
        // An empty or null name leaves the label's text as it already is.
        if (!TextUtils.isEmpty(values.getName()))
            tv_user_nick_name.setText(values.getName());

        // Only the position is passed on, so the receiver must find the record in its own list.
        // The position is read at tap time, and the callback must already be set by then.
        layout_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClickEvent.clickEvent(helper.getLayoutPosition());
            }
        });
    }

    public void setOnItemViewClickEvent(OnItemViewClickEvent itemViewClickEvent) {
        this.onItemViewClickEvent = itemViewClickEvent;
    }
}
