/*
 * Lays out SpecialRemarkValues as tag-style rows from item_remarks_list. A selected title is drawn
 * white on a red rounded background, and an unselected one black on a white outlined background.
 * Unlike the single-choice adapters, a tap toggles only the tapped item's selected flag, so any
 * number of remarks can be selected together. After toggling, it rebinds every row and then passes
 * the row's layout position to OnItemViewClickEvent.
 */
package com.norroza.secret_chat.mine.personal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.call.OnItemViewClickEvent;
import com.norroza.secret_chat.mine.personal.values.SpecialRemarkValues;

import java.util.List;

public class SpecialRemarkAdapter extends BaseQuickAdapter<SpecialRemarkValues, BaseViewHolder> {

    private Context mContext;
    private List<SpecialRemarkValues> dataList;
    private OnItemViewClickEvent onItemViewClickEvent;

    public SpecialRemarkAdapter(Context context,List<SpecialRemarkValues> dataList) {
        super(R.layout.item_remarks_list, dataList);
        this.mContext = context;
        this.dataList = dataList;
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialRemarkValues item) {
        TextView tv_remarkName = helper.getView(R.id.tv_remark_name);

        if(!TextUtils.isEmpty(item.getTitle())){
            tv_remarkName.setText(item.getTitle());
        }

        if(item.isSelected()){
            tv_remarkName.setTextColor(mContext.getResources().getColor(R.color.bgColor_white));
            tv_remarkName.setBackground(mContext.getResources().getDrawable(R.drawable.bg_round_red_e97b72_5dp));
        }else{
            tv_remarkName.setTextColor(mContext.getResources().getColor(R.color.bgColor_black));
            tv_remarkName.setBackground(mContext.getResources().getDrawable(R.drawable.bg_null_white_999999_8));
        }

        // The listener sits on the text view, not the whole row, so only taps on the label toggle
        // the remark.
        tv_remarkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(item.isSelected()){
                    item.setSelected(false);
                }else{
                    item.setSelected(true);
                }
                notifyDataSetChanged();

                // Runs after the flag has flipped; for example, a first tap on an unselected
                // remark reports its position with isSelected() already true.
                onItemViewClickEvent.clickEvent(helper.getLayoutPosition());

            }
        });

    }

    public void setOnItemViewClickEvent(OnItemViewClickEvent onItemViewClickEvent) {
        this.onItemViewClickEvent = onItemViewClickEvent;
    }

}
