/*
 * Shows a paged list of friend applications sent to the current user and lets the user agree to or
 * refuse each one. initialize wires the adapter to dataList, hooks pull-to-refresh and load-more
 * to getUserFriendsAddMeApplyList, and makes the first request; the presenter answers through the
 * contract's Success and Fail callbacks. nowPage is shared between the request builder and those
 * callbacks: page 1 replaces dataList, and later pages append to it. A row click stores the tapped
 * item in userFriendApplyValues, and the agree or refuse callbacks later change that same item's
 * status in place and redraw the list.
 */
package com.norroza.secret_chat.chat.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseMvpActivity;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultDataList;
import com.norroza.secret_chat.base.POPConfig;
import com.norroza.secret_chat.call.OnItemViewClickMixEvent;
import com.norroza.secret_chat.chat.adapter.UserApplyAdapter;
import com.norroza.secret_chat.chat.contract.UserAddFriendsApplyListContract;
import com.norroza.secret_chat.chat.presenter.UserAddFriendsApplyListPresenter;
import com.norroza.secret_chat.chat.values.FlushFriendValues;
import com.norroza.secret_chat.chat.values.UserFriendApplyValues;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请界面
 */
public class UserNewFriendsListActivity extends BaseMvpActivity<UserAddFriendsApplyListPresenter> implements UserAddFriendsApplyListContract.View {
    @BindView(R.id.refreshLayout_Heard)
    ClassicsHeader refreshLayoutHeard;


    @BindView(R.id.rv_focus)
    RecyclerView rvFocus;
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;
    @BindView(R.id.loadLayout_Footer)
    ClassicsFooter loadLayoutFooter;
    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Built over dataList and reading it directly, so changes to the list appear only after
     * notifyDataSetChanged is called.
     */
    private UserApplyAdapter userApplyAdapter;
    /**
     * Backing list handed to the adapter at creation; it is cleared and refilled in place and
     * never replaced, so the adapter keeps seeing the current rows.
     */
    private List<UserFriendApplyValues> dataList = new ArrayList<>();
    /**
     * One-based page to request next: refresh resets it to 1, load-more adds 1, and a failed load
     * above page 1 takes 1 back off.
     */
    private int nowPage = 1;
    /**
     * Item of the last clicked row; the agree and refuse requests read its id, and their success
     * callbacks write its status.
     */
    private UserFriendApplyValues userFriendApplyValues;

    @SuppressLint("WrongConstant")
    @Override
    protected void initialize() {
        setTitleText("我的申请");
        userApplyAdapter = new UserApplyAdapter(mContext, dataList);
        rvFocus.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rvFocus.setAdapter(userApplyAdapter);
        userApplyAdapter.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int type, int position, Object data) {
                // The null check drops clicks for which the adapter returns no item at that
                // position.
                userFriendApplyValues = userApplyAdapter.getItem(position);
                if (userFriendApplyValues != null) {
                    // The adapter supplies the type; values other than the agree and refuse
                    // constants do nothing.
                    switch (type) {
                        case POPConfig.USER_APPLY_STATUS_AGREE://同意
                            userAgreeFriends();
                            break;
                        case POPConfig.USER_APPLY_STATUS_REFUSE://拒绝
                            userRefuseFriends();
                            break;
                    }
                }
            }
        });
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes the success callback clear dataList before adding, so
                // a refresh replaces the rows instead of appending to them.
                nowPage = 1;
                getUserFriendsAddMeApplyList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with pages 1 and 2 loaded, load-more requests page 3 and appends it; if
                // that request fails, the fail callback brings nowPage back to 2 and the next
                // load-more asks for page 3 again.
                nowPage++;
                getUserFriendsAddMeApplyList();
            }
        });
        // First load, with nowPage at 1; it uses mPresenter, so injection in initInject must
        // already have happened.
        getUserFriendsAddMeApplyList();
    }


    @Override
    protected void initInject() {
        // Builds the Dagger component for this activity and injects it, which sets mPresenter
        // through UserNewFriendsListActivity_MembersInjector.
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_focus_list;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.bgColor_white;
    }

    @Override
    protected boolean isShowStatusBar() {
        return true;
    }

    /**
     * 我的申请
     */
    private void getUserAddFriendsApplyList() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", nowPage);
        map.put("perpage", HttpApi.PageSize);
        mPresenter.getUserAddFriendsApplyList(map);
    }

    @Override
    public void getUserAddFriendsApplyListSuccess(ResultDataList results) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        if (nowPage == 1) {
            dataList.clear();
        }
        if (results != null && results.getList() != null && results.getList().size() > 0) {
            Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
            List<UserFriendApplyValues> list = gson.fromJson(gson.toJson(results.getList()).toString(), new TypeToken<List<UserFriendApplyValues>>() {
            }.getType());
            dataList.addAll(list);
        }
        if (dataList != null && dataList.size() > 0) {
            rvFocus.setVisibility(View.VISIBLE);
            layoutNoData.setVisibility(View.GONE);
        } else {
            rvFocus.setVisibility(View.GONE);
            layoutNoData.setVisibility(View.VISIBLE);
        }
        userApplyAdapter.notifyDataSetChanged();
    }

    @Override
    public void getUserAddFriendsApplyListFail(String message) {
        ToastUtils.toastText(message);
    }

    /**
     * 他人向我申请的(关注&好友)
     */
    private void getUserFriendsAddMeApplyList() {
        // The request carries a one-based page number and the page size from HttpApi.PageSize.
        Map<String, Object> map = new HashMap<>();
        map.put("page", nowPage);
        map.put("perpage", HttpApi.PageSize);
        mPresenter.getUserFriendsAddMeApplyList(map);
    }

    @Override
    public void getUserFriendsAddMeApplyListSuccess(ResultDataList results) {
        // Both indicators are stopped, since the same callback answers both a refresh and a
        // load-more.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Only page 1 clears the list; later pages keep the rows already shown and add theirs
        // after them.
        if (nowPage == 1) {
            dataList.clear();
        }
        if (results != null && results.getList() != null && results.getList().size() > 0) {
            // The untyped result list is written to JSON and read back with the TypeToken's
            // generic type, so Gson builds UserFriendApplyValues elements; a null or empty result
            // adds nothing.
            Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
            List<UserFriendApplyValues> list = gson.fromJson(gson.toJson(results.getList()).toString(), new TypeToken<List<UserFriendApplyValues>>() {
            }.getType());
            dataList.addAll(list);
        }
        // The choice depends on the total rows held, so an empty later page still shows the rows
        // loaded before it.
        if (dataList != null && dataList.size() > 0) {
            rvFocus.setVisibility(View.VISIBLE);
            layoutNoData.setVisibility(View.GONE);
        } else {
            rvFocus.setVisibility(View.GONE);
            layoutNoData.setVisibility(View.VISIBLE);
        }
        userApplyAdapter.notifyDataSetChanged();
    }

    @Override
    public void getUserFriendsAddMeApplyListFail(String message) {
        // Both indicators are stopped here too, so a failed refresh or load-more doesn't keep
        // spinning. A failed load-more steps nowPage back, so the same page is asked for again.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        if (nowPage > 1) {
            nowPage--;
        }
        ToastUtils.toastText(message);
    }

    /**
     * 同意
     */
    private void userAgreeFriends() {
        Map<String, Object> map = new HashMap<>();
        // Only the id of the clicked application is sent.
        map.put("id", userFriendApplyValues.getId());
        mPresenter.userAgreeFriends(map);
    }

    @Override
    public void userAgreeFriendsSuccess(String message) {
        // The cached item is changed in place with status 1 and the list redrawn; nothing is
        // reloaded from the server.
        userFriendApplyValues.setStatus(1);
        userApplyAdapter.notifyDataSetChanged();
        // Posts a FlushFriendValues tagged USER_FRIENDS_LIST with an empty second argument on the
        // default EventBus for its subscribers; a refusal posts no such event.
        EventBus.getDefault().post(new FlushFriendValues(POPConfig.USER_FRIENDS_LIST, ""));
        ToastUtils.toastText(message);
    }

    @Override
    public void userAgreeFriendsFail(String message) {
        ToastUtils.toastText(message);
    }

    /**
     * 拒绝
     */
    private void userRefuseFriends() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", userFriendApplyValues.getId());
        mPresenter.userRefuseFriends(map);
    }

    @Override
    public void userRefuseFriendsSuccess(String message) {
        // A refusal writes status 2 into the same cached item and redraws, again without
        // reloading.
        userFriendApplyValues.setStatus(2);
        userApplyAdapter.notifyDataSetChanged();
        ToastUtils.toastText(message);
    }

    @Override
    public void userRefuseFriendsFail(String message) {
        ToastUtils.toastText(message);
    }
}
