/*
 * Shows ProfessionalRangeValues in item_select_age rows via BaseQuickAdapter, with the selected
 * item's name in the highlight color and the rest in gray. A tap clears the selected flag on all
 * items of the constructor's list and marks the tapped one. It then reports the row's layout
 * position to the OnItemViewClickEvent and redraws every row, so only the tapped item stays
 * selected.
 */
package com.norroza.secret_chat.mine.personal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.call.OnItemViewClickEvent;
import com.norroza.secret_chat.mine.values.ProfessionalRangeValues;

import java.util.List;

public class SelectProfessionalAdapter extends BaseQuickAdapter<ProfessionalRangeValues, BaseViewHolder> {

    private Context mContext;
    /**
     * The same list handed to BaseQuickAdapter; the click handler walks it to clear other
     * selections, so it has to be the list whose items are shown.
     */
    private List<ProfessionalRangeValues> dataList;
    private OnItemViewClickEvent onItemViewClickEvent;

    public SelectProfessionalAdapter(Context context,List<ProfessionalRangeValues> dataList) {
        super(R.layout.item_select_age, dataList);
        this.mContext = context;
        this.dataList = dataList;
    }
    @Override
    protected void convert(BaseViewHolder helper, ProfessionalRangeValues item) {
        LinearLayout layoutRoot = helper.getView(R.id.layout_root);
        TextView name = helper.getView(R.id.tv_text);
        if (!TextUtils.isEmpty(item.getName())) {
            name.setText(item.getName());
        }

        if(item.isSelected()){
            name.setTextColor(mContext.getResources().getColor(R.color.textcolor_fa736d));
        }else{
            name.setTextColor(mContext.getResources().getColor(R.color.textcolor_gray_99));
        }

        layoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (ProfessionalRangeValues temp: dataList) {
                    temp.setSelected(false);
                }
                item.setSelected(true);

                // The listener is told before notifyDataSetChanged, so it sees the updated flags
                // while the rows still show the old colors.
                onItemViewClickEvent.clickEvent(helper.getLayoutPosition());

                notifyDataSetChanged();

            }
        });

    }

    public void setOnItemViewClickEvent(OnItemViewClickEvent onItemViewClickEvent) {
        this.onItemViewClickEvent = onItemViewClickEvent;
    }

}
