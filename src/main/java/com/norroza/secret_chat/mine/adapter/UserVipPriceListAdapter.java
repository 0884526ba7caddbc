/*
 * Shows VIP plan options as a single-choice list: each row has a day count, a price and a derived
 * price per day, and is highlighted when its item is selected. The selection flag lives in the
 * data items themselves. A click clears every item's flag, marks the tapped one, rebinds the whole
 * list so colors follow the flags, then reports the position through the OnItemViewClickEvent
 * callback.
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

import java.math.BigDecimal;
import java.util.List;

public class UserVipPriceListAdapter extends BaseQuickAdapter<RoseOrVipRechargeOptionsValues, BaseViewHolder> {

    /**
     * Walked by the click handler to clear every option's selected flag.
     */
    private List<RoseOrVipRechargeOptionsValues> dataList;
    private Context mContext;
    private OnItemViewClickEvent onItemViewClickEvent;

    public UserVipPriceListAdapter(Context mContext, List<RoseOrVipRechargeOptionsValues> dataList) {
        super(R.layout.item_vip_price_list, dataList);
        this.mContext = mContext;
        this.dataList = dataList;
    }

    //回调接口
    public void setOnItemViewClickEvent(OnItemViewClickEvent onItemViewClickEvent) {
        this.onItemViewClickEvent = onItemViewClickEvent;
    }

    @Override
    protected void convert(BaseViewHolder helper, RoseOrVipRechargeOptionsValues item) {
        LinearLayout rootLayout = helper.getView(R.id.layout_root);
        TextView daysText = helper.getView(R.id.tv_vip_days);
        TextView pricePerDayText = helper.getView(R.id.tv_vip_price_per_day);
        TextView priceText = helper.getView(R.id.tv_vip_price);

        if (!TextUtils.isEmpty(item.getMoney())) {
            priceText.setText(item.getMoney() + "元");
        }
        // The day count is shown even when it is 0; only the per-day price is skipped then.
        daysText.setText(item.getNumber() + "天");
        // The zero check keeps BigDecimal.divide from throwing ArithmeticException, and money must
        // parse as a plain decimal string for the BigDecimal constructor.
        if (!TextUtils.isEmpty(item.getMoney()) && item.getNumber() != 0) {
            BigDecimal price = new BigDecimal(item.getMoney());
            // Example: money "10" over 6 days is 1.666..., which rounds half up at two places to
            // "1.67元/天".
            BigDecimal days = new BigDecimal(item.getNumber());
            //保留2位小数，四舍五入
            pricePerDayText.setText(price.divide(days, 2, BigDecimal.ROUND_HALF_UP) + "元/天");
        }
        // Colors and background are set in both branches so a recycled row never keeps a previous
        // row's highlight.
        if (item.isSelected()) {
            daysText.setTextColor(mContext.getResources().getColor(R.color.textcolor_cb0653));
            pricePerDayText.setTextColor(mContext.getResources().getColor(R.color.textcolor_cb0653));
            priceText.setTextColor(mContext.getResources().getColor(R.color.textcolor_cb0653));
            rootLayout.setBackground(mContext.getResources().getDrawable(R.drawable.bg_null_white_cb0653_5));
        } else {
            daysText.setTextColor(mContext.getResources().getColor(R.color.bgColor_black));
            pricePerDayText.setTextColor(mContext.getResources().getColor(R.color.textcolor_gray_66));
            priceText.setTextColor(mContext.getResources().getColor(R.color.bgColor_black));
            rootLayout.setBackground(mContext.getResources().getDrawable(R.drawable.bg_null_white_e9e9e9_5));
        }

        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This loop variable shadows the bound item only inside the loop; the
                // setSelected(true) after it acts on the row's captured item.
                for (RoseOrVipRechargeOptionsValues item : dataList) {
                    item.setSelected(false);
                }
                item.setSelected(true);
                // Every row is rebound so the previously selected row, wherever it is, is
                // repainted as unselected.
                notifyDataSetChanged();
                //回调方法
                onItemViewClickEvent.clickEvent(helper.getLayoutPosition());
            }
        });
    }

}
