/*
 * Shows age ranges as text rows with single selection. A tap clears the selected flag on every
 * entry in the list, marks the tapped one and refreshes all rows. Rebinding the selected row then
 * reports its position to the OnItemViewClickEvent listener, which must be set before any row
 * binds.
 */
package com.norroza.secret_chat.index.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.call.OnItemViewClickEvent;
import com.norroza.secret_chat.index.values.AgeRangeValues;

import java.util.List;

public class SelectAgeRangeAdapter extends BaseQuickAdapter<AgeRangeValues, BaseViewHolder> {

    private Context mContext;
    private List<AgeRangeValues> dataList;

    private OnItemViewClickEvent onItemViewClickEvent;

    public SelectAgeRangeAdapter(Context mContext, List<AgeRangeValues> dataList) {
        super(R.layout.item_select_age, dataList);
        this.mContext = mContext;
        this.dataList = dataList;
    }

    public void setAgeRange(List<AgeRangeValues> list) {
        // Appends to the list passed to the constructor, keeping existing entries, then refreshes
        // every row.
        this.dataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, AgeRangeValues item) {
        LinearLayout layoutRoot = helper.getView(R.id.layout_root);
        TextView ageText = helper.getView(R.id.tv_text);

        if (!TextUtils.isEmpty(item.getAge())) {
            ageText.setText(item.getAge() + "岁");
        }

        // The callback fires here, during binding, not in the tap handler. So it also runs
        // whenever a selected row is rebound for any reason, such as scrolling back into view.
        if (item.isSelected()) {
            ageText.setTextColor(mContext.getResources().getColor(R.color.textcolor_fa736d));
            onItemViewClickEvent.clickEvent(helper.getLayoutPosition());
        } else {
            ageText.setTextColor(mContext.getResources().getColor(R.color.textcolor_gray_99));
        }

        layoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing every flag first keeps at most one entry selected.
                for (AgeRangeValues values : dataList) {
                    values.setSelected(false);
                }
                item.setSelected(true);
                notifyDataSetChanged();
            }
        });
    }

    public void setOnItemViewClickEvent(OnItemViewClickEvent onItemViewClickEvent) {
        this.onItemViewClickEvent = onItemViewClickEvent;
    }
}
