/*
 * Lists the group's members, minus the current user, so some can be picked for removal from the
 * group whose id arrives in the intent. tempDataList keeps the full member list, and dataList is
 * the adapter's shown list, rebuilt from it on each search edit. Taps toggle member ids in
 * selectedIds. Confirm shows a dialog that cannot be dismissed by tapping outside or pressing
 * back. Only its confirm button sends the comma-joined ids to the presenter, and success posts a
 * refresh event and closes the member screens.
 */
package com.norroza.secret_chat.chat.activity;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseApplication;
import com.norroza.secret_chat.base.BaseMvpActivity;
import com.norroza.secret_chat.base.POPConfig;
import com.norroza.secret_chat.call.OnItemViewClickEvent;
import com.norroza.secret_chat.chat.adapter.GroupDeleteMemberListAdapter;
import com.norroza.secret_chat.chat.contract.GroupDeleteMemberListContract;
import com.norroza.secret_chat.chat.presenter.GroupDeleteMemberListPresenter;
import com.norroza.secret_chat.chat.values.FlushGroupValues;
import com.norroza.secret_chat.chat.values.GroupMemberValues;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.UserUtils;
import com.norroza.secret_chat.utils.Util;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class GroupDeleteMemberListActivity extends BaseMvpActivity<GroupDeleteMemberListPresenter> implements GroupDeleteMemberListContract.View {

    @BindView(R.id.et_search) //搜索
            EditText etSearch;
    @BindView(R.id.rv_data) //显示的view
            RecyclerView rvData;
    @BindView(R.id.btn_confirm) //确定
            TextView btnConfirm;

    private GroupDeleteMemberListAdapter groupDeleteMemberListAdapter;
    /**
     * The last tapped member; it is used only inside the click handler.
     */
    private GroupMemberValues groupMemberValues;
    //勾选状态
    private List<String> selectedIds = new ArrayList<>();
    /**
     * Full member list from the intent; the search filter always rebuilds from this copy.
     */
    private List<GroupMemberValues> tempDataList = new ArrayList<>();
    /**
     * The list the adapter shows; it is cleared and refilled in place, never reassigned after
     * initialize.
     */
    private List<GroupMemberValues> dataList = new ArrayList<>();
    private int groupId;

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
        return R.layout.activity_group_delete_friend_list;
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
        setTitleText("删除成员");

        if (getIntent() != null) {
            groupId = getIntent().getIntExtra("groupId", 0);
            dataList = (List<GroupMemberValues>) getIntent().getSerializableExtra("dataList");
            // The copy is taken before the current user is removed, so tempDataList still contains
            // that user, and the filter skips them again.
            tempDataList.addAll(dataList);
        }
        if (groupId == 0) finish();

        // The loop walks tempDataList because removing from dataList while iterating over it would
        // throw ConcurrentModificationException.
        for (GroupMemberValues temp : tempDataList) {
            if (temp.getId() == UserUtils.getUserId()) {//排除当前用户
                dataList.remove(temp);
            }
        }

        groupDeleteMemberListAdapter = new GroupDeleteMemberListAdapter(mContext, dataList);
        rvData.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvData.setAdapter(groupDeleteMemberListAdapter);
        groupDeleteMemberListAdapter.setOnItemViewClickEvent(new OnItemViewClickEvent() {
            @Override
            public void clickEvent(int pos) {
                // pos indexes the filtered list; selection is kept as the member id string, so it
                // survives filtering, and a second tap removes it.
                groupMemberValues = dataList.get(pos);
                if (groupMemberValues != null) {
                    if (selectedIds.contains(String.valueOf(groupMemberValues.getId()))) {
                        selectedIds.remove(String.valueOf(groupMemberValues.getId()));
                    } else {
                        selectedIds.add(String.valueOf(groupMemberValues.getId()));
                    }
                }
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty query shows all members except the current user; otherwise it keeps
                // names containing the text, case-sensitively: "an" matches "Dan" but not "Ann".
                dataList.clear();

                if (TextUtils.isEmpty(s.toString())) {
                    for (GroupMemberValues temp : tempDataList) {
                        if (temp.getId() == UserUtils.getUserId()) {
                            continue;
                        }
                        dataList.add(temp);
                    }
                } else {
                    for (GroupMemberValues temp : tempDataList) {
                        if (temp.getName().contains(s.toString()) && temp.getId() != UserUtils.getUserId()) {
                            dataList.add(temp);
                        }
                    }
                }

                groupDeleteMemberListAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick({R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                if (selectedIds == null || selectedIds.size() == 0) {
                    ToastUtils.toastText("请选择");
                    return;
                }

                // Dialog width is the screen width minus 60 dp; with outside-touch and back
                // dismissal off, only its two buttons close it.
                new XPopup.Builder(mContext)
                        .maxWidth(Util.getScreenWidth(mContext) - Util.dip2px(mContext, 60))
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asConfirm("提示", "确定删除群成员吗？\n该操作不可撤回", "取消", "确定", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Only confirmation sends the request; cancel does nothing, so the
                                // selection remains.
                                deleteFriendsInGroup();
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                            }
                        }, false)
                        .show();
                break;
        }
    }

    private void deleteFriendsInGroup() {
        showLoadPop("删除中...");

        // Joins ids in tap order: ["5","9"] becomes "5,9".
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
        // The group id is sent under "group_id" and the comma list under "users".
        map.put("group_id", String.valueOf(groupId));
        map.put("users", userList.toString());
        mPresenter.userDeleteGroupMember(map);
    }

    @Override
    public void userDeleteGroupMemberSuccess(String result) {
        closeLoadPop();

        // The event is posted before the screens close, so listeners can reload members.
        EventBus.getDefault().post(new FlushGroupValues(POPConfig.GROUP_FLUSH_MEMBERS, ""));
        List<Activity> paList = BaseApplication.getInstance().getList();
        for (Activity activity : paList) {
            // Finishes every open instance of either activity held in the app's activity list,
            // including this one.
            if (activity instanceof GroupDetailsMoreMembersActivity || activity instanceof GroupDeleteMemberListActivity) {
                activity.finish();
            }
        }
    }

    @Override
    public void userDeleteGroupMemberFail(String msg) {
        closeLoadPop();
        ToastUtils.toastText(msg);
    }
}
