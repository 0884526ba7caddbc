/*
 * Binds each SpecialRemarkValues item to one item_user_home_remarks_list row, where the only field
 * shown is its name in tv_remark_name; BaseQuickAdapter calls convert once for every row it binds.
 */
package com.norroza.secret_chat.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.call.OnItemViewClickEvent;
import com.norroza.secret_chat.mine.personal.values.SpecialRemarkValues;

import java.util.List;

public class UserHomeSpecialRemarkAdapter extends BaseQuickAdapter<SpecialRemarkValues, BaseViewHolder> {

    private OnItemViewClickEvent onItemViewClickEvent;
    private Context mContext;
    private List<SpecialRemarkValues> dataList;

    /**
     * The same list is handed to the base adapter for display and kept in dataList.
     */
    public UserHomeSpecialRemarkAdapter(Context context,List<SpecialRemarkValues> data) {
        super(R.layout.item_user_home_remarks_list,data);
        this.mContext = context;
        this.dataList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialRemarkValues item) {
        TextView tvRemarkName = helper.getView(R.id.tv_remark_name);


        // A null or empty name skips setText, so nothing is written to the text view for that row.
        if (!TextUtils.isEmpty(item.getName())) {
            tvRemarkName.setText(item.getName());
        }

    }

    public void setOnItemViewClickEvent(OnItemViewClickEvent onItemViewClickEvent) {
        this.onItemViewClickEvent = onItemViewClickEvent;
    }
}
