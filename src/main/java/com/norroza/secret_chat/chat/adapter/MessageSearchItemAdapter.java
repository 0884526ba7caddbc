/*
 * Binds the short preview list inside one search section, showing an avatar and name on each row.
 * A row tap is reported as SEARCH_MESSAGE_CHAT with the row's position and item. The row count is
 * capped, so a section never shows more than three entries however many it holds.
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

public class MessageSearchItemAdapter extends BaseQuickAdapter<MessageSearchItemValues, BaseViewHolder> {

    private List<MessageSearchItemValues> dataList;
    private Context mContext;
    private OnItemViewClickMixEvent onItemViewClickMixEvent;
    public MessageSearchItemAdapter(Context context, List<MessageSearchItemValues> data) {
        super(R.layout.item_message_search_list_item, data);
        mContext = context;
        dataList = data;
    }

    // shows at most three items
    @Override
    public int getItemCount() {
        // The count comes from the list given to the constructor: five items give 3 rows, two give
        // 2, and an empty list gives 0.
        return dataList.size() <= 3 ? dataList.size() : 3;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageSearchItemValues item) {
        LinearLayout layoutRoot = helper.getView(R.id.layout_root);
        ImageView imgAvatar = helper.getView(R.id.img_avatar);
        TextView tvName = helper.getView(R.id.tv_name);

        // The placeholder shows while loading, and the same icon replaces a failed avatar load.
        Glide.with(mContext).asBitmap().load(item.getAvatar()).placeholder(R.mipmap.icon_user_avatar).error(R.mipmap.icon_user_avatar).into(imgAvatar);

        if (!TextUtils.isEmpty(item.getName())) {
            tvName.setText(item.getName());
        }

        layoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before the first tap. MessageSearchAdapter sets it
                // right after creating this adapter.
                onItemViewClickMixEvent.clickEvent(POPConfig.SEARCH_MESSAGE_CHAT,helper.getLayoutPosition(),item);
            }
        });
    }


    public void setOnItemViewClickMixEvent(OnItemViewClickMixEvent onItemViewClickMixEvent) {
        this.onItemViewClickMixEvent = onItemViewClickMixEvent;
    }
}
