/*
 * Lists the user's friends so some can be picked and added to the group whose id arrives in the
 * intent. initialize wires the side bar, pull-to-refresh, search box and item taps, then asks the
 * presenter for friends. friendListSuccess fills allFriendList as the full copy and
 * friendValueList as the shown list, then flags friends already in the passed dataList as
 * unselectable. Taps toggle friend ids in selectedIds. Confirm joins those ids with commas and
 * sends them to the presenter, and on success the member screens close after a refresh event is
 * posted.
 */
package com.norroza.secret_chat.chat.activity;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseApplication;
import com.norroza.secret_chat.base.BaseMvpActivity;
import com.norroza.secret_chat.base.POPConfig;
import com.norroza.secret_chat.call.OnItemViewClickEvent;
import com.norroza.secret_chat.chat.adapter.GroupAddFriendAdapter;
import com.norroza.secret_chat.chat.contract.GroupAddMemberListContract;
import com.norroza.secret_chat.chat.presenter.GroupAddMemberListPresenter;
import com.norroza.secret_chat.chat.values.FlushGroupValues;
import com.norroza.secret_chat.chat.values.FriendValue;
import com.norroza.secret_chat.chat.values.GroupMemberValues;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.UserUtils;
import com.norroza.secret_chat.widget.SideBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 群增加好友 列表
 */
public class GroupAddMemberListActivity extends BaseMvpActivity<GroupAddMemberListPresenter> implements GroupAddMemberListContract.View {

    @BindView(R.id.sidrbar)
    SideBar sideBar;
    @BindView(R.id.dialog)
    TextView dialogTv;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.et_search) //搜索
            EditText searchEt;
    @BindView(R.id.btn_confirm) //确定
            TextView btnConfirm;

    /**
     * Built over friendValueList itself, so every change to that list must be followed by
     * notifyDataSetChanged for the rows to update.
     */
    private GroupAddFriendAdapter groupAddFriendAdapter;
    /**
     * 全部好友数据
     */
    private List<FriendValue> allFriendList = new ArrayList<>();
    /**
     * 显示好友数据
     */
    private List<FriendValue> friendValueList = new ArrayList<>();
    /**
     * Group id from the intent; 0 means it was absent, and the screen then finishes.
     */
    private int groupId;
    /**
     * Members already in the group, passed by the caller. setUserUnSelect matches their getId
     * against each friend's getFriend_id to disable those rows.
     */
    private List<GroupMemberValues> dataList=new ArrayList<>();
    /**
     * Scratch value in setUserUnSelect, holding the friend id of the current loop step.
     */
    int friendId;
    //勾选状态
    private List<String> selectedIds = new ArrayList<>();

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
        return R.layout.activity_group_add_friend_list;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.bgColor_white;
    }

    @Override
    protected boolean isShowStatusBar() {
        return true;
    }

    @Override
    protected void initialize() {
        setTitleText("好友");
        if (getIntent() != null) {
            groupId = getIntent().getIntExtra("groupId", 0);
            // Unchecked cast; when the extra is missing this is null, which setUserUnSelect checks
            // before use.
            dataList= (List<GroupMemberValues>) getIntent().getSerializableExtra("dataList");
        }

        // finish() only asks the system to close the screen; the rest of initialize still runs,
        // including the friend request.
        if (groupId == 0) finish();

        // The adapter keeps this list reference, so the code clears and refills friendValueList
        // instead of assigning a new list.
        groupAddFriendAdapter = new GroupAddFriendAdapter(mContext, friendValueList);
        listView.setAdapter(groupAddFriendAdapter);
        sideBar.setTextView(dialogTv);

        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = groupAddFriendAdapter.getPositionForSection(s.charAt(0));
                // -1 means no entry starts with that letter, and the list then stays where it is.
                if (position != -1) {
                    listView.setSelection(position);
                }
            }
        });

        smartRefreshLayout.setEnableRefresh(true);
        // One request returns the whole friend list, so only pull-to-refresh is enabled.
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
                // Rebuilds the shown list from allFriendList on every edit. An empty query shows
                // everyone except the current user. Otherwise it keeps names containing the text,
                // case-sensitively: "an" matches "Dan" but not "Ann".
                friendValueList.clear();

                if (TextUtils.isEmpty(s.toString())) {
                    for (FriendValue friendValue : allFriendList) {
                        if (friendValue.getId() == UserUtils.getUserId()){
                            continue;
                        }
                        friendValueList.add(friendValue);
                    }
                }else{
                    for (FriendValue friendValue : allFriendList) {
                        if (friendValue.getName().contains(s.toString()) && friendValue.getId() != UserUtils.getUserId()) {
                            friendValueList.add(friendValue);
                        }
                    }
                }
                groupAddFriendAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        groupAddFriendAdapter.setOnItemViewClickEvent(new OnItemViewClickEvent() {
            @Override
            public void clickEvent(int pos) {
                // pos indexes the filtered list, so the friend is read from friendValueList.
                // Selection is kept as the friend_id string, so it survives later filtering, and a
                // second tap removes it.
                FriendValue contact=friendValueList.get(pos);
                if (contact != null) {
                    if (selectedIds.contains(String.valueOf(contact.getFriend_id()))) {
                        selectedIds.remove(String.valueOf(contact.getFriend_id()));
                    } else {
                        selectedIds.add(String.valueOf(contact.getFriend_id()));
                    }
                }
            }
        });
        getFriendsList();
    }

    private void getFriendsList() {
        // The answer arrives later through friendListSuccess or friendListFailed.
        mPresenter.friendList();
    }

    @Override
    public void friendListSuccess(List<FriendValue> friendValueList) {
        // Stops the pull-to-refresh indicator; load-more is disabled, so finishing it has no
        // visible effect.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();

        // Both lists are cleared before refilling, so a refresh replaces the data rather than
        // appending. Any search text is not reapplied until the next edit.
        this.allFriendList.clear();
        this.friendValueList.clear();
        this.allFriendList.addAll(friendValueList);
        this.friendValueList.addAll(friendValueList);

        // Flags current members and notifies the adapter, which is the step that makes the new
        // rows appear.
        setUserUnSelect();
    }

    @Override
    public void friendListFailed(String msg) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        ToastUtils.toastText(msg);
    }

    @Override
    public void searchResult(List<FriendValue> friendValueList) {
        // Shows the results handed back by the presenter; allFriendList is left unchanged.
        this.friendValueList.clear();
        this.friendValueList.addAll(friendValueList);
        groupAddFriendAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                if (selectedIds == null || selectedIds.size() == 0) {
                    ToastUtils.toastText("请选择");
                    return;
                }

                inviteFriendsInGroup();
                break;
        }
    }

    private void inviteFriendsInGroup() {
        showLoadPop("");

        // Joins ids in tap order: ["12","40","7"] becomes "12,40,7".
        StringBuffer userList = new StringBuffer();
        for (String value : selectedIds) {
            if (TextUtils.isEmpty(userList.toString())) {
                userList.append(value);
            } else {
                userList.append(",");
                userList.append(value);
            }
        }

        Map<String, Object> map = new HashMap<>();
        // The group id is sent under "id" and the comma list under "users".
        map.put("id", String.valueOf(groupId));
        map.put("users", userList.toString());
        mPresenter.joinInGroup(map);
    }

    @Override
    public void joinInGroupSuccess(String message) {
        closeLoadPop();

        // The refresh event is posted before the screens close, so listeners can reload the member
        // list.
        EventBus.getDefault().post(new FlushGroupValues(POPConfig.GROUP_FLUSH_MEMBERS, ""));
        // Finishes every open instance of either activity held in the app's activity list,
        // including this one.
        List<Activity> paList = BaseApplication.getInstance().getList();
        for (Activity activity : paList) {
            if (activity instanceof GroupDetailsMoreMembersActivity || activity instanceof GroupAddMemberListActivity) {
                activity.finish();
            }
        }
    }

    @Override
    public void joinInGroupFail(String msg) {
        closeLoadPop();
        ToastUtils.toastText(msg);
    }

    /**
     * Compares each shown friend with every member, so the cost is friends × members. It only ever
     * sets the flag to true and never clears it.
     */
    private void setUserUnSelect(){
        if(dataList!=null && dataList.size()>0) {
            for (FriendValue friendValue : friendValueList) {
                friendId=friendValue.getFriend_id();
                for (GroupMemberValues groupMemberValues : dataList) {
                    if (friendId == groupMemberValues.getId()) {
                        friendValue.setUnSelected(true);
                    }
                }
            }
        }
        groupAddFriendAdapter.notifyDataSetChanged();
    }
}
