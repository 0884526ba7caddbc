/*
 * Renders invitable team members with the same item_live_member row as the room-member list. It is
 * fed by SingleTeamMemberValues and shows the province as the location line. Each row shows the
 * avatar, the name and an age badge styled by sex. The avatar and the invite button report to one
 * OnItemViewClickMixEvent with an action code, the row position and the member. setData refills
 * the list shared with the base adapter in place and redraws every row.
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
import com.norroza.secret_chat.chat.values.SingleTeamMemberValues;
import com.norroza.secret_chat.utils.Util;
import com.norroza.secret_chat.widget.CircleImageView;

import java.util.List;

/**
 * 类描述：邀请单人/群聊队员 列表
 */
public class LiveInviteSingleTeamMembersAdapter extends BaseQuickAdapter<SingleTeamMemberValues, BaseViewHolder> {

    private Context mContext;
    private List<SingleTeamMemberValues> dataList;

    public LiveInviteSingleTeamMembersAdapter(Context mContext, List<SingleTeamMemberValues> dataList) {
        super(R.layout.item_live_member, dataList);
        this.mContext = mContext;
        // The base adapter displays this same list. setData clears it before adding, so passing
        // this very list to setData would leave it empty.
        this.dataList = dataList;
    }

    public void setData(List<SingleTeamMemberValues> dataList){
        this.dataList.clear();
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, SingleTeamMemberValues item) {
        LinearLayout layoutRoot = helper.getView(R.id.layout_root);
        CircleImageView imgUserAvatar = helper.getView(R.id.img_user_avatar);
        TextView tvUserNickName = helper.getView(R.id.tv_user_nick_name);
        TextView tvUserAge = helper.getView(R.id.tv_user_age);
        TextView tvUserAddress = helper.getView(R.id.tv_user_address);
        TextView btnInvite = helper.getView(R.id.btn_invite);
        // The label is fixed because the row layout is shared with the room-member list.
        btnInvite.setText("邀请");

        // The default avatar covers both the loading state and a failed or missing URL.
        Glide.with(mContext)
                .asBitmap()
                .load(item.getAvatar())
                .error(R.mipmap.icon_user_avatar)
                .placeholder(R.mipmap.icon_user_avatar)
                .into(imgUserAvatar);

        // An empty name keeps whatever text the recycled row already had.
        if (!TextUtils.isEmpty(item.getName())){
            tvUserNickName.setText(item.getName());
        }

        // Both sex icons are loaded on every bind, and the branch below picks the one to attach.
        Drawable drawableLeft = mContext.getResources().getDrawable(R.mipmap.icon_sex_famel);
        Drawable drawableLeftMan = mContext.getResources().getDrawable(R.mipmap.icon_man);
        drawableLeft.setBounds(Util.dip2px(mContext, 3), 0, 0, 0);
        drawableLeftMan.setBounds(Util.dip2px(mContext, 3), 0, 0, 0);
        // Only sex code 1 gets the man icon with bg_round_7bb8f4_8. Every other value gets the
        // other icon with bg_round_dd4b84_8.
        if (item.getSex()==1){
            tvUserAge.setBackgroundResource(R.drawable.bg_round_7bb8f4_8);
            tvUserAge.setCompoundDrawablesWithIntrinsicBounds(drawableLeftMan, null, null, null);

        }else{
            tvUserAge.setBackgroundResource(R.drawable.bg_round_dd4b84_8);
            tvUserAge.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
        }

        tvUserAge.setText(String.valueOf(item.getAge()));

        // The location comes from the province here, not from an area field. If it is empty, the
        // view is hidden with GONE as well as blanked.
        tvUserAddress.setText(TextUtils.isEmpty(item.getProvince())?"":item.getProvince());
        tvUserAddress.setVisibility(TextUtils.isEmpty(item.getProvince())?View.GONE:View.VISIBLE);

        imgUserAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before a tap. The position is read when the click
                // happens, so it matches the row's current place.
                onItemViewClickMixEvent.clickEvent(POPConfig.USER_TODO_USER_DETAILS, helper.getLayoutPosition(), item);
            }
        });

        btnInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // LIVE_INVITE_SINGLE_MEMBER lets a listener shared with the room-member list tell
                // which kind of invite was tapped.
                onItemViewClickMixEvent.clickEvent(POPConfig.LIVE_INVITE_SINGLE_MEMBER, helper.getLayoutPosition(), item);
            }
        });


    }


    /**
     * The listener is stored once and read by every row's click handlers, so replacing it affects
     * rows already on screen.
     */
    private OnItemViewClickMixEvent onItemViewClickMixEvent;
    public void setOnItemViewClickMixEvent(OnItemViewClickMixEvent onItemViewClickMixEvent){
        this.onItemViewClickMixEvent = onItemViewClickMixEvent;
    }


}
