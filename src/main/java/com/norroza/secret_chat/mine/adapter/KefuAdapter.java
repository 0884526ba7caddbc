/*
 * Lists entries by name using the item_customer_online_phone layout. A tap on a row's root view
 * reports that row's current layout position to the listener registered with
 * setOnItemViewClickEvent. The handler calls the listener with no null check, so one must be set
 * before rows can be tapped.
 */
package com.norroza.secret_chat.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.call.OnItemViewClickEvent;
import com.norroza.secret_chat.mine.values.KefuValues;

import java.util.List;

public class KefuAdapter extends BaseQuickAdapter<KefuValues, BaseViewHolder> {

    private Context mContext;
    private List<KefuValues> dataList;
    private OnItemViewClickEvent onItemViewClickEvent;

    public KefuAdapter(Context mContext, List<KefuValues> dataList) {
        super(R.layout.item_customer_online_phone, dataList);
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final KefuValues values) {
        View view = helper.getView(R.id.layout_root);
        TextView tvCustomerName = helper.getView(R.id.tv_customer_name);

        tvCustomerName.setText(values.getName());

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read at tap time, so the index matches the row's current
                // place in the list and not its place when it was bound.
                onItemViewClickEvent.clickEvent(helper.getLayoutPosition());
            }
        });
    }

    public void setOnItemViewClickEvent(OnItemViewClickEvent onItemViewClickEvent) {
        this.onItemViewClickEvent = onItemViewClickEvent;
    }


}
