/*
 * Shows group members with a check mark so several can be marked for removal. Tapping a row flips
 * the member's selected flag, redraws the list and reports the layout position to the listener set
 * with setOnItemViewClickEvent. Chosen members are read back from the same GroupMemberValues
 * objects. A tap on the current user's own entry only shows a toast and changes nothing.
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
import com.norroza.secret_chat.chat.values.GroupMemberValues;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.UserUtils;
import com.norroza.secret_chat.widget.CircleImageView;

import java.util.List;

public class GroupDeleteMemberListAdapter extends BaseQuickAdapter<GroupMemberValues, BaseViewHolder> {
    private Context mContext;
    private List<GroupMemberValues> dataList;
    private OnItemViewClickEvent onItemViewClickEvent;

    public void setOnItemViewClickEvent(OnItemViewClickEvent onItemViewClickEvent){
        this.onItemViewClickEvent = onItemViewClickEvent;
    }

    public GroupDeleteMemberListAdapter(Context mContext, List<GroupMemberValues> data) {
        super(R.layout.item_group_delete_member, data);
        this.mContext = mContext;
        this.dataList = data;
    }


    @Override
    protected void convert(BaseViewHolder helper, final GroupMemberValues item) {
        LinearLayout layoutRoot = helper.getView(R.id.layout_root);
        ImageView imgChecked = helper.getView(R.id.img_checked);
        CircleImageView imgAvatar = helper.getView(R.id.img_user_avatar);
        TextView tvNickName = helper.getView(R.id.tv_user_nick_name);

        // Glide shows the user avatar icon while loading and if the load fails.
        Glide.with(mContext).asBitmap().load(item.getAvatar()).error(R.mipmap.icon_user_avatar).placeholder(R.mipmap.icon_user_avatar).into(imgAvatar);

        // An empty name clears the text so a recycled row does not show a previous member's name.
        if(!TextUtils.isEmpty(item.getName())){
            tvNickName.setText(item.getName());
        }else {
            tvNickName.setText("");
        }

        // Both branches set the icon, so recycled rows always match the member's current flag.
        if(item.isSelected()){
            imgChecked.setImageResource(R.mipmap.icon_payaway_selected);
        }else {
            imgChecked.setImageResource(R.mipmap.icon_payaway_normal);
        }

        layoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares the member id with the logged-in user's id from UserUtils. A match
                // returns before toggling, so the user's own entry is never selected and no
                // callback fires.
                if(item.getId() == UserUtils.getUserId()){
                    ToastUtils.toastText("不能删除自己");
                    return;
                }
                if(item.isSelected()){
                    item.setSelected(false);
                }else {
                    item.setSelected(true);
                }
                // Redraws every row, then reports the tapped position; the flag has already
                // changed when the listener runs.
                notifyDataSetChanged();
                onItemViewClickEvent.clickEvent(helper.getLayoutPosition());
            }
        });

    }

}
