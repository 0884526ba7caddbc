/*
 * Shows the user's recently followed accounts in a single list with no paging. initialize wires
 * the adapter to dataList, turns off pull-to-refresh and load-more, and requests the list once
 * behind a loading popup; the presenter replies through getUserRecentFocusListSuccess or
 * getUserRecentFocusListFail, and each of them closes that popup. Because nowPage is never changed
 * from 1, every success clears dataList before filling it.
 */
package com.norroza.secret_chat.chat.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseMvpActivity;
import com.norroza.secret_chat.base.ResultDataList;
import com.norroza.secret_chat.call.OnItemViewClickEvent;
import com.norroza.secret_chat.chat.adapter.UserRecentFocusAdapter;
import com.norroza.secret_chat.chat.contract.UserRecentFocusListContract;
import com.norroza.secret_chat.chat.presenter.UserRecentFocusListPresenter;
import com.norroza.secret_chat.chat.values.RecentFocusValues;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 最近关注
 */
public class UserRecentFocusActivity extends BaseMvpActivity<UserRecentFocusListPresenter> implements UserRecentFocusListContract.View {
    @BindView(R.id.rv_recent_focus)
    RecyclerView rvRecentFocus;
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;
    @BindView(R.id.loadLayout_Footer)
    ClassicsFooter loadLayoutFooter;
    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;
    private UserRecentFocusAdapter userRecentFocusAdapter;
    /**
     * Shared with the adapter by reference; it is cleared and refilled in place so the adapter
     * always draws the current rows.
     */
    private List<RecentFocusValues> dataList = new ArrayList<>();
    private RecentFocusValues recentFocusValues;
    /**
     * Stays at 1 for the life of the screen, so the clear in the success callback runs on every
     * response.
     */
    private int nowPage = 1;

    @Override
    protected void initialize() {
        setTitleText("最近关注");
        userRecentFocusAdapter = new UserRecentFocusAdapter(mContext, dataList);
        rvRecentFocus.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rvRecentFocus.setAdapter(userRecentFocusAdapter);
        userRecentFocusAdapter.setOnItemViewClickEvent(new OnItemViewClickEvent() {
            @Override
            public void clickEvent(int position) {
                recentFocusValues = dataList.get(position);
            }
        });
        // With both gestures off, the single request made at the end of initialize is the only
        // load this screen makes.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        getUserRecentFocusList();
    }

    /**
     * 最近关注
     */
    private void getUserRecentFocusList() {
        // The popup is shown before the request, and both callbacks close it, so a reply of either
        // kind dismisses it.
        showLoadPop("加载中...");
        HashMap<String, Object> map = new HashMap<>();
        // The request goes out with an empty parameter map: no page or page size is sent.
        mPresenter.getUserRecentFocusList(map);
    }


    @Override
    public void getUserRecentFocusListSuccess(ResultDataList results) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        closeLoadPop();
        if (nowPage == 1) {
            dataList.clear();
        }
        if (results != null && results.getList() != null && results.getList().size() > 0) {
            // The untyped list is written to JSON and read back with the TypeToken's generic type
            // so Gson builds RecentFocusValues elements; a null or empty result leaves the list
            // empty and shows the no-data layout.
            Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
            List<RecentFocusValues> list = gson.fromJson(gson.toJson(results.getList()).toString(), new TypeToken<List<RecentFocusValues>>() {
            }.getType());
            dataList.addAll(list);
        }
        if (dataList != null && dataList.size() > 0) {
            rvRecentFocus.setVisibility(View.VISIBLE);
            layoutNoData.setVisibility(View.GONE);
        } else {
            rvRecentFocus.setVisibility(View.GONE);
            layoutNoData.setVisibility(View.VISIBLE);
        }
        userRecentFocusAdapter.notifyDataSetChanged();
    }

    @Override
    public void getUserRecentFocusListFail(String message) {
        closeLoadPop();
        ToastUtils.toastText(message);
    }

    @Override
    protected void initInject() {
        // Builds the Dagger component and injects this activity, which sets the mPresenter that
        // getUserRecentFocusList needs in initialize.
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_recent_focus_list;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.bgColor_white;
    }

    @Override
    protected boolean isShowStatusBar() {
        return true;
    }


}
