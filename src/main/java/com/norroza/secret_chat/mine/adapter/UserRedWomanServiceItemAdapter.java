/*
 * Draws one order row inside a service card: the item's avatar and friend avatar side by side, the
 * creation date from Util.longToDate and a success or failure label. UserRedWomanServiceAdapter
 * creates a new instance of this adapter for each card it binds, passing that card's getLive()
 * list.
 */
package com.norroza.secret_chat.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.call.OnItemViewClickEvent;
import com.norroza.secret_chat.mine.values.RedWomanServiceItemValues;
import com.norroza.secret_chat.utils.Util;
import com.norroza.secret_chat.widget.CircleImageView;

import java.util.List;

public class UserRedWomanServiceItemAdapter extends BaseQuickAdapter<RedWomanServiceItemValues,BaseViewHolder> {

    private OnItemViewClickEvent onItemViewClickEvent;
    private Context mContext;
    private List<RedWomanServiceItemValues> dataList;

    public UserRedWomanServiceItemAdapter(Context context,List<RedWomanServiceItemValues> data) {
        super(R.layout.item_user_red_woman_service_list_item,data);
        this.mContext = context;
        this.dataList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, RedWomanServiceItemValues item) {
        TextView tvOrderDate = helper.getView(R.id.tv_order_date);
        CircleImageView imgUserAvatar = helper.getView(R.id.img_user_avatar);
        CircleImageView imgUserAvatar2 = helper.getView(R.id.img_user_avatar2);
        TextView tvOrderStatus = helper.getView(R.id.tv_order_status);

        // Both avatar loads use icon_user_avatar as placeholder and as error image, so a missing
        // picture still leaves a round default icon.
        Glide.with(mContext)
                .asBitmap()
                .load(item.getAvatar())
                .error(R.mipmap.icon_user_avatar)
                .placeholder(R.mipmap.icon_user_avatar)
                .into(imgUserAvatar);

        Glide.with(mContext)
                .asBitmap()
                .load(item.getFriend_avatar())
                .error(R.mipmap.icon_user_avatar)
                .placeholder(R.mipmap.icon_user_avatar)
                .into(imgUserAvatar2);
        tvOrderDate.setText(Util.longToDate(item.getCreate_time()));
        // Success 1 shows "牵手成功" in textcolor_cb0653, while any other value shows "牵手失败" in
        // textcolor_gray_99; both branches set text and colour, so a recycled row never keeps the
        // other state's colour.
        if (item.getSuccess() == 1) {
            tvOrderStatus.setTextColor(mContext.getResources().getColor(R.color.textcolor_cb0653));
            tvOrderStatus.setText("牵手成功");
        } else {
            tvOrderStatus.setTextColor(mContext.getResources().getColor(R.color.textcolor_gray_99));
            tvOrderStatus.setText("牵手失败");
        }
    }

    public void setOnItemViewClickEvent(OnItemViewClickEvent onItemViewClickEvent) {
        this.onItemViewClickEvent = onItemViewClickEvent;
    }
}
