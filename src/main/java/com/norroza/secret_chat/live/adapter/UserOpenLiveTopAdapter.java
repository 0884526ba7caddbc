/*
 * Binds SingleTeamMemberValues entries to item_user_red_woman_service_list_top rows, and each row
 * shows only the member's avatar. The setter stores an OnItemViewClickEvent, but convert() never
 * reads it and attaches no click listener.
 */
package com.norroza.secret_chat.live.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.call.OnItemViewClickEvent;
import com.norroza.secret_chat.chat.values.SingleTeamMemberValues;
import com.norroza.secret_chat.widget.CircleImageView;

import java.util.List;

public class UserOpenLiveTopAdapter extends BaseQuickAdapter<SingleTeamMemberValues, BaseViewHolder> {
    private Context mContext;
    /**
     * Holds the list given to the constructor; nothing else in this class reads or changes it.
     */
    private List<SingleTeamMemberValues> dataList;
    private OnItemViewClickEvent onItemViewClickEvent;

    public UserOpenLiveTopAdapter(Context context, List<SingleTeamMemberValues> list) {
        super(R.layout.item_user_red_woman_service_list_top, list);
        mContext = context;
        dataList = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, SingleTeamMemberValues item) {
        CircleImageView imgUserAvatar = helper.getView(R.id.img_user_avatar);
        // Decodes the avatar as a bitmap with the default avatar shown while loading and if
        // loading fails, so a missing URL still leaves an image in the row.
        Glide.with(mContext)
                .asBitmap().load(item.getAvatar())
                .error(R.mipmap.icon_user_avatar)
                .placeholder(R.mipmap.icon_user_avatar)
                .into(imgUserAvatar);
    }

    /**
     * Keeps the callback in a field; no row click invokes it.
     */
    public void setOnItemViewClickEvent(OnItemViewClickEvent onItemViewClickEvent) {
        this.onItemViewClickEvent = onItemViewClickEvent;
    }
}
