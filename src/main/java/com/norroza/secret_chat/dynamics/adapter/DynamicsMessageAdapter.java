/*
 * Binds dynamics notification rows that show the sender's avatar, name, a message line and a time,
 * and reports taps on the whole row by position through OnItemViewClickEvent. The message line
 * depends on the type set through setType. Type 3 always shows a fixed follow text; any other type
 * shows the entry's title or clears the line.
 */
package com.norroza.secret_chat.dynamics.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.call.OnItemViewClickEvent;
import com.norroza.secret_chat.dynamics.values.DynamicsMessageValues;
import com.norroza.secret_chat.utils.TimeUtil;
import com.norroza.secret_chat.widget.CircleImageView;

import java.util.List;

public class DynamicsMessageAdapter extends BaseQuickAdapter<DynamicsMessageValues, BaseViewHolder> {

    private Context mContext;
    private List<DynamicsMessageValues> dataList;
    private int type;
    private OnItemViewClickEvent onItemViewClickEvent;//点击事件

    /**
     * Only stores the value; rows already on screen change only when they are bound again, so
     * callers set it before filling or refreshing the list.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setOnItemViewClickEvent(OnItemViewClickEvent onItemViewClickEvent) {
        this.onItemViewClickEvent = onItemViewClickEvent;
    }

    public DynamicsMessageAdapter(Context mContext, List<DynamicsMessageValues> dataList) {
        super(R.layout.item_dynamics_message_list, dataList);
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicsMessageValues entry) {

        LinearLayout layoutRoot = helper.getView(R.id.layout_root);
        CircleImageView imgUserAvatarLeft = helper.getView(R.id.img_user_avatar_left);
        TextView tvMessageTitle = helper.getView(R.id.tv_message_title);
        TextView tvMessageContent = helper.getView(R.id.tv_message_content);
        TextView tvMessageTime = helper.getView(R.id.tv_message_time);

        Glide.with(mContext).asBitmap().load(entry.getAvatar())
                .placeholder(R.mipmap.icon_user_avatar).error(R.mipmap.icon_user_avatar).into(imgUserAvatarLeft);

        if (!TextUtils.isEmpty(entry.getName())) {
            tvMessageTitle.setText(entry.getName());
        }
        if (type != 3){
            if (!TextUtils.isEmpty(entry.getTitle())) {
                tvMessageContent.setText(entry.getTitle());
            }else {
                // Clearing the line when the title is empty keeps a recycled row from showing the
                // previous entry's text.
                tvMessageContent.setText("");
            }
        }else {
            tvMessageContent.setText("关注了你");
        }

        if (!TextUtils.isEmpty(String.valueOf(entry.getCreate_time()))) {
            // The time is multiplied by 1000L, so the product is computed as a long; a value such
            // as 1,700,000,000 becomes 1,700,000,000,000 without int overflow.
            tvMessageTime.setText(TimeUtil.getTimeShowString2(entry.getCreate_time() * 1000L, false));
        }

        layoutRoot.setOnClickListener(v -> {
            // The position is read when the row is tapped, so it matches the row's current place
            // in the list.
            onItemViewClickEvent.clickEvent(helper.getLayoutPosition());
        });
    }
}
