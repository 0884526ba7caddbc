/*
 * Shows search results grouped into titled sections, each holding a nested vertical list built by
 * MessageSearchItemAdapter. Clicks from the nested list and from a section's "more" row go to one
 * listener, both tagged with the section's layout position. A nested click sends
 * SEARCH_MESSAGE_CHAT with the clicked item, and a "more" click sends SEARCH_MESSAGE_MORE with the
 * whole section. The listener has to be set with setOnItemViewClickMixEvent before any click,
 * because the handlers call it without a check.
 */
package com.norroza.secret_chat.chat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.POPConfig;
import com.norroza.secret_chat.call.OnItemViewClickMixEvent;
import com.norroza.secret_chat.chat.values.MessageSearchSortValues;

import java.util.List;

public class MessageSearchAdapter extends BaseQuickAdapter<MessageSearchSortValues, BaseViewHolder> {

    private List<MessageSearchSortValues> dataList;
    private Context mContext;
    private OnItemViewClickMixEvent onItemViewClickMixEvent;
    public MessageSearchAdapter(Context context, List<MessageSearchSortValues> data) {
        super(R.layout.item_message_search_list,data);
        mContext = context;
        dataList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageSearchSortValues item) {
        LinearLayout layoutMore = helper.getView(R.id.layout_more);
        TextView tvTitle = helper.getView(R.id.tv_title);
        RecyclerView rvData = helper.getView(R.id.rv_data);

        // An empty title leaves whatever text the view already has.
        if (!TextUtils.isEmpty(item.getTitle())){
            tvTitle.setText(item.getTitle());
        }

        // The nested list sits inside this row, so its own nested scrolling is turned off and
        // scrolling stays with the outer list.
        rvData.setNestedScrollingEnabled(false);
        rvData.setHasFixedSize(true);

        // A new nested adapter is built on every bind, so a recycled row always shows the current
        // section's items, capped at three by MessageSearchItemAdapter.
        MessageSearchItemAdapter adapter = new MessageSearchItemAdapter(mContext, item.getDataList());
        rvData.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvData.setAdapter(adapter);
        // 40019: an item of the nested list was clicked
        adapter.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int type,int position, Object data) {
                // The inner type and position are dropped. The caller gets the section's position,
                // and data carries the clicked MessageSearchItemValues.
                onItemViewClickMixEvent.clickEvent(POPConfig.SEARCH_MESSAGE_CHAT,helper.getLayoutPosition(),data);
            }
        });

        // 40020: the "more" row of a section was clicked
        layoutMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the section itself so the receiver gets all of that section's entries,
                // not just the three shown.
                onItemViewClickMixEvent.clickEvent(POPConfig.SEARCH_MESSAGE_MORE,helper.getLayoutPosition(),item);
            }
        });

    }


    public void setOnItemViewClickMixEvent(OnItemViewClickMixEvent onItemViewClickMixEvent) {
        this.onItemViewClickMixEvent = onItemViewClickMixEvent;
    }
}
