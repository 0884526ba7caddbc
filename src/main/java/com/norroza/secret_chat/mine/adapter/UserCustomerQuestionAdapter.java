/*
 * Lists suggested question titles inside a system message of the customer-service chat. A tap on a
 * title reports that row's layout position to the registered listener; UserCustomerAdapter
 * registers one that forwards it to its own listener. The listener must be set before rows are
 * tapped, since the click handler uses it without a null check.
 */
package com.norroza.secret_chat.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.call.OnItemViewClickEvent;
import com.norroza.secret_chat.mine.values.CustomerOnlineQuestionValues;

import java.util.List;

public class UserCustomerQuestionAdapter extends BaseQuickAdapter<CustomerOnlineQuestionValues, BaseViewHolder> {
    private Context mContext;
    private List<CustomerOnlineQuestionValues> dataList;
    private OnItemViewClickEvent onItemViewClickEvent;

    public UserCustomerQuestionAdapter(Context mContext, List<CustomerOnlineQuestionValues> dataList) {
        super(R.layout.item_customer_online_question, dataList);
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CustomerOnlineQuestionValues values) {
        TextView tvQuestionName = helper.getView(R.id.tv_question_name);

        // The title is set only when it is non-empty.
        if (!TextUtils.isEmpty(values.getTitle())) {
            tvQuestionName.setText(values.getTitle());
        }

        tvQuestionName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is read at tap time and counts within this question list only,
                // starting at 0 for the first question.
                onItemViewClickEvent.clickEvent(helper.getLayoutPosition());
            }
        });
    }

    public void setOnItemViewClickEvent(OnItemViewClickEvent onItemViewClickEvent) {
        this.onItemViewClickEvent = onItemViewClickEvent;
    }

}
