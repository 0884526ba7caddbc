/*
 * Searches the text of one private or group conversation and lists the matching messages with each
 * sender's name and avatar. Each keyword change starts a new search. Reaching the end of the list
 * fetches the next page of up to 100 results, continuing from the last listed message's time. A
 * generation counter shared by getMessageList and its callbacks drops results from searches that a
 * newer keyword has replaced. Tapping a result opens the conversation at that message's sent time.
 */
package com.norroza.secret_chat.chat.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity;
import com.norroza.secret_chat.chat.adapter.MessageRecordAdapter;
import com.norroza.secret_chat.chat.values.GroupMemberValues;
import com.norroza.secret_chat.chat.values.MessageRecordValue;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.UserUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class ChatRecordActivity extends BaseActivity {
    @BindView(R.id.et_search)
    EditText searchEt;
    @BindView(R.id.rc_message)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private MessageRecordAdapter mAdapter;

    private List<MessageRecordValue> messageValuesList = new ArrayList<>();
    private List<GroupMemberValues> memberList = new ArrayList<>();
    /**
     * Bumped for every new keyword but not for load-more, so a page fetch belongs to the search
     * that was current when it started.
     */
    private int searchGeneration;

    private boolean isGroup;
    private String userName;
    private String avatar;
    private String targetId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_record;
    }

    @Override
    protected void initialize() {
        setTitleText("消息记录");

        isGroup = getIntent().getBooleanExtra("isGroup", false);
        // Group members used to resolve senders' names and avatars; consulted only when isGroup is
        // true.
        memberList = (List<GroupMemberValues>) getIntent().getSerializableExtra("member");
        userName = getIntent().getStringExtra("name");
        avatar = getIntent().getStringExtra("avatar");
        targetId = getIntent().getStringExtra("targetId");

        // Only load-more is enabled; pull-to-refresh is off and its callback does nothing.
        smartRefreshLayout.setEnableAutoLoadMore(true);
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getMessageList(searchEt.getText().toString(), true);
            }
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every keystroke, so several searches can be in flight at once; the
                // generation check keeps only the results of the latest one.
                getMessageList(s.toString(), false);
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mAdapter = new MessageRecordAdapter(messageValuesList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
                                            @Override
                                            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                                                // Opens the same conversation, positioned at the
                                                // tapped message's sent time.
                                                RongIM.getInstance().startConversation(mContext, isGroup ? Conversation.ConversationType.GROUP : Conversation.ConversationType.PRIVATE, targetId, "", messageValuesList.get(position).message.getSentTime());
                                            }
                                        }
        );
    }

    /**
     * Runs one search page. A new keyword clears the list and starts from the beginning, while
     * isLoadMore appends to the current results. An empty keyword clears the list and ends any
     * load-more without querying.
     */
    private void getMessageList(String s, boolean isLoadMore) {
        if (!isLoadMore) {
            searchGeneration++;
        }
        final int generation = searchGeneration;
        mAdapter.setKeyWords(s);
        if (TextUtils.isEmpty(s)) {
            smartRefreshLayout.finishLoadMore(true);
            messageValuesList.clear();
            mAdapter.notifyDataSetChanged();
            return;
        }

        if (!isLoadMore) {
            messageValuesList.clear();
        }

        // Stays 0 on a first page. Otherwise it is the last listed message's sent time, or its
        // received time when no sent time is set, and marks where the next page continues.
        long sentTime = 0;
        if (messageValuesList.size() != 0) {
            sentTime = messageValuesList.get(messageValuesList.size() - 1).message.getSentTime();
            if (sentTime == 0) {
                sentTime = messageValuesList.get(messageValuesList.size() - 1).message.getReceivedTime();
            }
        }
        RongIMClient.getInstance().searchMessages(isGroup ? Conversation.ConversationType.GROUP : Conversation.ConversationType.PRIVATE, targetId, s, 100, sentTime, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                // The load-more indicator is ended before the generation check, so even a
                // superseded response stops it.
                smartRefreshLayout.finishLoadMore(true);
                // Results from a superseded search are ignored.
                if (generation != searchGeneration) {
                    return;
                }
                if (messages == null || messages.size() == 0) {
                    // 没有更多消息了，不再查询
                    return;
                }

                for (Message message : messages) {
                    String avatar;
                    String name;
                    String userId = message.getSenderUserId();
                    // Sender ids are compared as strings, with the local user's numeric id
                    // converted first.
                    if (TextUtils.equals(message.getSenderUserId(), String.valueOf(UserUtils.getUserId()))) {
                        avatar = UserUtils.getUserAvatar();
                        name = UserUtils.getUserName();
                    } else if (isGroup) {
                        GroupMemberValues userInfo = getGroupUserByUserId(message.getSenderUserId());
                        // Messages from senders not in the member list are left out of the results
                        // rather than shown without a name.
                        if (userInfo == null) {
                            continue;
                        }
                        avatar = userInfo.getAvatar();
                        name = userInfo.getName();
                    } else {
                        // In a private chat every other sender is the peer, whose name and avatar
                        // came in with the intent.
                        avatar = ChatRecordActivity.this.avatar;
                        name = userName;
                    }

                    MessageRecordValue messageRecordValue = new MessageRecordValue();
                    messageRecordValue.avatar = avatar;
                    messageRecordValue.id = userId;
                    messageRecordValue.name = name;
                    messageRecordValue.message = message;
                    messageValuesList.add(messageRecordValue);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // Ends load-more as failed and shows the library's error text; no items are added.
                smartRefreshLayout.finishLoadMore(false);
                ToastUtils.toastText(errorCode.getMessage());
            }
        });
    }

    /**
     * Linear search comparing ids as text; returns null when no member matches.
     */
    private GroupMemberValues getGroupUserByUserId(String id) {
        for (GroupMemberValues value : memberList) {
            if (TextUtils.equals(id, String.valueOf(value.getId()))) {
                return value;
            }
        }
        return null;
    }
}
