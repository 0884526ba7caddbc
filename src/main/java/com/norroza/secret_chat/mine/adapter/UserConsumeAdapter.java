/*
 * Binds rows of the user's consumption records. Each row shows the record's content as a title,
 * the creation time formatted by Util.getDateTime, a signed amount and a status label. The sign
 * comes from getOperate and the label from getStatus.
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
import com.norroza.secret_chat.mine.values.ConsumeValues;
import com.norroza.secret_chat.utils.Util;

import java.util.List;

/**
 * 用户消费记录
 *
 */
public class UserConsumeAdapter extends BaseQuickAdapter<ConsumeValues, BaseViewHolder> {
    private Context mContext;
    private List<ConsumeValues> dataList;
    private OnItemViewClickEvent onItemViewClickEvent;
    private StringBuffer stringBuffer;

    public UserConsumeAdapter(Context mContext, List<ConsumeValues> dataList) {
        super(R.layout.item_consume_list, dataList);
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ConsumeValues values) {
        final LinearLayout layoutRoot = helper.getView(R.id.layout_root);
        final TextView tvTitle = helper.getView(R.id.tv_consume_title);
        final TextView tvDate = helper.getView(R.id.tv_consume_date);
        final TextView tvMoney = helper.getView(R.id.tv_consume_money);
        final TextView tvResult = helper.getView(R.id.tv_consume_result);

        // The title is set only for non-empty content.
        if (!TextUtils.isEmpty(values.getContent())) {
            tvTitle.setText(values.getContent());
        }

        tvDate.setText(Util.getDateTime(values.getCreate_time()));

        // Example: operate 1 with money "10" shows "-" followed by Util.getAmountDouStr("10"); any
        // other operate value shows "+". Empty money sets empty text.
        if (!TextUtils.isEmpty(values.getMoney())) {
            // A fresh buffer for each row keeps the previous row's amount out of this one.
            stringBuffer = new StringBuffer();

            if (values.getOperate() == 1) {
                stringBuffer.append("-");
            } else {
                stringBuffer.append("+");
            }

            stringBuffer.append(Util.getAmountDouStr(values.getMoney()));
            tvMoney.setText(stringBuffer.toString());
        } else {
            tvMoney.setText("");
        }

        // Status 1 shows pending and 3 shows failed; every other value, including 0 and 2, shows
        // success.
        if (values.getStatus() == 1) {
            tvResult.setText("待处理");
        } else if (values.getStatus() == 3) {
            tvResult.setText("交易失败");
        } else {
            tvResult.setText("交易成功");
        }

        layoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    public void setOnItemViewClickEvent(OnItemViewClickEvent onItemViewClickEvent) {
        this.onItemViewClickEvent = onItemViewClickEvent;
    }
}
