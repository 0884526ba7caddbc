/*
 * Shows the user's withdrawal history as a paged list with pull-to-refresh. initialize links the
 * adapter to dataList, sets up the refresh layout's listeners and loads page 1. Each load puts
 * nowPage and the page size into a map for the presenter, which answers through
 * getUserWithdrawListSuccess or getUserWithdrawListFail. nowPage is the shared state: refresh
 * resets it to 1, load-more advances it before the request, and the callbacks read it to decide
 * whether to replace or append rows. Dagger supplies mPresenter through initInject.
 */
package com.norroza.secret_chat.mine.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseMvpActivity;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultDataList;
import com.norroza.secret_chat.call.OnItemViewClickEvent;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.mine.adapter.UserWithdrawAdapter;
import com.norroza.secret_chat.mine.contract.UserWithdrawHistoryListContract;
import com.norroza.secret_chat.mine.presenter.UserWithdrawHistoryListPresenter;
import com.norroza.secret_chat.mine.values.WithdrawValues;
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

public class UserWalletWithDrawHistoryListActivity extends BaseMvpActivity<UserWithdrawHistoryListPresenter> implements UserWithdrawHistoryListContract.View {

    @BindView(R.id.rv_withdraw)
    RecyclerView rvWithdraw;
    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Page of the most recent request, starting at 1; the refresh and load-more listeners change
     * it before calling the presenter.
     */
    private int nowPage = 1;
    /**
     * Shared with the adapter by reference, so rows are changed in place and then announced with
     * notifyDataSetChanged.
     */
    private List<WithdrawValues> dataList = new ArrayList<>();

    private UserWithdrawAdapter withdrawAdapter;
    /**
     * Holds the item of the last tapped row.
     */
    private WithdrawValues withdrawValues;

    @BindView(R.id.refreshLayout_Heard)
    ClassicsHeader refreshLayoutHeard;
    @BindView(R.id.loadLayout_Footer)
    ClassicsFooter loadLayoutFooter;
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;

    @SuppressLint("WrongConstant")
    @Override
    protected void initialize() {
        setTitleText("提现记录");
        withdrawAdapter = new UserWithdrawAdapter(mContext, dataList);
        // A vertical, non-reversed list.
        rvWithdraw.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
        rvWithdraw.setAdapter(withdrawAdapter);
        withdrawAdapter.setOnItemViewClickEvent(new OnItemViewClickEvent() {
            @Override
            public void clickEvent(int position) {
                withdrawValues = withdrawAdapter.getItem(position);
            }
        });
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts again from page 1, so the success callback replaces the rows
                // instead of appending them.
                nowPage = 1;
                userWithdrawHistoryList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more advances the page first, for example from 2 to 3, and the request
                // below then sends page 3.
                nowPage = nowPage + 1;
                userWithdrawHistoryList();
            }
        });
        userWithdrawHistoryList();
    }

    /**
     * Shows the loading popup and asks the presenter for page nowPage with HttpApi.PageSize rows;
     * whichever callback comes back closes the popup.
     */
    private void userWithdrawHistoryList() {
        showLoadPop("加载中...");
        Map<String, Object> map = new HashMap<>();
        map.put("page", nowPage);
        map.put("perpage", HttpApi.PageSize);
        mPresenter.userWithdrawHistoryList(map);
    }

    @Override
    public void getUserWithdrawListSuccess(ResultDataList result) {
        closeLoadPop();
        // Both indicators are finished whichever gesture started the load, so neither is left
        // spinning.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Page 1 clears the list so that a refresh does not duplicate rows; later pages append to
        // it.
        if (nowPage == 1) {
            dataList.clear();
        }
        if (result != null && result.getList() != null && result.getList().size() > 0) {
            // The items are written to JSON and read back as WithdrawValues, which turns whatever
            // element type the result list holds into typed rows by matching field names.
            Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
            String biao = gson.toJson(result.getList());
            List<WithdrawValues> infoValues = gson.fromJson(biao.toString(), new TypeToken<List<WithdrawValues>>() {
            }.getType());
            dataList.addAll(infoValues);
        }
        // An empty first page leaves dataList empty and shows the no-data layout; an empty later
        // page keeps the rows already on screen.
        if (dataList != null && dataList.size() > 0) {
            rvWithdraw.setVisibility(View.VISIBLE);
            layoutNoData.setVisibility(View.GONE);
        } else {
            rvWithdraw.setVisibility(View.GONE);
            layoutNoData.setVisibility(View.VISIBLE);
        }
        // Runs on both paths, so the list also redraws after a refresh that cleared it.
        withdrawAdapter.notifyDataSetChanged();
    }

    @Override
    public void getUserWithdrawListFail(String errorMessage) {
        closeLoadPop();
        // A failed load-more gives its page back, so the next load-more asks for the same page.
        if (nowPage > 1) {
            // For example, a failed request for page 3 leaves nowPage at 2.
            nowPage = nowPage - 1;
        }
        // Finishing both indicators on failure keeps the pull gesture available for a retry.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        ToastUtils.toastText(errorMessage);
    }


    @Override
    protected void initInject() {
        // Builds the activity component from the app component and injects this activity, which
        // sets mPresenter; this has to happen before initialize, since initialize sends the first
        // request.
        DaggerActivityComponent.builder().appComponent(getAppComponent()).activityModule(new ActivityModule(this)).build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every id bound by this activity's view binding, or the binding
        // fails.
        return R.layout.activity_user_wallet_withdraw_list;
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
