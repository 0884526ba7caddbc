/*
 * Lists rose transactions, one RoseRechargeValues per row, showing content as title, the date from
 * Util.longToDate, a signed rose quantity and a status label. A tap anywhere on a row reports its
 * position to the listener set through setOnItemViewClickEvent.
 */
package com.norroza.secret_chat.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.call.OnItemViewClickEvent;
import com.norroza.secret_chat.mine.values.RoseRechargeValues;
import com.norroza.secret_chat.utils.Util;

import java.util.List;

public class UserRoseRechargeDetailsListAdapter extends BaseQuickAdapter<RoseRechargeValues, BaseViewHolder> {

    private OnItemViewClickEvent onItemViewClickEvent;
    private Context mContext;
    private List<RoseRechargeValues> dataList;
    private StringBuffer stringBuffer;

    public UserRoseRechargeDetailsListAdapter(Context context,List<RoseRechargeValues> data) {
        super(R.layout.item_rose_details_list,data);
        this.mContext = context;
        this.dataList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, RoseRechargeValues item) {
        LinearLayout layoutRoot = helper.getView(R.id.layout_root);
        TextView tvRoseTitle = helper.getView(R.id.tv_rose_title);
        TextView tvRoseDate = helper.getView(R.id.tv_rose_date);
        TextView tvRoseMoney = helper.getView(R.id.tv_rose_money);
        TextView tvRoseResult = helper.getView(R.id.tv_rose_result);

        // A new buffer per bind holds the signed amount: operate 1 prints a minus and any other
        // value a plus, so operate 1 with number 5 gives "-5支", and operate 2 with number 20 gives
        // "+20支".
        stringBuffer = new StringBuffer();
        tvRoseTitle.setText(item.getContent());
        tvRoseDate.setText(Util.longToDate(item.getCreate_time()));
        if (item.getOperate() == 1) {
            stringBuffer.append("-");
        } else {
            stringBuffer.append("+");
        }
        stringBuffer.append(item.getNumber());
        stringBuffer.append("支");

        tvRoseMoney.setText(stringBuffer.toString());

        // Status 1 shows "未支付" (unpaid) and status 2 shows "交易成功" (transaction succeeded); other
        // values leave the result text unchanged.
        switch (item.getStatus()) {
            case 1:
                tvRoseResult.setText("未支付");
                break;

            case 2:
                tvRoseResult.setText("交易成功");
                break;
        }

        layoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time; setOnItemViewClickEvent must be called before
                // any tap because the listener is used without a null check.
                onItemViewClickEvent.clickEvent(helper.getLayoutPosition());
            }
        });
    }

    public void setOnItemViewClickEvent(OnItemViewClickEvent onItemViewClickEvent) {
        this.onItemViewClickEvent = onItemViewClickEvent;
    }
}
