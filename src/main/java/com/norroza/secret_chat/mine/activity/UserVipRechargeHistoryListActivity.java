/*
 * Shows the user's VIP recharge records as a paged list with pull-to-refresh and load-more. Both
 * gestures adjust nowPage and then call getUserVipRechargeList, which sends the page number and
 * page size to the presenter. The presenter answers through getUserVipRechargeListSuccess or
 * getUserVipRechargeListFail. On success, page 1 replaces the rows and later pages append to them.
 * On failure, the page counter is rolled back. The adapter and the activity share dataList, so
 * that list is changed in place and never swapped.
 */
package com.norroza.secret_chat.mine.activity;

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
import com.norroza.secret_chat.call.OnItemViewClickEvent;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.mine.adapter.UserVipRechargeListAdapter;
import com.norroza.secret_chat.mine.contract.UserVipRechargeListContract;
import com.norroza.secret_chat.mine.presenter.UserVipRechargeListPresenter;
import com.norroza.secret_chat.mine.values.VipRechargeValues;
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

public class UserVipRechargeHistoryListActivity extends BaseMvpActivity<UserVipRechargeListPresenter> implements UserVipRechargeListContract.View {


    @BindView(R.id.refreshLayout_Heard)
    ClassicsHeader refreshLayoutHeard;
    @BindView(R.id.rv_vip_recharge_list)
    RecyclerView rvVipRechargeList;
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;
    @BindView(R.id.loadLayout_Footer)
    ClassicsFooter loadLayoutFooter;
    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * The adapter is built with this same list object, so rows are cleared and appended here in
     * place; assigning a new list would leave the adapter drawing the old one.
     */
    private List<VipRechargeValues> dataList = new ArrayList<>();
    private UserVipRechargeListAdapter userVipRechargeListAdapter;

    /**
     * One-based page number sent as "page". It resets to 1 on refresh, goes up by one before each
     * load-more, and goes back down by one when a later page fails.
     */
    private int nowPage = 1;
    /**
     * Set by the item click listener to the record at the tapped position.
     */
    private VipRechargeValues vipRechargeValues;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_vip_recharge_list;
    }

    @Override
    protected void initInject() {
        // Builds the activity component from the application component and injects this activity,
        // which is how mPresenter gets its value before initialize runs requests.
        DaggerActivityComponent.builder().appComponent(getAppComponent()).activityModule(new ActivityModule(this)).build().inject(this);
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void initialize() {
        setTitleText("明细");
        userVipRechargeListAdapter = new UserVipRechargeListAdapter(mContext, dataList);
        rvVipRechargeList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvVipRechargeList.setAdapter(userVipRechargeListAdapter);
        userVipRechargeListAdapter.setOnItemViewClickEvent(new OnItemViewClickEvent() {
            @Override
            public void clickEvent(int position) {
                vipRechargeValues = userVipRechargeListAdapter.getItem(position);
            }
        });

        // Both gestures are enabled, and each one runs the same request method with a different
        // page number.
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts again from the first page, so the success handler clears the old
                // rows before adding the new response.
                nowPage = 1;
                getUserVipRechargeList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number goes up before the request; if that page fails,
                // getUserVipRechargeListFail moves it back so the next load-more asks for the same
                // page again.
                nowPage++;
                getUserVipRechargeList();
            }
        });

        // First load, with nowPage still at its starting value of 1.
        getUserVipRechargeList();
    }



    /**
     * Sends the current page and HttpApi.PageSize as "page" and "perpage". The reply comes back
     * asynchronously through one of the two View callbacks.
     */
    private void getUserVipRechargeList() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("page", nowPage);
        paramsMap.put("perpage", HttpApi.PageSize);
        mPresenter.getUserVipRechargeList(paramsMap);
    }

    @Override
    public void getUserVipRechargeListSuccess(ResultDataList resultDataList) {
        // Both indicators are stopped because refresh and load-more share this one callback.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Only a first-page reply clears the rows. For example, after a refresh page 1 replaces
        // everything, while page 2 is appended after page 1's rows.
        if (nowPage == 1) {
            dataList.clear();
        }
        if (null != resultDataList && null != resultDataList.getList() && resultDataList.getList().size() > 0) {
            // The raw list is written to JSON and then parsed back with a TypeToken, which turns
            // each generic element into a VipRechargeValues by matching field names. Complex map
            // keys are written as arrays instead of their toString form.
            Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
            String str = gson.toJson(resultDataList.getList()).toString();
            List<VipRechargeValues> dataVipRechargeList = gson.fromJson(str, new TypeToken<List<VipRechargeValues>>() {
            }.getType());
            dataList.addAll(dataVipRechargeList);
        }
        // Visibility depends on all the rows gathered so far, not on this reply. An empty page 3
        // after two full pages keeps the list visible, and the no-data layout shows only when no
        // rows remain.
        if (dataList != null && dataList.size() > 0) {
            rvVipRechargeList.setVisibility(View.VISIBLE);
            layoutNoData.setVisibility(View.GONE);
        } else {
            rvVipRechargeList.setVisibility(View.GONE);
            layoutNoData.setVisibility(View.VISIBLE);
        }
        userVipRechargeListAdapter.notifyDataSetChanged();
    }


    @Override
    public void getUserVipRechargeListFail(String errorMsg) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // A failed follow-on page is asked for again on the next load-more.
        if (nowPage > 1) {
            nowPage--;
        }
        // The rows already shown stay as they were; the user only sees the error text.
        ToastUtils.toastText(errorMsg);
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
