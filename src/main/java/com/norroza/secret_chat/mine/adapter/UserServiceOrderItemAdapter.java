/*
 * Renders the entries of one service order, and UserServiceOrderAdapter uses it for each row's
 * inner list. Each row shows both avatars, the creation time through Util.longToDate, and a
 * colored success or failure status. The color is set on every bind, so recycled rows stay
 * correct.
 */
package com.norroza.secret_chat.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.call.OnItemViewClickEvent;
import com.norroza.secret_chat.mine.values.UserServiceOrderItemValues;
import com.norroza.secret_chat.utils.Util;
import com.norroza.secret_chat.widget.CircleImageView;

import java.util.List;

public class UserServiceOrderItemAdapter extends BaseQuickAdapter<UserServiceOrderItemValues, BaseViewHolder> {

    private List<UserServiceOrderItemValues> dataList;
    private Context mContext;
    //回调
    private OnItemViewClickEvent onItemViewClickEvent;

    public UserServiceOrderItemAdapter(Context mContext, List<UserServiceOrderItemValues> dataList) {
        super(R.layout.item_user_service_order_list_item, dataList);
        this.mContext = mContext;
        this.dataList = dataList;
    }

    //回调接口
    public void setOnItemViewClickEvent(OnItemViewClickEvent onItemViewClickEvent) {
        this.onItemViewClickEvent = onItemViewClickEvent;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserServiceOrderItemValues item) {
        TextView dateText = helper.getView(R.id.tv_order_date);
        CircleImageView avatarImage = helper.getView(R.id.img_user_avatar);
        CircleImageView friendAvatarImage = helper.getView(R.id.img_user_avatar2);
        TextView statusText = helper.getView(R.id.tv_order_status);

        // Glide uses the default avatar as placeholder and when loading fails.
        Glide.with(mContext).asBitmap().load(item.getAvatar()).error(R.mipmap.icon_user_avatar).placeholder(R.mipmap.icon_user_avatar).into(avatarImage);
        Glide.with(mContext).asBitmap().load(item.getFriend_avatar()).error(R.mipmap.icon_user_avatar).placeholder(R.mipmap.icon_user_avatar).into(friendAvatarImage);

        // Same create_time field as the other order adapters, formatted here with longToDate.
        dateText.setText(Util.longToDate(item.getCreate_time()));
        // Text color is set in both branches so a recycled row that showed a success cannot keep
        // the highlight color when it now shows a failure.
        if (item.getSuccess() == 1) {
            statusText.setTextColor(mContext.getResources().getColor(R.color.textcolor_cb0653));
            statusText.setText("牵手成功");
        } else {
            statusText.setTextColor(mContext.getResources().getColor(R.color.textcolor_gray_99));
            statusText.setText("牵手失败");
        }
    }

}
