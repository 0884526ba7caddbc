/*
 * Shows the chat message list: rows built in memory go to a MessageAdapter in a vertical
 * RecyclerView. A tapped row is routed by its user name to the report screen, the recent-follows
 * screen or a toast. Pull-to-refresh resets the page counter and calls getRechargeList, which only
 * ends the refresh and load-more indicators. Taps on the search bar open MessageSearchActivity.
 */
package com.norroza.secret_chat.chat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseFragment;
import com.norroza.secret_chat.call.OnItemViewClickEvent;
import com.norroza.secret_chat.chat.activity.MessageSearchActivity;
import com.norroza.secret_chat.chat.activity.UserRecentFocusActivity;
import com.norroza.secret_chat.chat.activity.UserReportActivity;
import com.norroza.secret_chat.chat.adapter.MessageAdapter;
import com.norroza.secret_chat.chat.values.MessageValues;
import com.norroza.secret_chat.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.rong.imkit.fragment.ConversationListFragment;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseFragment {

    @BindView(R.id.layout_message_search)
    LinearLayout layoutSearch;
    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;
    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Set from the "type" argument in onCreate; it stays null when the fragment has no arguments.
     */
    private String type;

    /**
     * Reset to 1 by the refresh listener and incremented by the load-more listener.
     */
    private int nowPage = 1;//当前页数

    private ConversationListFragment conversationListFragment;
    /**
     * Rows for the list, filled once in initialize before the adapter is created with them.
     */
    private List<MessageValues> dataList = new ArrayList<>();
    private MessageAdapter messageAdapter;

    /**
     * A shared scratch reference: it is reused while rows are built and is then overwritten by the
     * tap handler with the tapped row.
     */
    private MessageValues messageValues;

    /**
     * Stores type in the argument bundle so it is kept when the fragment is re-created; onCreate
     * reads it back under the same "type" key.
     */
    public static MessageFragment newInstance(String type) {
        MessageFragment fragment = new MessageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            type = getArguments().getString("type");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_message;
    }

    @Override
    protected boolean isShowStatusBar() {
        return true;
    }

    /**
     * Builds two named rows first and then five numbered rows, so the two name-matched rows sit at
     * positions 0 and 1.
     */
    @Override
    protected void initialize() {
        conversationListFragment = new ConversationListFragment();
        messageValues = new MessageValues();
        messageValues.setUserName("官方消息");
        messageValues.setChatContent("文明聊天，违者封号");
        messageValues.setMessageTime("20:21");
        dataList.add(messageValues);
        messageValues = new MessageValues();
        messageValues.setUserName("最近关注");
        messageValues.setChatContent("点击查看最近关注的ta");
        messageValues.setMessageTime("20:21");
        dataList.add(messageValues);
        for (int i = 0; i < 5; i++) {
            messageValues = new MessageValues();
            messageValues.setUserAvatar("");
            messageValues.setUserName("昵称昵称");
            messageValues.setChatContent("我刚刚关注了你，让我们开始聊...");
            // The digit is joined as text rather than added: i = 0..4 gives times "20:10" to
            // "20:14" and unread counts "10" to "14".
            messageValues.setMessageTime("20:1" + i);
            messageValues.setUnReadNum("1" + i);
            dataList.add(messageValues);
        }
        messageAdapter = new MessageAdapter(getActivity(), dataList);
        rvMessage.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        rvMessage.setAdapter(messageAdapter);
        // Routing compares the row's user name with the same literals set above, so changing one
        // string without the other sends that row to the toast branch.
        messageAdapter.setOnItemViewClickEvent(new OnItemViewClickEvent() {
            @Override
            public void clickEvent(int pos) {
                messageValues = messageAdapter.getItem(pos);
                // A null row from getItem makes the tap do nothing.
                if (messageValues != null) {
                    if (TextUtils.equals(messageValues.getUserName(), "官方消息")) {
                        startActivity(new Intent(getActivity(), UserReportActivity.class));
                    } else if (TextUtils.equals(messageValues.getUserName(), "最近关注")) {
                        startActivity(new Intent(getActivity(), UserRecentFocusActivity.class));
                    } else {
                        ToastUtils.toastText(messageValues.getUserAvatar());
                    }
                }
            }
        });
        // Pull-to-refresh is enabled and load-more is disabled, so the load-more listener below is
        // registered while the layout has load-more switched off.
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always starts again from page 1.
                nowPage = 1;
                getRechargeList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                nowPage++;
                getRechargeList();
            }
        });
    }

    /**
     * Only ends both loading indicators so the layout leaves its loading state; dataList and the
     * adapter are not touched.
     */
    private void getRechargeList() {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    /**
     * One handler serves every id in the annotation, and the switch picks the action by view id.
     */
    @OnClick({R.id.layout_message_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_message_search:
                startActivity(new Intent(getActivity(), MessageSearchActivity.class));
                break;
        }
    }
}
