/*
 * Binds one fan row with an avatar, a name, a signature and a follow button whose label depends on
 * the follow state. Taps pass to the OnItemViewClickMixEvent given through the setter, with an
 * event type, the row's layout position and the item, so the setter must run before any tap. The
 * adapter never changes the follow state itself; after a follow, the caller must update the item
 * and rebind before the label changes.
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
import com.norroza.secret_chat.mine.values.UserFansValues;
import com.norroza.secret_chat.widget.CircleImageView;

import java.util.List;

public class UserFansAdapter extends BaseQuickAdapter<UserFansValues, BaseViewHolder> {

    private Context mContext;
    private List<UserFansValues> dataList;

    private OnItemViewClickMixEvent onItemViewClickMixEvent;

    public UserFansAdapter(Context mContext, List<UserFansValues> dataList) {
        super(R.layout.item_user_fans_list, dataList);

        this.mContext = mContext;
        this.dataList = dataList;
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserFansValues item) {
        LinearLayout layoutRoot = helper.getView(R.id.layout_root);
        CircleImageView imgAvatar = helper.getView(R.id.img_user_avatar);
        TextView tvNickName = helper.getView(R.id.tv_user_nick_name);
        TextView tvSpecialRemarks = helper.getView(R.id.tv_user_special_remarks);
        TextView btnFocus = helper.getView(R.id.btn_focus);

        // The default avatar serves as both placeholder and error image, so a failed load still
        // shows a picture.
        Glide.with(mContext)
                .asBitmap()
                .load(item.getAvatar())
                .error(R.mipmap.icon_user_avatar)
                .placeholder(R.mipmap.icon_user_avatar)
                .into(imgAvatar);

        // Empty names and signatures clear the text, so a recycled row shows nothing from its
        // previous user.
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

        // Only states 0 and 1 set the button. Any other value has no case, so a recycled view
        // keeps the text and color from its last bind.
        switch (item.getFollow()){
            case 0://未关注
                btnFocus.setTextColor(mContext.getResources().getColor(R.color.textcolor_cb0653));
                btnFocus.setText("关注");
                break;
            case 1://双方相互关注
                btnFocus.setTextColor(mContext.getResources().getColor(R.color.textcolor_gray_99));
                btnFocus.setText("已互关");
                break;
        }

        btnFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A mutual follow (state 1) sends no event, so tapping that label does nothing.
                // State 0 and any other value send USER_TODO_USER_FOCUS.
                if(item.getFollow() == 1){
                    return;
                }

                onItemViewClickMixEvent.clickEvent(POPConfig.USER_TODO_USER_FOCUS, helper.getLayoutPosition(), item);
            }
        });
        imgAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Avatar taps send USER_TODO_USER_DETAILS whatever the follow state is.
                onItemViewClickMixEvent.clickEvent(POPConfig.USER_TODO_USER_DETAILS, helper.getLayoutPosition(), item);
            }
        });
    }

    public void setOnItemViewClickMixEvent(OnItemViewClickMixEvent onItemViewClickMixEvent) {
        this.onItemViewClickMixEvent = onItemViewClickMixEvent;
    }
}
