/*
 * Lists the members currently in a live room using the item_live_member row. Each row shows the
 * avatar, the name, an age badge styled by sex and an optional area line. Taps on the avatar and
 * on the invite button both go to one OnItemViewClickMixEvent, told apart by an action code from
 * POPConfig; the row position and the member object come with it. setData copies the new members
 * into the list shared with the base adapter and redraws.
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
import com.norroza.secret_chat.live.values.LiveRoomMemberValues;
import com.norroza.secret_chat.utils.Util;
import com.norroza.secret_chat.widget.CircleImageView;

import java.util.List;

public class LiveInRoomMembersAdapter extends BaseQuickAdapter<LiveRoomMemberValues, BaseViewHolder> {

    private Context mContext;
    private List<LiveRoomMemberValues> dataList;

    public LiveInRoomMembersAdapter(Context mContext, List<LiveRoomMemberValues> dataList) {
        super(R.layout.item_live_member, dataList);
        this.mContext = mContext;
        // dataList is the same list the base adapter displays. setData clears it and then refills
        // it, so passing this very list to setData leaves it empty.
        this.dataList = dataList;
    }

    public void setData(List<LiveRoomMemberValues> dataList){
        this.dataList.clear();
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveRoomMemberValues item) {
        LinearLayout layoutRoot = helper.getView(R.id.layout_root);
        CircleImageView imgUserAvatar = helper.getView(R.id.img_user_avatar);
        TextView tvUserNickName = helper.getView(R.id.tv_user_nick_name);
        TextView tvUserAge = helper.getView(R.id.tv_user_age);
        TextView tvUserAddress = helper.getView(R.id.tv_user_address);
        TextView btnInvite = helper.getView(R.id.btn_invite);

        // The button label is the same for every row.
        btnInvite.setText("邀请");

        // The avatar URL loads as a bitmap, and the default avatar shows while loading and on
        // failure.
        Glide.with(mContext)
                .asBitmap()
                .load(item.getAvatar())
                .error(R.mipmap.icon_user_avatar)
                .placeholder(R.mipmap.icon_user_avatar)
                .into(imgUserAvatar);

        // An empty name leaves the row's previous text in place.
        if (!TextUtils.isEmpty(item.getName())){
            tvUserNickName.setText(item.getName());
        }

        // Both icons are loaded on every bind, but only the one matching the sex is attached.
        Drawable drawableLeft = mContext.getResources().getDrawable(R.mipmap.icon_sex_famel);
        Drawable drawableLeftMan = mContext.getResources().getDrawable(R.mipmap.icon_man);
        drawableLeft.setBounds(Util.dip2px(mContext, 3), 0, 0, 0);
        drawableLeftMan.setBounds(Util.dip2px(mContext, 3), 0, 0, 0);
        // Sex code 1 selects the man icon with bg_round_7bb8f4_8. Any other value, including an
        // unset one, falls to the other branch.
        if (item.getSex()==1){
            tvUserAge.setBackgroundResource(R.drawable.bg_round_7bb8f4_8);
            tvUserAge.setCompoundDrawablesWithIntrinsicBounds(drawableLeftMan, null, null, null);

        }else{
            tvUserAge.setBackgroundResource(R.drawable.bg_round_dd4b84_8);
            tvUserAge.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
        }

        tvUserAge.setText(String.valueOf(item.getAge()));

        // An empty area both blanks the text and sets the view to GONE, so it takes no space in
        // the row.
        tvUserAddress.setText(TextUtils.isEmpty(item.getArea())?"":item.getArea());
        tvUserAddress.setVisibility(TextUtils.isEmpty(item.getArea())?View.GONE:View.VISIBLE);

        imgUserAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener must be set before a tap. USER_TODO_USER_DETAILS tells it that the
                // avatar was tapped.
                onItemViewClickMixEvent.clickEvent(POPConfig.USER_TODO_USER_DETAILS, helper.getLayoutPosition(), item);
            }
        });

        btnInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // LIVE_INVITE_ROOM_MEMBER marks an invite of a room member. The team-member
                // adapter sends its own code for the same button.
                onItemViewClickMixEvent.clickEvent(POPConfig.LIVE_INVITE_ROOM_MEMBER, helper.getLayoutPosition(), item);
            }
        });


    }


    private OnItemViewClickMixEvent onItemViewClickMixEvent;
    public void setOnItemViewClickMixEvent(OnItemViewClickMixEvent onItemViewClickMixEvent){
        this.onItemViewClickMixEvent = onItemViewClickMixEvent;
    }
}
