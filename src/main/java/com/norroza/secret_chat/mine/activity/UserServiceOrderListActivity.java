/*
 * Shows the user's service orders as a paged list with pull-to-refresh and load-more. initialize
 * wires the adapter and both gesture listeners, then requests page 1. Each request goes through
 * the injected presenter, which answers through getUserServiceListSuccess or
 * getUserServiceListFail. nowPage and dataList are the shared state: refresh resets the page to 1
 * and load-more increments it; a success on page 1 replaces the rows and later pages append; a
 * failure steps the page back. Tapping a row opens a RongIM private chat with that order's
 * matchmaker.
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
import com.norroza.secret_chat.call.OnItemViewClickEvent;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.mine.adapter.UserServiceOrderAdapter;
import com.norroza.secret_chat.mine.contract.UserServiceOrderListContract;
import com.norroza.secret_chat.mine.presenter.UserServiceOrderListPresenter;
import com.norroza.secret_chat.mine.values.UserServiceOrderItemValues;
import com.norroza.secret_chat.mine.values.UserServiceOrderValues;
import com.norroza.secret_chat.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserServiceOrderListActivity extends BaseMvpActivity<UserServiceOrderListPresenter> implements UserServiceOrderListContract.View {

    @BindView(R.id.refreshLayout_Heard)
    ClassicsHeader refreshLayoutHeard;
    @BindView(R.id.loadLayout_Footer)
    ClassicsFooter loadLayoutFooter;
    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_service_order)
    RecyclerView rvServiceOrder;
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;
    private UserServiceOrderAdapter userServiceOrderAdapter;
    private UserServiceOrderItemValues userServiceOrderItemValues;
    private UserServiceOrderValues userServiceOrderValues;
    /**
     * The adapter is built with this same list instance. Every update changes it in place and is
     * followed by notifyDataSetChanged.
     */
    private List<UserServiceOrderValues> dataList = new ArrayList<>();
    /**
     * 1-based number of the page most recently requested.
     */
    private int nowPage = 1;
    private List<UserServiceOrderItemValues> orderItemList = new ArrayList<>();

    @SuppressLint("WrongConstant")
    @Override
    protected void initialize() {
        setTitleText("用户服务订单");
        userServiceOrderAdapter = new UserServiceOrderAdapter(mContext, dataList);
        rvServiceOrder.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,
                false));
        rvServiceOrder.setAdapter(userServiceOrderAdapter);
        userServiceOrderAdapter.setOnItemViewClickEvent(new OnItemViewClickEvent() {
            @Override
            public void clickEvent(int position) {
                // The clicked item is kept in a field; if getItem returns null for the position,
                // nothing happens.
                userServiceOrderValues = userServiceOrderAdapter.getItem(position);
                if (userServiceOrderValues != null) {
                    // The matchmaker id, turned into a string, is the RongIM target id, and the
                    // order's name is passed as the chat title.
                    RongIM.getInstance().startPrivateChat(mContext, String.valueOf(userServiceOrderValues.getMatchmaker_id()), userServiceOrderValues.getName());
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes the success callback clear the old rows before it
                // adds the fresh first page.
                nowPage = 1;
                getUserServiceOrderList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request is sent; if the request fails,
                // getUserServiceListFail takes the step back.
                nowPage++;
                getUserServiceOrderList();
            }
        });
        // First load on opening, with nowPage still at 1.
        getUserServiceOrderList();
    }

    private void getUserServiceOrderList() {
        Map<String, Object> params = new HashMap<>();
        // The server receives the page number plus a fixed page size taken from HttpApi.PageSize.
        params.put("page", nowPage);
        params.put("perpage", HttpApi.PageSize);
        mPresenter.getUserServiceList(params);
    }

    @Override
    public void getUserServiceListSuccess(List<UserServiceOrderValues> list) {
        // Both loading states are finished because this callback cannot tell whether a refresh or
        // a load-more started the request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // For example, a refresh sends page 1, so old rows are cleared and replaced by the new
        // result; a load-more of page 2 keeps them and appends.
        if (nowPage == 1) {
            dataList.clear();
        }
        // A null or empty result adds nothing, so an empty page 1 leaves the list empty.
        if (list != null && list.size() > 0) {
            dataList.addAll(list);
        }
        // When no rows remain, the RecyclerView is hidden and the no-data layout is shown in its
        // place.
        if (dataList != null && dataList.size() > 0) {
            rvServiceOrder.setVisibility(View.VISIBLE);
            layoutNoData.setVisibility(View.GONE);
        } else {
            rvServiceOrder.setVisibility(View.GONE);
            layoutNoData.setVisibility(View.VISIBLE);
        }
        userServiceOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void getUserServiceListFail(String msg) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        ToastUtils.toastText(msg);
        // For example, a load-more from page 2 to page 3 that fails sets nowPage back to 2, so the
        // next load-more asks for page 3 again. A failed refresh stays at page 1 and keeps the
        // current rows.
        if (nowPage > 1) {
            nowPage--;
        }
    }


    @Override
    protected void initInject() {
        // Builds the Dagger component from the app component and an ActivityModule for this
        // activity, then injects this activity. That fills the mPresenter that
        // getUserServiceOrderList calls.
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_service_order_list;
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
