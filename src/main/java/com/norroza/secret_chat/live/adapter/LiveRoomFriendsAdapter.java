/*
 * Binds a list of FriendValue entries to item_live_member rows for inviting friends from a live
 * room. Each bind loads the avatar with a fallback image, sets the name, and wires two click
 * targets. Both clicks report to one OnItemViewClickMixEvent callback, told apart by a POPConfig
 * code and passed the row position and item. Because convert() calls the callback without a null
 * check, setOnItemViewClickMixEvent must be called before any row can be tapped.
 */
package com.norroza.secret_chat.live.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.POPConfig;
import com.norroza.secret_chat.call.OnItemViewClickMixEvent;
import com.norroza.secret_chat.chat.values.FriendValue;
import com.norroza.secret_chat.utils.Util;
import com.norroza.secret_chat.widget.CircleImageView;

import java.util.List;

public class LiveRoomFriendsAdapter extends BaseQuickAdapter<FriendValue, BaseViewHolder> {
    private Context mContext;
    /**
     * Holds the list given to the constructor; setData edits this same object in place instead of
     * replacing it.
     */
    private List<FriendValue> dataList;
    private OnItemViewClickMixEvent onItemViewClickMixEvent;

    public LiveRoomFriendsAdapter(Context context, List<FriendValue> list) {
        super(R.layout.item_live_member, list);
        mContext=context;
        dataList=list;
    }

    /**
     * Empties the held list, copies in the new entries and redraws every row; passing the same
     * list object that is already held leaves it empty, because clear() runs before addAll().
     */
    public void setData(List<FriendValue> list) {
        dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper,FriendValue item) {
        LinearLayout layoutRoot=helper.getView(R.id.layout_root);
        CircleImageView imgUserAvatar = helper.getView(R.id.img_user_avatar);
        TextView tvNickName = helper.getView(R.id.tv_user_nick_name);
        TextView tvUserAge = helper.getView(R.id.tv_user_age);
        TextView tvUserAddress = helper.getView(R.id.tv_user_address);
        TextView tvInvite = helper.getView(R.id.btn_invite);
        // The button label is set on every bind, so the layout's own text for this view is always
        // overwritten.
        tvInvite.setText("邀请");

        // Decodes the avatar as a bitmap, showing the default avatar while it loads and again if
        // loading fails.
        Glide.with(mContext)
                .asBitmap().load(item.getAvatar())
                .error(R.mipmap.icon_user_avatar)
                .placeholder(R.mipmap.icon_user_avatar)
                .into(imgUserAvatar);
        // An empty or null name leaves the TextView unchanged, so a recycled row can still show
        // the name of the item it last held.
        if(!TextUtils.isEmpty(item.getName())) {
            tvNickName.setText(item.getName());
        }
        Drawable drawableFemal = mContext.getResources().getDrawable(R.mipmap.icon_sex_famel);
        Drawable drawableMail = mContext.getResources().getDrawable(R.mipmap.icon_man);
        drawableFemal.setBounds(Util.dip2px(mContext,3),0,0,0);
        drawableMail.setBounds(Util.dip2px(mContext,3),0,0,0);

        imgUserAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the click happens, not when the row is bound, so it
                // follows the row if items shift.
                onItemViewClickMixEvent.clickEvent(POPConfig.USER_TODO_USER_FRIEND_DETAILS, helper.getLayoutPosition(),item);
            }
        });

        tvInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same callback as the avatar click; only the POPConfig code differs, so the
                // receiver must branch on it.
                onItemViewClickMixEvent.clickEvent(POPConfig.LIVE_INVITE_HELP_FRIEND, helper.getLayoutPosition(),item);
            }
        });

    }

    public void setOnItemViewClickMixEvent(OnItemViewClickMixEvent onItemViewClickMixEvent) {
        this.onItemViewClickMixEvent = onItemViewClickMixEvent;
    }
}
