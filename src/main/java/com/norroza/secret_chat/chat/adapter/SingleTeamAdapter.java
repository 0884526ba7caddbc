/*
 * Shows a list of group chats, each with an avatar, a name and a member total. A tap on a row
 * passes its layout position to the listener set by setOnItemViewClickEvent.
 */
package com.norroza.secret_chat.chat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.call.OnItemViewClickEvent;
import com.norroza.secret_chat.chat.values.SingleTeamValues;

import java.util.List;

public class SingleTeamAdapter extends BaseQuickAdapter<SingleTeamValues, BaseViewHolder> {

    private List<SingleTeamValues> dataList;
    private Context mContext;
    private OnItemViewClickEvent onItemViewClickEvent;

    public SingleTeamAdapter(Context context, List<SingleTeamValues> data) {
        super(R.layout.item_single_team_list_item, data);
        mContext = context;
        dataList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, SingleTeamValues item) {

        LinearLayout layoutRoot = helper.getView(R.id.layout_root);
        ImageView imgGroupChatAvatar = helper.getView(R.id.img_group_chat_avatar);
        TextView tvGroupChatName = helper.getView(R.id.tv_group_chat_name);

        // No placeholder or error image is set here, unlike the member and search lists.
        Glide.with(mContext).load(item.getAvatar()).into(imgGroupChatAvatar);

        if (!TextUtils.isEmpty(item.getName())) {
            // Full-width parentheses wrap the total: a name "Hikers" with total 12 shows
            // "Hikers（12）". Without a name, the count is not shown either.
            tvGroupChatName.setText(item.getName() + "（" + item.getTotal() + "）");
        }

        // The position is read when the row is tapped, not when it is bound.
        layoutRoot.setOnClickListener(v -> onItemViewClickEvent.clickEvent(helper.getLayoutPosition()));
    }

    public void setOnItemViewClickEvent(OnItemViewClickEvent onItemViewClickEvent) {
        this.onItemViewClickEvent = onItemViewClickEvent;
    }
}
