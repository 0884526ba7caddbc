/*
 * Builds one service card per RedWomanServiceValues: avatar, online badge, age tag styled by sex,
 * area, a service count line, a fee line and a nested vertical list of the item's getLive() orders
 * drawn by UserRedWomanServiceItemAdapter. The send-message button is shown and acts only while
 * UserUtils.getGroupId() returns 3. In that case a tap passes POPConfig.SERVICE_INVITE_LIVE, the
 * row position and the item to the listener set through setOnItemViewClickMixEvent.
 */
package com.norroza.secret_chat.mine.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.POPConfig;
import com.norroza.secret_chat.call.OnItemViewClickMixEvent;
import com.norroza.secret_chat.mine.values.RedWomanServiceValues;
import com.norroza.secret_chat.utils.UserUtils;
import com.norroza.secret_chat.widget.CircleImageView;

import java.util.List;

public class UserRedWomanServiceAdapter extends BaseQuickAdapter<RedWomanServiceValues,BaseViewHolder> {

    private OnItemViewClickMixEvent onItemViewClickMixEvent;
    private Context mContext;
    private List<RedWomanServiceValues> dataList;
    private StringBuffer stringBuffer;

    public UserRedWomanServiceAdapter(Context context, List<RedWomanServiceValues> data) {
        super(R.layout.item_user_red_woman_service_list,data);
        this.mContext = context;
        this.dataList = data;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final RedWomanServiceValues item) {

        CircleImageView imgRedAvatar = helper.getView(R.id.img_red_woman_avatar);
        TextView tvRedAvatar = helper.getView(R.id.tv_red_woman_online);
        TextView tvRedNickName = helper.getView(R.id.tv_red_woman_nick_name);
        TextView tvRedAge = helper.getView(R.id.tv_red_woman_age);
        TextView tvRedAddress = helper.getView(R.id.tv_red_woman_address);
        TextView tvServiceOrderFrequency = helper.getView(R.id.tv_service_order_frequency);
        TextView tvServiceOrderCost = helper.getView(R.id.tv_service_order_cost);
        RecyclerView rvServiceOrderItem = helper.getView(R.id.rv_service_order_item);
        TextView btnSendMessage = helper.getView(R.id.btn_send_msg_to_red_woman);

        // The group is read again on every bind, so a group change takes effect on the next rebind
        // of each card.
        if (UserUtils.getGroupId() == 3) {
            btnSendMessage.setVisibility(View.VISIBLE);
        } else {
            btnSendMessage.setVisibility(View.GONE);
        }

        // Only online == 1 shows the badge; any other value hides it.
        if (item.getOnline() == 1) {
            tvRedAvatar.setVisibility(View.VISIBLE);
        } else {
            tvRedAvatar.setVisibility(View.GONE);
        }

        // icon_user_avatar is used both while loading and when the avatar cannot be loaded.
        Glide.with(mContext)
                .asBitmap()
                .load(item.getAvatar())
                .error(R.mipmap.icon_user_avatar)
                .placeholder(R.mipmap.icon_user_avatar)
                .into(imgRedAvatar);

        if (!TextUtils.isEmpty(item.getName())) {
            tvRedNickName.setText(item.getName());
        }
        Drawable drawableLift = mContext.getResources().getDrawable(R.mipmap.icon_man);
        Drawable drawableRight = mContext.getResources().getDrawable(R.mipmap.icon_sex_famel);
        // Sex 1 gets the bg_round_7bb8f4_8 background with icon_man on the left; any other value
        // gets bg_round_dd4b84_8 with icon_sex_famel.
        if (item.getSex() == 1) {
            tvRedAge.setBackgroundResource(R.drawable.bg_round_7bb8f4_8);
            tvRedAge.setCompoundDrawablesWithIntrinsicBounds(drawableLift,null,null,null);
        } else {
            tvRedAge.setBackgroundResource(R.drawable.bg_round_dd4b84_8);
            tvRedAge.setCompoundDrawablesWithIntrinsicBounds(drawableRight,null,null,null);
        }
        tvRedAge.setText(String.valueOf(item.getAge()));
        if (!TextUtils.isEmpty(item.getArea())) {
            tvRedAddress.setText(item.getArea());
        }
        // A fresh buffer per bind keeps text from an earlier row out; for example service 3 and
        // service_num 10 produce "服务次数：3/10".
        stringBuffer = new StringBuffer();
        stringBuffer.append("服务次数：");
        stringBuffer.append(item.getService());
        stringBuffer.append("/");
        stringBuffer.append(item.getService_num());
        tvServiceOrderFrequency.setText(stringBuffer.toString());
        if (!TextUtils.isEmpty(item.getService_money())) {
            // The HTML font tag colours only the amount and its unit black, so money "200" shows
            // "费用：200元" with "200元" in black.
            tvServiceOrderCost.setText(Html.fromHtml("费用："+"<font color=#000000>"+ item.getService_money()+"元"+"</font>"));
        }
        // A new nested adapter and layout manager are created on every bind, replacing whatever
        // the recycled inner RecyclerView showed before.
        UserRedWomanServiceItemAdapter adapter = new UserRedWomanServiceItemAdapter(mContext, item.getLive());
        rvServiceOrderItem.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
        rvServiceOrderItem.setAdapter(adapter);

        btnSendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The group is checked again at tap time, so a tap made after the group changes
                // but before the card is rebound sends no event.
                if (UserUtils.getGroupId() == 3) {
                    onItemViewClickMixEvent.clickEvent(POPConfig.SERVICE_INVITE_LIVE,helper.getLayoutPosition(),item);
                }
            }
        });
    }

    public void setOnItemViewClickMixEvent(OnItemViewClickMixEvent onItemViewClickMixEvent) {
        this.onItemViewClickMixEvent = onItemViewClickMixEvent;
    }
}
