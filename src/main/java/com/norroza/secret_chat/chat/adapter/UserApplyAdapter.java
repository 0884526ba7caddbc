/*
 * Binds each friend-application record to one row of item_user_apply_list. It fills in the
 * sender's avatar, name, rose count and application time, then shows either agree/refuse buttons
 * or a status label, depending on the record's status. Taps on the two buttons are not handled
 * here. They are forwarded to the OnItemViewClickMixEvent given through
 * setOnItemViewClickMixEvent, together with a POPConfig action code, the row's position and the
 * record, so the caller decides what agreeing or refusing does.
 */
package com.norroza.secret_chat.chat.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.norroza.secret_chat.chat.values.UserFriendApplyValues;
import com.norroza.secret_chat.utils.Util;
import com.norroza.secret_chat.widget.CircleImageView;

import java.util.List;

public class UserApplyAdapter extends BaseQuickAdapter<UserFriendApplyValues, BaseViewHolder> {

    private Context mContext;
    private List<UserFriendApplyValues> dataList;

    private OnItemViewClickMixEvent onItemViewClickMixEvent;

    /**
     * The list passed in goes to the BaseQuickAdapter superclass, which supplies the record that
     * convert receives for each row.
     */
    public UserApplyAdapter(Context context, List<UserFriendApplyValues> dataList) {
        super(R.layout.item_user_apply_list, dataList);
        this.mContext = context;
        this.dataList = dataList;
    }
    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(final BaseViewHolder helper, final UserFriendApplyValues item) {
        LinearLayout layout_root = helper.getView(R.id.layout_root);
        CircleImageView img_user_avatar = helper.getView(R.id.img_user_avatar);
        TextView tv_user_nick_name = helper.getView(R.id.tv_user_nick_name);
        TextView tv_rose_num = helper.getView(R.id.tv_rose_num);
        TextView tv_user_apply_time = helper.getView(R.id.tv_user_apply_time);
        LinearLayout layout_button = helper.getView(R.id.layout_button);
        TextView btn_agree = helper.getView(R.id.btn_agree);
        TextView btn_refuse = helper.getView(R.id.btn_refuse);
        TextView tv_apply_status = helper.getView(R.id.tv_apply_status);

        // Glide shows icon_user_avatar while the avatar loads and again if loading fails, so a
        // record with no usable avatar still shows the default icon.
        Glide.with(mContext).asBitmap().load(item.getAvatar()).error(R.mipmap.icon_user_avatar).placeholder(R.mipmap.icon_user_avatar).into(img_user_avatar);
        // The name label is only written when the record has a non-empty name.
        if (!TextUtils.isEmpty(item.getName()))
            tv_user_nick_name.setText(item.getName());
        // Builds the rose line from the record's count; for example, a rose count of 3 gives "赠送了
        // 3 只玫瑰".
        tv_rose_num.setText(new StringBuffer().append("赠送了 ").append(item.getRose()).append(" 只玫瑰").toString());
        tv_user_apply_time.setText(Util.getDateTime(item.getCreate_time()));
        // Status 0 shows the agree/refuse button row and hides the label. Status 1 hides the
        // buttons and shows "已同意" in textcolor_gray_99, and status 2 does the same with "已拒绝" in
        // textcolor_cb0653. Only these three values change the two views.
        switch (item.getStatus()){
            case 0:
                layout_button.setVisibility(View.VISIBLE);
                tv_apply_status.setVisibility(View.GONE);
                break;
            case 1:
                tv_apply_status.setText("已同意");
                tv_apply_status.setTextColor(mContext.getResources().getColor(R.color.textcolor_gray_99));
                layout_button.setVisibility(View.GONE);
                tv_apply_status.setVisibility(View.VISIBLE);
                break;
            case 2:
                tv_apply_status.setText("已拒绝");
                tv_apply_status.setTextColor(mContext.getResources().getColor(R.color.textcolor_cb0653));
                layout_button.setVisibility(View.GONE);
                tv_apply_status.setVisibility(View.VISIBLE);
                break;
        }

        // The callback field is read when the button is tapped, so setOnItemViewClickMixEvent must
        // have been called before a user can press it. getLayoutPosition is also read at tap time,
        // so the reported position is where the row sits at that moment.
        btn_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClickMixEvent.clickEvent(POPConfig.USER_APPLY_STATUS_AGREE, helper.getLayoutPosition(),item);
            }
        });

        btn_refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClickMixEvent.clickEvent(POPConfig.USER_APPLY_STATUS_REFUSE, helper.getLayoutPosition(), item);
            }
        });
    }

    /**
     * Sets the one receiver for both buttons; the receiver tells agree from refuse only by the
     * POPConfig code passed as the first argument.
     */
    public void setOnItemViewClickMixEvent(OnItemViewClickMixEvent onItemViewClickMixEvent) {
        this.onItemViewClickMixEvent = onItemViewClickMixEvent;
    }
}
