/*
 * Shows report reasons as tappable labels that toggle a selected flag on each item. A tap flips
 * the flag, redraws every row, then tells the listener the tapped position. Selections are
 * independent, so several reasons can be selected at once, and the caller reads the flags from the
 * data.
 */
package com.norroza.secret_chat.chat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.call.OnItemViewClickEvent;
import com.norroza.secret_chat.chat.values.ReportReasonValues;

import java.util.List;

public class ReportReasonAdapter extends BaseQuickAdapter<ReportReasonValues, BaseViewHolder> {

    private List<ReportReasonValues> dataList;
    private Context mContext;
    private OnItemViewClickEvent onItemViewClickEvent;
    public ReportReasonAdapter(Context context, List<ReportReasonValues> data) {
        super(R.layout.item_report_reason_list, data);
        mContext = context;
        dataList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportReasonValues item) {
        TextView tvReasonName = helper.getView(R.id.tv_reason_name);

        if (!TextUtils.isEmpty(item.getTitle())){
            tvReasonName.setText(item.getTitle());
        }

        // Both branches set the background and text colour, so a recycled label never keeps the
        // look of the other state.
        if (item.isSelected()){
            tvReasonName.setBackground(mContext.getResources().getDrawable(R.drawable.bg_round_red_e97b72_5dp));
            tvReasonName.setTextColor(mContext.getResources().getColor(R.color.bgColor_white));
        }else {
            tvReasonName.setBackground(mContext.getResources().getDrawable(R.drawable.bg_null_white_999999_5));
            tvReasonName.setTextColor(mContext.getResources().getColor(R.color.textcolor_gray_33));
        }

        tvReasonName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isSelected()){
                    item.setSelected(false);
                }else {
                    item.setSelected(true);
                }

                // Redraws all rows; the tapped row's new style comes from the flag set just above.
                notifyDataSetChanged();

                // The listener must be set before any tap, because it is called without a check.
                onItemViewClickEvent.clickEvent(helper.getLayoutPosition());
            }
        });
    }


    public void setOnItemViewClickEvent(OnItemViewClickEvent onItemViewClickEvent) {
        this.onItemViewClickEvent = onItemViewClickEvent;
    }
}
