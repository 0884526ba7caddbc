/*
 * Lists every entry of a search section with the same row layout as the preview list, but without
 * the three-row cap. Each row shows an avatar through Glide with a fallback icon and the name. A
 * tap reports SEARCH_MESSAGE_CHAT with the row's position and item to the listener set through
 * setOnItemViewClickMixEvent, which must be set before any tap.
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
import com.norroza.secret_chat.base.POPConfig;
import com.norroza.secret_chat.call.OnItemViewClickMixEvent;
import com.norroza.secret_chat.chat.values.MessageSearchItemValues;

import java.util.List;

public class MessageSearchMoreAdapter extends BaseQuickAdapter<MessageSearchItemValues, BaseViewHolder> {

    private List<MessageSearchItemValues> dataList;
    private Context mContext;
    private OnItemViewClickMixEvent onItemViewClickMixEvent;
    public MessageSearchMoreAdapter(Context context, List<MessageSearchItemValues> data) {
        super(R.layout.item_message_search_list_item, data);
        mContext = context;
        dataList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageSearchItemValues item) {
        LinearLayout layoutRoot = helper.getView(R.id.layout_root);
        ImageView imgAvatar = helper.getView(R.id.img_avatar);
        TextView tvName = helper.getView(R.id.tv_name);

        Glide.with(mContext).asBitmap().load(item.getAvatar()).placeholder(R.mipmap.icon_user_avatar).error(R.mipmap.icon_user_avatar).into(imgAvatar);

        // An empty name leaves the view's previous text in place.
        if (!TextUtils.isEmpty(item.getName())) {
            tvName.setText(item.getName());
        }

        layoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read at tap time, so the position reflects the row's
                // current place rather than where it was when bound.
                onItemViewClickMixEvent.clickEvent(POPConfig.SEARCH_MESSAGE_CHAT,helper.getLayoutPosition(),item);
            }
        });
    }


    public void setOnItemViewClickMixEvent(OnItemViewClickMixEvent onItemViewClickMixEvent) {
        this.onItemViewClickMixEvent = onItemViewClickMixEvent;
    }
}
