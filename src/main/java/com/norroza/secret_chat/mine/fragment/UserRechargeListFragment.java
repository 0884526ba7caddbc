/*
 * Shows the user's recharge records as a paged list with pull-to-refresh and load-more. Each
 * request sends the current page number and a fixed page size to the presenter, which answers
 * through the contract view's success or failure callback. nowPage is the state these steps share:
 * refresh resets it to 1, load-more raises it, and a failed later page lowers it again. A page-1
 * success replaces the list and later pages are appended. dataList is only cleared or appended to,
 * never reassigned, and the adapter is told to redraw after each response.
 */
package com.norroza.secret_chat.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseMvpFragment;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultDataList;
import com.norroza.secret_chat.di.ActivityComponent;
import com.norroza.secret_chat.mine.adapter.UserRechargeAdapter;
import com.norroza.secret_chat.mine.contract.UserRechargeListContract;
import com.norroza.secret_chat.mine.presenter.UserRechargeListPresenter;
import com.norroza.secret_chat.mine.values.RechargeValues;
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

/*
* 充值记录
*/
public class UserRechargeListFragment extends BaseMvpFragment<UserRechargeListPresenter> implements UserRechargeListContract.View {

    @BindView(R.id.refreshLayout_Heard)
    ClassicsHeader refreshLayoutHeard;
    @BindView(R.id.rv_recharge)
    RecyclerView rvRecharge;
    @BindView(R.id.loadLayout_Footer)
    ClassicsFooter loadLayoutFooter;
    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;

    /**
     * Filled in onCreate from the "type" argument; stays null if the fragment was created without
     * arguments.
     */
    private String type;
    // 当前页
    private int nowPage = 1;
    private RechargeValues rechargeValues;
    private UserRechargeAdapter userRechargeAdapter;
    /**
     * Backing list given to the adapter in initialize.
     */
    private List<VipRechargeValues> dataList = new ArrayList<>();
    // 新实例
    public static UserRechargeListFragment newInstance(String param1) {
        // The parameter goes into the arguments bundle under "type" rather than a field, because
        // arguments are kept when Android recreates the fragment and onCreate reads it back from
        // there.
        UserRechargeListFragment fragment = new UserRechargeListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", param1);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
    }

    @Override
    protected boolean isShowStatusBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_recharge_list;
    }

    @Override
    protected void initInject() {
        // Has the activity's Dagger component inject this fragment, which sets the mPresenter used
        // by getRechargeList; it must run before the first request.
        getComponent(ActivityComponent.class).inject(this);
    }

    @Override
    protected void initialize() {
        // Item changes do not resize the RecyclerView itself, so it can skip relayout of its own
        // bounds on notifyDataSetChanged.
        rvRecharge.setHasFixedSize(true);
        rvRecharge.setNestedScrollingEnabled(true);
        userRechargeAdapter = new UserRechargeAdapter(getActivity(), dataList);
        rvRecharge.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvRecharge.setAdapter(userRechargeAdapter);

        //刷新
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Going back to page 1 makes the success callback clear the old rows instead of
                // appending to them.
                nowPage = 1;
                getRechargeList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                nowPage++;
                getRechargeList();
            }
        });
        // First load, with nowPage still at its initial value of 1.
        getRechargeList();
    }

    // 请求充值列表
    private void getRechargeList() {
        Map<String, Object> map = new HashMap<>();
        // Example: the third load-more after a fresh start sends page 4 with HttpApi.PageSize as
        // perpage.
        map.put("page", nowPage);
        map.put("perpage", HttpApi.PageSize);
        mPresenter.getUserRechargeList(map);
    }

    @Override
    public void getUserRechargeListSuccess(ResultDataList resultDataList) {
        // The response does not say whether a refresh or a load-more asked for it, so both
        // indicators are stopped.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Example: after three pages are shown, a refresh sets nowPage to 1, so the list is
        // emptied here and holds only the new first page afterwards.
        if(nowPage == 1){
            dataList.clear();
        }
        if(resultDataList!= null && resultDataList.getList() != null && resultDataList.getList().size()>0){
            // The response items are converted to VipRechargeValues by writing them to JSON and
            // parsing that back with a TypeToken for the typed list.
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.enableComplexMapKeySerialization();
            Gson gson = gsonBuilder.create();
            String jsonList = gson.toJson(resultDataList.getList()).toString();
            List<VipRechargeValues> vipRechargeValuesList = gson.fromJson(jsonList,
                    new TypeToken<List<VipRechargeValues>>() {}.getType());
            dataList.addAll(vipRechargeValuesList);
        }
        // An empty first page, or an empty list overall, hides the RecyclerView and shows the
        // no-data layout; an empty later page keeps the rows already loaded.
        if (dataList!= null && dataList.size()>0) {
            rvRecharge.setVisibility(View.VISIBLE);
            layoutNoData.setVisibility(View.GONE);
        }else {
            rvRecharge.setVisibility(View.GONE);
            layoutNoData.setVisibility(View.VISIBLE);
        }
        userRechargeAdapter.notifyDataSetChanged();
    }

    @Override
    public void getUserRechargeListFail(String message) {
        // As on success, both indicators are stopped because either gesture may have sent the
        // failed request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // A failed later page is asked for again on the next load-more.
        if (nowPage > 1) {
            nowPage--;
        }
        // The failure message passed in by the presenter is shown to the user as a toast.
        ToastUtils.toastText(message);
    }
}
