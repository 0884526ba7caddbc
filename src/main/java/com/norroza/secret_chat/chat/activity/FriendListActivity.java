/*
 * Shows the user's friends in a ListView with an alphabetical side bar, pull-to-refresh and a name
 * filter. allFriendList keeps the last loaded result. friendValueList backs the adapter and is
 * refilled in place from allFriendList on every change of the search text. Loading goes through
 * presenter.friendList(), which runs from three places: initialize, a pull refresh, and a
 * FlushFriendValues event of type USER_FRIENDS_LIST. friendListSuccess and friendListFailed end
 * the refresh. The right title text opens the new-friends screen.
 */
package com.norroza.secret_chat.chat.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseMvpActivity;
import com.norroza.secret_chat.base.POPConfig;
import com.norroza.secret_chat.chat.adapter.FriendAdapter;
import com.norroza.secret_chat.chat.contract.FriendListContract;
import com.norroza.secret_chat.chat.presenter.FriendListPresenter;
import com.norroza.secret_chat.chat.values.FlushFriendValues;
import com.norroza.secret_chat.chat.values.FriendValue;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.UserUtils;
import com.norroza.secret_chat.widget.SideBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 好友列表
 */

public class FriendListActivity extends BaseMvpActivity<FriendListPresenter> implements FriendListContract.View {
    @BindView(R.id.sidrbar)
    SideBar sideBar;
    @BindView(R.id.dialog)
    TextView dialogTv;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.et_search)
    EditText searchEt;

    /**
     * The adapter holds friendValueList itself, so both lists are changed in place and followed by
     * notifyDataSetChanged; assigning a new list object would leave the adapter showing the old
     * one.
     */
    private List<FriendValue> allFriendList = new ArrayList<>();
    private List<FriendValue> friendValueList = new ArrayList<>();
    private FriendAdapter friendAdapter;

    @Override
    protected void initInject() {
        DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend_list;
    }

    @Override
    protected boolean isShowStatusBar() {
        return true;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.bgColor_white;
    }

    @Override
    protected void initialize() {
        setTitleText("好友");
        setTitleRightText("新的好友");
        registerEventBus();
        friendAdapter = new FriendAdapter(mContext, friendValueList);
        listView.setAdapter(friendAdapter);
        sideBar.setTextView(dialogTv);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override

            public void onTouchingLetterChanged(String s) {
                // Looks up the first row for the touched letter's first character. A result of -1
                // means no such section, and the list then stays where it is.
                int position = friendAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    listView.setSelection(position);
                }
            }
        });

        smartRefreshLayout.setEnableRefresh(true);
        // Only pull-to-refresh is enabled, so the finishLoadMore calls in the callbacks have
        // nothing to end.
        smartRefreshLayout.setEnableLoadMore(false);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getFriendsList();
            }
        });

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text restores every loaded friend except the current user. Otherwise only
                // names containing the text are kept, using case-sensitive String.contains. For
                // example, "xa" keeps "bxab" but not "XAB".
                friendValueList.clear();
                if (TextUtils.isEmpty(s.toString())) {
                    for (FriendValue friendValue : allFriendList) {
                        if (friendValue.getId() == UserUtils.getUserId()) continue;
                        friendValueList.add(friendValue);
                    }
                } else {
                    for (FriendValue friendValue : allFriendList) {
                        if (friendValue.getName().contains(s.toString()) && friendValue.getId() != UserUtils.getUserId()) {
                            friendValueList.add(friendValue);
                        }
                    }
                }
                friendAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        getFriendsList();
    }

    private void getFriendsList() {
        mPresenter.friendList();
    }

    @Override
    public void friendListSuccess(List<FriendValue> data) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        allFriendList.clear();
        friendValueList.clear();
        allFriendList.addAll(data);
        friendValueList.addAll(data);
        friendAdapter.notifyDataSetChanged();


    }

    @Override
    public void friendListFailed(String msg) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        ToastUtils.toastText(msg);
    }

    @Override
    public void searchResult(List<FriendValue> data) {
        friendValueList.clear();
        friendValueList.addAll(data);
        friendAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onRightTextClick() {
        super.onRightTextClick();
        startActivity(new Intent(mContext, UserNewFriendsListActivity.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object event) {
        // Ignores every event except a FlushFriendValues of type USER_FRIENDS_LIST, which reloads
        // the list.
        if (event instanceof FlushFriendValues) {
            FlushFriendValues msgEvent = (FlushFriendValues) event;
            if (msgEvent.type == POPConfig.USER_FRIENDS_LIST) {
                getFriendsList();
            }
        }
    }
}
