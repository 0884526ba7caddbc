/*
 * Shows the members of a group with avatar, name, an age badge coloured by sex, province, and, for
 * one group type, an invite button. Avatar taps report 6002 and invite taps report
 * INVITATION_ADD_GROUP, each with the position and the member. setData appends a page of members,
 * refreshes, then reports 10014 with no data, so the listener must be set before setData or any
 * tap. The group type is fixed at construction and decides invite-button visibility for every row.
 */
package com.norroza.secret_chat.chat.adapter;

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

public class SingleTeamDetailsAdapter extends BaseQuickAdapter<SingleTeamMemberValues, BaseViewHolder> {

    private List<SingleTeamMemberValues> dataList;
    private Context mContext;
    private OnItemViewClickMixEvent onItemViewClickMixEvent;
    /**
     * Read in convert; only the value 2 shows the invite button.
     */
    private int singlesGroupType;

    public SingleTeamDetailsAdapter(Context context, List<SingleTeamMemberValues> data,int singlesGroupType) {
        super(R.layout.item_single_team_member, data);
        mContext = context;
        this.singlesGroupType = singlesGroupType;
        dataList = data;
    }

    /**
     * Appends rather than replaces, so repeated calls build up pages in the list passed to the
     * constructor.
     */
    public void setData(List<SingleTeamMemberValues> bean){
        dataList.addAll(bean);
        notifyDataSetChanged();//刷新
        // Event 10014 carries position 0 and null data, so receivers only learn that a page was
        // added.
        onItemViewClickMixEvent.clickEvent(10014,0,null);
    }
    @Override
    protected void convert(BaseViewHolder helper, SingleTeamMemberValues item) {

        LinearLayout layoutRoot = helper.getView(R.id.layout_root);
        CircleImageView imgUserAvatar = helper.getView(R.id.img_user_avatar);
        TextView tvNickName = helper.getView(R.id.tv_user_nick_name);
        TextView tvAge = helper.getView(R.id.tv_user_age);
        TextView tvAddress = helper.getView(R.id.tv_user_address);
        TextView invitationAddGroup = helper.getView(R.id.invitation_add_group);

        Glide.with(mContext).asBitmap().load(item.getAvatar()).error(R.mipmap.icon_user_avatar).placeholder(R.mipmap.icon_user_avatar).into(imgUserAvatar);

        if (!TextUtils.isEmpty(item.getName())) {
            tvNickName.setText(item.getName());
        }

        Drawable drawableSexFemale = mContext.getResources().getDrawable(R.mipmap.icon_sex_famel);
        Drawable drawableSexMale = mContext.getResources().getDrawable(R.mipmap.icon_man);

        // 3dp converted to pixels for the current screen density.
        int widthDp = Util.dip2px(mContext,3f);

        drawableSexFemale.setBounds(widthDp,0,0,0);
        drawableSexMale.setBounds(Util.dip2px(mContext,3f),0,0,0);

        // type 2 shows the invite button
        if (singlesGroupType == 2){
            invitationAddGroup.setVisibility(View.VISIBLE);
            // Is_group 0 shows "邀请" (invite) and reports 6013 when tapped. Any other value shows
            // "已邀" (invited) and drops the listener, so a recycled row cannot invite its previous
            // member.
            if (item.getIs_group() == 0) {
                invitationAddGroup.setText("邀请");
                invitationAddGroup.setOnClickListener(v -> onItemViewClickMixEvent.clickEvent(POPConfig.INVITATION_ADD_GROUP,helper.getLayoutPosition(),item));
            }else {
                invitationAddGroup.setText("已邀");
                invitationAddGroup.setOnClickListener(null);
            }
        }else{
            invitationAddGroup.setVisibility(View.GONE);
        }

        // Sex 1 selects the male icon and blue badge; any other value, including 0, gets the
        // female style.
        if (item.getSex() == 1) {
            tvAge.setBackgroundResource(R.drawable.bg_round_7bb8f4_8);
            tvAge.setCompoundDrawablesWithIntrinsicBounds(drawableSexMale, null, null, null);
        } else {
            tvAge.setBackgroundResource(R.drawable.bg_round_dd4b84_8);
            tvAge.setCompoundDrawablesWithIntrinsicBounds(drawableSexFemale, null, null, null);
        }

        // The age is shown as a plain number inside the badge.
        tvAge.setText(String.valueOf(item.getAge()));

        tvAddress.setText(TextUtils.isEmpty(item.getProvince()) ? "" : item.getProvince());
        // An empty province hides the view, so no blank gap remains.
        tvAddress.setVisibility(TextUtils.isEmpty(item.getProvince()) ? View.GONE : View.VISIBLE);

        // The position is read at tap time, and the member object is passed along with it.
        imgUserAvatar.setOnClickListener(v -> onItemViewClickMixEvent.clickEvent(6002,helper.getLayoutPosition(),item));

    }

    public void setOnItemViewClickMixEvent(OnItemViewClickMixEvent onItemViewClickMixEvent) {
        this.onItemViewClickMixEvent = onItemViewClickMixEvent;
    }
}
