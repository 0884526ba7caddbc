/*
 * Lists every item of one search-result section passed from MessageSearchActivity and opens a chat
 * when an item is tapped. initialize reads the section from the "messageSearchSortValues" extra,
 * binds its item list to the adapter in a vertical list and sets the tap listener. Only the chat
 * tap type is handled. It chooses a Rong IM private or group chat from the item's ids.
 */
package com.norroza.secret_chat.chat.activity;

import android.content.Intent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity;
import com.norroza.secret_chat.base.POPConfig;
import com.norroza.secret_chat.call.OnItemViewClickMixEvent;
import com.norroza.secret_chat.chat.adapter.MessageSearchMoreAdapter;
import com.norroza.secret_chat.chat.values.MessageSearchItemValues;
import com.norroza.secret_chat.chat.values.MessageSearchSortValues;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

public class MessageSearchMoreActivity extends BaseActivity {
    @BindView(R.id.rv_result)
    RecyclerView rvResult;
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;
    private MessageSearchMoreAdapter messageSearchAdapter;
    /**
     * Replaced by the section's item list in initialize; stays empty when there is no intent.
     */
    private List<MessageSearchItemValues> dataList = new ArrayList<>();
    private MessageSearchSortValues messageSearchSortValues;
    private MessageSearchItemValues messageSearchItemValues;


    @Override
    protected int getStatusBarColor() {
        return R.color.bgColor;
    }

    @Override
    protected boolean isShowStatusBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_search_more;
    }

    @Override
    protected void initialize() {
        setTitleText("查看更多");
        Intent intent = getIntent();
        if (intent != null) {
            // The cast assumes the sender put a MessageSearchSortValues under this key, as
            // MessageSearchActivity does.
            messageSearchSortValues = (MessageSearchSortValues) intent.getSerializableExtra("messageSearchSortValues");
            dataList = messageSearchSortValues.getDataList();
        }
        messageSearchAdapter = new MessageSearchMoreAdapter(mContext, dataList);
        rvResult.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvResult.setAdapter(messageSearchAdapter);
        // Same rule as the search screen: a non-zero friend id opens a private chat, otherwise a
        // non-zero group id opens a group chat, otherwise a team's id (its owner's) a private chat.
        messageSearchAdapter.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int type, int position, Object data) {
                switch (type) {
                    case POPConfig.SEARCH_MESSAGE_CHAT:
                        // The ids are checked in the order below, and the first non-zero one wins.
                        // An item whose three ids are all 0 opens nothing.
                        messageSearchItemValues = (MessageSearchItemValues) data;
                        if (messageSearchSortValues != null) {
                            if (messageSearchItemValues.getFriend_id() != 0) {
                                RongIM.getInstance().startPrivateChat(mContext, String.valueOf(messageSearchItemValues.getFriend_id()), messageSearchItemValues.getName());
                            } else if (messageSearchItemValues.getGroup_id() != 0) {
                                RongIM.getInstance().startGroupChat(mContext, String.valueOf(messageSearchItemValues.getGroup_id()), messageSearchItemValues.getName());
                            } else if (messageSearchItemValues.getTeam_id() != 0) {
                                RongIM.getInstance().startPrivateChat(mContext, String.valueOf(messageSearchItemValues.getTeam_id()), messageSearchItemValues.getName());
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
