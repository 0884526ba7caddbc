/*
 * Binds each member of the user's team: avatar, online badge, tier label, name, phone,
 * registration time, counts of members and matchmakers below them, and commission. The tier string
 * picks the label background. The chat button opens a RongIM private conversation with that member
 * directly, without going through the OnItemViewClickEvent callback.
 */
package com.norroza.secret_chat.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.call.OnItemViewClickEvent;
import com.norroza.secret_chat.mine.values.UserTeamValues;
import com.norroza.secret_chat.utils.Util;
import com.norroza.secret_chat.widget.CircleImageView;

import io.rong.imkit.RongIM;

import java.util.List;

public class UserTeamAdapter extends BaseQuickAdapter<UserTeamValues, BaseViewHolder> {

    private List<UserTeamValues> dataList;
    private Context mContext;
    //回调
    private OnItemViewClickEvent onItemViewClickEvent;

    public UserTeamAdapter(Context mContext, List<UserTeamValues> dataList) {
        super(R.layout.item_user_team, dataList);
        this.mContext = mContext;
        this.dataList = dataList;
    }

    //回调接口
    public void setOnItemViewClickEvent(OnItemViewClickEvent onItemViewClickEvent) {
        this.onItemViewClickEvent = onItemViewClickEvent;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserTeamValues item) {
        LinearLayout rootLayout = helper.getView(R.id.layout_root);
        CircleImageView avatarImage = helper.getView(R.id.img_team_avatar);
        TextView onlineText = helper.getView(R.id.tv_team_online);
        TextView nickNameText = helper.getView(R.id.tv_team_nick_name);
        TextView levelText = helper.getView(R.id.tv_team_level);
        TextView mobileText = helper.getView(R.id.tv_user_mobile);
        TextView registerDateText = helper.getView(R.id.tv_user_register_date);
        TextView nextMemberNumText = helper.getView(R.id.tv_user_next_member_num);
        TextView nextRedWomanNumText = helper.getView(R.id.tv_user_next_red_woman_num);
        TextView salaryText = helper.getView(R.id.tv_user_salary);
        TextView chatButton = helper.getView(R.id.btn_chat);
        Glide.with(mContext).asBitmap().load(item.getAvatar()).placeholder(R.mipmap.icon_user_avatar).error(R.mipmap.icon_user_avatar).into(avatarImage);

        // Only online == 1 shows the badge; GONE rather than INVISIBLE also frees its space for
        // any other value.
        if (item.getOnline() == 1) {
            onlineText.setVisibility(View.VISIBLE);
        } else {
            onlineText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getMold())) {
            levelText.setText(item.getMold());
        }
        // Matched by exact string: 红娘代理 (matchmaker agent) gets the cb0653 background, 有效会员
        // (active member) e97b72, 待激活会员 (pending activation) 958b8b; any other tier keeps whatever
        // background the view already has.
        if (TextUtils.equals(item.getMold(), "红娘代理")) {
            levelText.setBackground(mContext.getResources().getDrawable(R.drawable.bg_round_cb0653_8));
        } else if (TextUtils.equals(item.getMold(), "有效会员")) {
            levelText.setBackground(mContext.getResources().getDrawable(R.drawable.bg_round_e97b72_8));
        } else if (TextUtils.equals(item.getMold(), "待激活会员")) {
            levelText.setBackground(mContext.getResources().getDrawable(R.drawable.bg_round_958b8b_8));
        }
        if (!TextUtils.isEmpty(item.getName())) {
            nickNameText.setText(item.getName());
        }
        if (!TextUtils.isEmpty(item.getPhone())) {
            mobileText.setText(item.getPhone());
        }
        // Registration time is create_time passed through Util.getDateTime, the same formatter the
        // order lists use.
        registerDateText.setText(Util.getDateTime(item.getCreate_time()));
        // String.valueOf is needed because setText with a bare int is treated as a string resource
        // id.
        nextMemberNumText.setText(String.valueOf(item.getUsers()));
        nextRedWomanNumText.setText(String.valueOf(item.getMatchmakers()));
        // Commission arrives as a string and goes through Util.getAmountDouStr only when it is
        // non-empty.
        if (!TextUtils.isEmpty(item.getCommission())) {
            salaryText.setText(Util.getAmountDouStr(item.getCommission()));
        }
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        chatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The member id becomes the RongIM target id and the name the conversation title;
                // item is captured from this bind, and the next bind of a recycled row replaces
                // the listener.
                RongIM.getInstance().startPrivateChat(mContext, String.valueOf(item.getId()), item.getName());
            }
        });
    }

}
