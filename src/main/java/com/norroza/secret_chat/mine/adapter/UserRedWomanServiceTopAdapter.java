/*
 * Shows just the avatar of each SingleTeamMemberValues in an item_user_red_woman_service_list_top
 * row, loaded by Glide into a CircleImageView.
 */
package com.norroza.secret_chat.mine.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.call.OnItemViewClickEvent;
import com.norroza.secret_chat.chat.values.SingleTeamMemberValues;
import com.norroza.secret_chat.widget.CircleImageView;

import java.util.List;

public class UserRedWomanServiceTopAdapter extends BaseQuickAdapter<SingleTeamMemberValues, BaseViewHolder> {

    private OnItemViewClickEvent onItemViewClickEvent;
    private Context mContext;
    private List<SingleTeamMemberValues> dataList;

    public UserRedWomanServiceTopAdapter(Context context, List<SingleTeamMemberValues> data) {
        super(R.layout.item_user_red_woman_service_list_top,data);
        this.mContext = context;
        this.dataList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, SingleTeamMemberValues item) {
        CircleImageView imgUserAvatar = helper.getView(R.id.img_user_avatar);

        // With no fallback set, a null avatar makes Glide show the error drawable, which here is
        // the same default icon as the placeholder.
        Glide.with(mContext)
                .asBitmap()
                .load(item.getAvatar())
                .error(R.mipmap.icon_user_avatar)
                .placeholder(R.mipmap.icon_user_avatar)
                .into(imgUserAvatar);
    }

    public void setOnItemViewClickEvent(OnItemViewClickEvent onItemViewClickEvent) {
        this.onItemViewClickEvent = onItemViewClickEvent;
    }
}
