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
import com.norroza.secret_chat.chat.values.MessageValues;

import java.util.List;

/**
 * Binds one conversation row per MessageValues (avatar, nickname, last content, time, unread
 * count) and reports row taps by position.
 */
public class MessageAdapter extends BaseQuickAdapter<MessageValues, BaseViewHolder> {

    private List<MessageValues> dataList;
    private Context mContext;
    private OnItemViewClickEvent onItemViewClickEvent;
    public MessageAdapter(Context context, List<MessageValues> data) {
        super(R.layout.item_message_list_item, data);
        mContext = context;
        dataList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageValues item) {
        LinearLayout layoutRoot = helper.getView(R.id.layout_root);
        ImageView imgAvatar = helper.getView(R.id.img_user_avatar);
        TextView tvNickName = helper.getView(R.id.tv_user_nick_name);
        TextView tvContent = helper.getView(R.id.tv_user_chat_content);
        TextView tvTime = helper.getView(R.id.tv_user_chat_time);
        TextView tvNum = helper.getView(R.id.tv_user_chat_unread_num);

        // Glide shows the bundled avatar icon while loading and again if the load fails.
        Glide.with(mContext).asBitmap().load(item.getUserAvatar()).placeholder(R.mipmap.icon_user_avatar).error(R.mipmap.icon_user_avatar).into(imgAvatar);

        if (!TextUtils.isEmpty(item.getUserName())) {
            tvNickName.setText(item.getUserName());
        }
        if (!TextUtils.isEmpty(item.getChatContent())) {
            tvContent.setText(item.getChatContent());
        }
        if (!TextUtils.isEmpty(item.getMessageTime())) {
            tvTime.setText(item.getMessageTime());
        }
        // The badge is shown only for a non-empty count. INVISIBLE rather than GONE keeps its
        // space, so the row layout does not shift.
        if (!TextUtils.isEmpty(item.getUnReadNum())) {
            tvNum.setText(item.getUnReadNum());
            tvNum.setVisibility(View.VISIBLE);
        } else {
            tvNum.setVisibility(View.INVISIBLE);
        }

        layoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout position is read at tap time, so it is the row's current place rather
                // than its place at bind time.
                onItemViewClickEvent.clickEvent(helper.getLayoutPosition());
            }
        });
    }


    /**
     * The listeners read this field when tapped, so setting it after rows are bound still takes
     * effect.
     */
    public void setOnItemViewClickEvent(OnItemViewClickEvent onItemViewClickEvent) {
        this.onItemViewClickEvent = onItemViewClickEvent;
    }
}
