/*
 * Binds group chat entries into a BaseQuickAdapter list. Each row shows the group avatar and the
 * group name followed by its member total in full-width parentheses. Row taps are forwarded to an
 * OnItemViewClickEvent as the row's layout position.
 */
package com.norroza.secret_chat.chat.adapter;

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
import com.norroza.secret_chat.chat.values.GroupValues;

import java.util.List;

public class GroupChatAdapter extends BaseQuickAdapter<GroupValues, BaseViewHolder> {
    private Context mContext;
    private List<GroupValues> dataList;
    private OnItemViewClickEvent onItemViewClickEvent;

    public void setOnItemViewClickEvent(OnItemViewClickEvent onItemViewClickEvent){
        this.onItemViewClickEvent = onItemViewClickEvent;
    }

    public GroupChatAdapter(Context mContext, List<GroupValues> data) {
        super(R.layout.item_group_chat_list_item, data);
        this.mContext = mContext;
        this.dataList = data;
    }


    @Override
    protected void convert(BaseViewHolder helper, GroupValues item) {
        LinearLayout layoutRoot = helper.getView(R.id.layout_root);
        ImageView imgAvatar = helper.getView(R.id.img_group_chat_avatar);
        TextView tvName = helper.getView(R.id.tv_group_chat_name);

        // The avatar is passed to Glide without an emptiness check; the user avatar icon serves as
        // placeholder and on failure.
        Glide.with(mContext).asBitmap().load(item.getAvatar()).placeholder(R.mipmap.icon_user_avatar).error(R.mipmap.icon_user_avatar).into(imgAvatar);

        // A group with total 5 renders as its name followed by （5）. An empty name clears the text
        // so a recycled row does not keep an old one.
        if(!TextUtils.isEmpty(item.getName()))
        tvName.setText(item.getName()+ "（"+item.getTotal()+"）");
        else
        tvName.setText("");

        // The position is read at click time through getLayoutPosition, so it reflects where the
        // row sits now. The listener must be set before any tap.
        layoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClickEvent.clickEvent(helper.getLayoutPosition());
            }
        });

    }

}
