/*
 * Shows the user's followers as a paged flat list, where each row can open that user's profile or
 * follow them back. initialize wires the adapter's click callback and the refresh and load-more
 * listeners, then loads page 1. getUserFansList sends the page and size to the presenter, and
 * getUserFansListSuccess appends the parsed UserFansValues to dataList, the list the adapter was
 * built over. A follow request records the clicked row in userFansValues; when the reply succeeds,
 * that row's follow flag is set and a UserDetailsFlushBean event is posted.
 */
package com.norroza.secret_chat.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseMvpActivity;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.POPConfig;
import com.norroza.secret_chat.base.ResultDataList;
import com.norroza.secret_chat.call.OnItemViewClickMixEvent;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.mine.adapter.UserFansAdapter;
import com.norroza.secret_chat.mine.contract.UserFansListContract;
import com.norroza.secret_chat.mine.personal.values.UserDetailsFlushBean;
import com.norroza.secret_chat.mine.presenter.UserFansListPresenter;
import com.norroza.secret_chat.mine.values.UserFansValues;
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
 * 我的粉丝
 */
public class UserFansListActivity extends BaseMvpActivity<UserFansListPresenter> implements UserFansListContract.View {

    @BindView(R.id.refreshLayout_Heard)
    ClassicsHeader refreshLayoutHeard;
    @BindView(R.id.rv_fans)
    RecyclerView rvFans;
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;
    @BindView(R.id.loadLayout_Footer)
    ClassicsFooter loadLayoutFooter;
    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Rows shown by the adapter; it is constructed with this instance, and the code only clears it
     * or appends to it before calling notifyDataSetChanged.
     */
    private List<UserFansValues> dataList = new ArrayList<>();
    private UserFansAdapter userFansAdapter;
    /**
     * 1-based page to request: reset by refresh, raised by load-more, and stepped back when a
     * later page fails.
     */
    private int nowPage = 1;
    /**
     * The row last clicked; userFocusOtherUserSuccess uses it to find which row to mark as
     * followed, so it refers to whichever row was clicked most recently when the reply arrives.
     */
    private UserFansValues userFansValues;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_fans_list;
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
    @SuppressLint("WrongConstant")
    protected void initialize() {
        setTitleText("我的粉丝");

        userFansAdapter = new UserFansAdapter(mContext, dataList);
        rvFans.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvFans.setAdapter(userFansAdapter);
        userFansAdapter.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int type, int position, Object item) {
                // The adapter reports a type and position, and the row at that position decides
                // which user is followed or opened.
                userFansValues = userFansAdapter.getItem(position);
                if (userFansValues != null) {
                    switch (type) {
                        case POPConfig.USER_TODO_USER_FOCUS://关注
                            userFocusOtherUser(userFansValues.getUser_id());
                            break;
                        case POPConfig.USER_TODO_USER_DETAILS://点击粉丝item
                            startActivity(new Intent(mContext, UserPersonalHomePageActivity.class).putExtra("userId", userFansValues.getUser_id()));
                            break;
                    }
                }
            }
        });

        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts again from page 1, and the success path then clears dataList.
                nowPage = 1;
                getUserFansList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request; getUserFansListFail undoes this if the page fails.
                nowPage++;
                getUserFansList();
            }
        });
        getUserFansList();
    }

    /**
     * 获取用户粉丝列表
     */
    private void getUserFansList() {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("page", nowPage);
        stringObjectMap.put("perpage", HttpApi.PageSize);
        mPresenter.getUserFansList(stringObjectMap);
    }

    /**
     * 获取用户粉丝数据
     */
    @Override
    public void getUserFansListSuccess(ResultDataList resultDataList) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Page 1 replaces the rows; later pages are appended after them.
        if (nowPage == 1) {
            dataList.clear();
        }

        if (resultDataList != null && resultDataList.getList() != null && resultDataList.getList().size() > 0) {
            Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
            // Raw list entries become UserFansValues by writing them back to JSON and parsing that
            // JSON as a typed list.
            List<UserFansValues> valuesList = gson.fromJson(gson.toJson(resultDataList.getList()).toString(), new TypeToken<List<UserFansValues>>() {
            }.getType());
            dataList.addAll(valuesList);
        }
        // The list and the empty-state layout are shown as alternatives depending on whether any
        // row exists.
        if (dataList != null && dataList.size() > 0) {
            rvFans.setVisibility(View.VISIBLE);
            layoutNoData.setVisibility(View.GONE);
        } else {
            rvFans.setVisibility(View.GONE);
            layoutNoData.setVisibility(View.VISIBLE);
        }
        userFansAdapter.notifyDataSetChanged();
    }

    @Override
    public void getUserFansListFail(String throwable) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // A failed later page steps back one so it is asked for again; rows already shown stay.
        if (nowPage > 1) {
            nowPage--;
        }
        ToastUtils.toastText(throwable);
    }

    /**
     * 关注用户
     */
    private void userFocusOtherUser(int followId) {
        Map<String, Object> stringObjectMap = new HashMap<>();
        // The target user's id is sent as follow_id.
        stringObjectMap.put("follow_id", followId);
        mPresenter.userFocusOtherUser(stringObjectMap);
    }

    /**
     * 关注用户
     */
    @Override
    public void userFocusOtherUserSuccess(String msg) {
        // Finds the clicked row in dataList by UserFansValues equality and sets its follow flag to
        // 1 so the adapter redraws it as followed.
        dataList.get(dataList.indexOf(userFansValues)).setFollow(1);//重新设置修改关注状态后赋值给列表当前元素
        userFansAdapter.notifyDataSetChanged();
        // Posts a flush event carrying USER_FLUSH_MINE_DATA so other screens can reload the user's
        // data after the follow.
        EventBus.getDefault().post(new UserDetailsFlushBean(POPConfig.USER_FLUSH_MINE_DATA));
        ToastUtils.toastText(msg);
    }

    @Override
    public void userFocusOtherUserFail(String throwable) {
        ToastUtils.toastText(throwable);
    }

    @Override
    protected void initInject() {
        // Fills mPresenter through the component's inject call; every request above goes through
        // that presenter.
        DaggerActivityComponent
                .builder()
                .appComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }
}
