/*
 * Binds one row for a followed user: an avatar, a name, a signature and a cancel button. Both taps
 * go to the OnItemViewClickMixEvent given through the setter, which must be set before any tap,
 * with the event type, the row's layout position and the item. Unlike the fans list, this row has
 * no follow state, so every row shows the same button.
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
import com.norroza.secret_chat.base.POPConfig;
import com.norroza.secret_chat.call.OnItemViewClickMixEvent;
import com.norroza.secret_chat.mine.values.UserFocusValues;
import com.norroza.secret_chat.widget.CircleImageView;

import java.util.List;

public class UserFocusAdapter extends BaseQuickAdapter<UserFocusValues, BaseViewHolder> {

    private Context mContext;
    private List<UserFocusValues> dataList;

    private OnItemViewClickMixEvent onItemViewClickMixEvent;

    public UserFocusAdapter(Context mContext, List<UserFocusValues> dataList) {
        super(R.layout.item_user_focus_list, dataList);

        this.mContext = mContext;
        this.dataList = dataList;
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserFocusValues item) {
        LinearLayout layoutRoot = helper.getView(R.id.layout_root);
        CircleImageView imgAvatar = helper.getView(R.id.img_user_avatar);
        TextView tvNickName = helper.getView(R.id.tv_user_nick_name);
        TextView tvSpecialRemarks = helper.getView(R.id.tv_user_special_remarks);
        TextView btnCancelFocus = helper.getView(R.id.btn_cancel_focus);

        // Placeholder and error both use the default avatar, so a failed load still shows a
        // picture.
        Glide.with(mContext)
                .asBitmap()
                .load(item.getAvatar())
                .error(R.mipmap.icon_user_avatar)
                .placeholder(R.mipmap.icon_user_avatar)
                .into(imgAvatar);

        // Empty names and signatures clear the text, so a recycled row shows nothing from its last
        // user.
        if(!TextUtils.isEmpty(item.getName())){
            tvNickName.setText(item.getName());
        }else {
            tvNickName.setText("");
        }

        if(!TextUtils.isEmpty(item.getSign())){
            tvSpecialRemarks.setText(item.getSign());
        }else {
            tvSpecialRemarks.setText("");
        }

        btnCancelFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel button sends USER_TODO_USER_FOCUS, the same type the fans list uses
                // for its follow button, and it sends it for every row without checking any state.
                onItemViewClickMixEvent.clickEvent(POPConfig.USER_TODO_USER_FOCUS, helper.getLayoutPosition(), item);
            }
        });
        imgAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Avatar taps send USER_TODO_USER_DETAILS with the item, the same as in the fans
                // list.
                onItemViewClickMixEvent.clickEvent(POPConfig.USER_TODO_USER_DETAILS, helper.getLayoutPosition(), item);
            }
        });
    }

    public void setOnItemViewClickMixEvent(OnItemViewClickMixEvent onItemViewClickMixEvent) {
        this.onItemViewClickMixEvent = onItemViewClickMixEvent;
    }
}
