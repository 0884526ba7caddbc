/*
 * Presents rose purchase options as a single-choice list, each row showing a price in yuan and a
 * rose count and highlighted while its item is selected. A tap clears the selection flag on every
 * item in dataList, sets it on the tapped item, rebinds all rows and then reports the position to
 * the listener. Selection state lives in the items themselves, so convert only mirrors it.
 */
package com.norroza.secret_chat.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.call.OnItemViewClickEvent;
import com.norroza.secret_chat.mine.values.RoseOrVipRechargeOptionsValues;

import java.util.List;

public class UserRosePriceListAdapter extends BaseQuickAdapter<RoseOrVipRechargeOptionsValues, BaseViewHolder> {

    private OnItemViewClickEvent onItemViewClickEvent;
    private Context mContext;
    private List<RoseOrVipRechargeOptionsValues> dataList;

    public UserRosePriceListAdapter(Context context, List<RoseOrVipRechargeOptionsValues> data) {
        super(R.layout.item_rose_price_list,data);
        this.mContext = context;
        this.dataList = data;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final RoseOrVipRechargeOptionsValues item) {
        LinearLayout layoutRoot = helper.getView(R.id.layout_root);
        TextView tvRosePrice = helper.getView(R.id.tv_rose_price);
        TextView tvRoseNum = helper.getView(R.id.tv_rose_num);

        if (!TextUtils.isEmpty(item.getMoney())) {
            // Money "6" is shown as "6元"; the rose count is always written, so number 60 becomes
            // "60支玫瑰".
            tvRosePrice.setText(item.getMoney()+"元");
        }
        tvRoseNum.setText(item.getNumber()+"支玫瑰");

        // Both branches set both text colours and the background, so a recycled row drops the
        // previous row's highlight.
        if (item.isSelected()) {
            tvRosePrice.setTextColor(mContext.getResources().getColor(R.color.textcolor_cb0653));
            tvRoseNum.setTextColor(mContext.getResources().getColor(R.color.textcolor_cb0653));
            layoutRoot.setBackground(mContext.getResources().getDrawable(R.drawable.bg_null_white_cb0653_5));
        } else {
            tvRosePrice.setTextColor(mContext.getResources().getColor(R.color.bgColor_black));
            tvRoseNum.setTextColor(mContext.getResources().getColor(R.color.textcolor_gray_66));
            layoutRoot.setBackground(mContext.getResources().getDrawable(R.drawable.bg_null_white_e9e9e9_5));
        }

        layoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag first leaves the tapped item as the only selected one in
                // dataList, and notifyDataSetChanged rebinds all rows so the old highlight
                // disappears. The listener runs last and sees the updated flags; it must be set
                // beforehand because the call is not null-checked.
                for (RoseOrVipRechargeOptionsValues values : dataList) {
                    values.setSelected(false);
                }
                item.setSelected(true);
                notifyDataSetChanged();
                onItemViewClickEvent.clickEvent(helper.getLayoutPosition());
            }
        });
    }

    public void setOnItemViewClickEvent(OnItemViewClickEvent onItemViewClickEvent) {
        this.onItemViewClickEvent = onItemViewClickEvent;
    }
}
