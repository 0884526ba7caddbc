/*
 * Shows the user's rose recharge history as a paged list with pull-to-refresh and load-more.
 * initialize links the adapter to dataList, installs the refresh listeners and requests page 1.
 * Every request goes through getUserRoseRechargeList, which sends the current nowPage to the
 * presenter. The presenter answers through the Success or Fail callback: success replaces the rows
 * on page 1 and appends them otherwise, and failure rolls nowPage back so the next load-more asks
 * for the same page. The empty-state layout replaces the list whenever dataList ends up empty.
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
import com.norroza.secret_chat.mine.adapter.UserRoseRechargeDetailsListAdapter;
import com.norroza.secret_chat.mine.contract.UserRoseRechargeListContract;
import com.norroza.secret_chat.mine.presenter.UserRoseRechargeListPresenter;
import com.norroza.secret_chat.mine.values.RoseRechargeValues;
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

//充值明细
public class UserRoseRechargeHistoryListActivity extends BaseMvpActivity<UserRoseRechargeListPresenter> implements UserRoseRechargeListContract.View{

    @BindView(R.id.refreshLayout_Heard)
    ClassicsHeader refreshLayoutHeard;
    @BindView(R.id.rv_rose_details_list)
    RecyclerView rvRoseDetailslist;
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;
    @BindView(R.id.loadLayout_Footer)
    ClassicsFooter loadLayoutFooter;
    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;
    private UserRoseRechargeDetailsListAdapter userRoseDetailsListAdapter;
    /**
     * Shared with the adapter by reference, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<RoseRechargeValues> dataList = new ArrayList<>();
    /**
     * One-based page number: refresh resets it to 1, and load-more increments it before the
     * request is sent.
     */
    private int nowPage = 1;
    private RoseRechargeValues roseRechargeValues;

    @SuppressLint("WrongConstant")
    @Override
    protected void initialize() {
        setTitleText("明细");
        userRoseDetailsListAdapter = new UserRoseRechargeDetailsListAdapter(mContext,dataList);
        rvRoseDetailslist.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        rvRoseDetailslist.setAdapter(userRoseDetailsListAdapter);
        userRoseDetailsListAdapter.setOnItemViewClickEvent(new OnItemViewClickEvent() {
            @Override
            public void clickEvent(int position) {
                // Records the tapped row's data from the adapter by position.
                roseRechargeValues = userRoseDetailsListAdapter.getItem(position);
            }
        });
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        //上拉下拉加载刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 makes the success callback clear the old rows instead of
                // appending to them.
                nowPage =1;
                getUserRoseRechargeList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; if it fails, getUserRoseRechargeListFail undoes
                // this, so a failed page 3 leaves nowPage at 2.
                nowPage = nowPage+1;
                getUserRoseRechargeList();
            }
        });
        getUserRoseRechargeList();
    }

    private void getUserRoseRechargeList() {
        Map<String, Object> map = new HashMap<>();
        map.put("page",nowPage);
        // The page size comes from HttpApi.PageSize, so every page request asks for the same
        // number of rows.
        map.put("perpage", HttpApi.PageSize);
        mPresenter.getUserRoseRechargeList(map);
    }

    @Override
    public void getUserRoseRechargeListSuccess(ResultDataList resultDataList) {
        // Both indicators are stopped because this callback cannot tell whether a refresh or a
        // load-more started the request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Page 1 means a fresh load, so the old rows are dropped even when the new page is empty,
        // and the no-data view then shows.
        if(nowPage==1){
            dataList.clear();
        }
        if(resultDataList !=null && resultDataList.getList()!=null &&resultDataList.getList().size()>0){
            // The list is round-tripped through JSON so its elements, whatever type getList
            // returns, are rebuilt as RoseRechargeValues.
            Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
            List<RoseRechargeValues> list = gson.fromJson(gson.toJson(resultDataList.getList()).toString(), new TypeToken<List<RoseRechargeValues>>(){}.getType());
            dataList.addAll(list);
        }
        if(dataList !=null && dataList.size()>0){
            rvRoseDetailslist.setVisibility(View.VISIBLE);
            layoutNoData.setVisibility(View.GONE);
        }else {
            rvRoseDetailslist.setVisibility(View.GONE);
            layoutNoData.setVisibility(View.VISIBLE);
        }
        userRoseDetailsListAdapter.notifyDataSetChanged();
    }

    @Override
    public void getUserRoseRechargeListFail(String msg) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // nowPage never drops below 1, and a failed refresh keeps the rows already shown because
        // nothing was cleared.
        if(nowPage>1){
            nowPage = nowPage-1;
        }
        ToastUtils.toastText(msg);
    }

    @Override
    protected void initInject() {
        // Fills mPresenter, which getUserRoseRechargeList calls.
        DaggerActivityComponent.builder().appComponent(getAppComponent()).activityModule(new ActivityModule(this)).build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_rose_details_list;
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
