/*
 * Shows the user's consume records as a paged pull-to-refresh list. initialize sets up the list
 * and asks for page 1. Pulling down resets nowPage and pulling up advances it, and each sends the
 * page and page size through the injected presenter. Replies come back as a ResultDataList whose
 * rows are converted to ConsumeValues and merged into dataList, the list the adapter reads.
 * Failures keep the rows and undo a load-more step.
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
import com.norroza.secret_chat.mine.adapter.UserConsumeAdapter;
import com.norroza.secret_chat.mine.contract.UserConsumeListContract;
import com.norroza.secret_chat.mine.presenter.UserConsumeListPresenter;
import com.norroza.secret_chat.mine.values.ConsumeValues;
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

public class UserConsumeListFragment extends BaseMvpFragment<UserConsumeListPresenter> implements UserConsumeListContract.View {

    @BindView(R.id.refreshLayout_Heard)
    ClassicsHeader refreshLayoutHeard;
    @BindView(R.id.rv_recharge)
    RecyclerView rvRecharge;
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;
    @BindView(R.id.loadLayout_Footer)
    ClassicsFooter loadLayoutFooter;
    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;

    private String type;
    /**
     * The page last asked for. It starts at 1, is reset by a refresh, and is stepped back when a
     * later page fails.
     */
    private int nowPage = 1;

    /**
     * Shared with the adapter and only cleared or appended to, so the adapter always reads the
     * current rows.
     */
    private List<ConsumeValues> dataList = new ArrayList<>();

    private UserConsumeAdapter userConsumeAdapter;
    private ConsumeValues consumeValues;

    /**
     * Stores type in the arguments under the key "type". onCreate reads it back and leaves it null
     * when there are no arguments.
     */
    public static UserConsumeListFragment newInstance(String type) {
        UserConsumeListFragment fragment = new UserConsumeListFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_recharge_list;
    }

    @Override
    protected boolean isShowStatusBar() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
    }

    @Override
    protected void initialize() {
        // Tells the RecyclerView that its own size does not depend on the adapter's contents, so
        // content changes need not lay out the view itself again.
        rvRecharge.setHasFixedSize(true);
        rvRecharge.setNestedScrollingEnabled(true);
        // The adapter gets the same list instance that the success callback fills.
        userConsumeAdapter = new UserConsumeAdapter(getActivity(), dataList);
        rvRecharge.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvRecharge.setAdapter(userConsumeAdapter);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                nowPage = 1;
                getUserConsumeList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                nowPage += 1;
                getUserConsumeList();
            }
        });
        // The first load runs here while nowPage is still 1, so its reply replaces the rows.
        getUserConsumeList();
    }

    private void getUserConsumeList() {
        Map<String, Object> map = new HashMap<>();
        // Only the page number and the shared page size are sent with the request.
        map.put("page", nowPage);
        map.put("perpage", HttpApi.PageSize);
        mPresenter.getUserConsumeList(map);
    }

    @Override
    protected void initInject() {
        getComponent(ActivityComponent.class).inject(this);
    }


    @Override
    public void getUserConsumeListSuccess(ResultDataList resultDataList) {
        // Both indicators are ended because the reply does not say whether a refresh or a
        // load-more asked for it.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Page 1 replaces the rows and later pages append. For example, a refresh after two loaded
        // pages clears both before adding the new first page.
        if (nowPage == 1) {
            dataList.clear();
        }

        // A null reply, a null list or an empty list adds nothing, so the rows from earlier pages
        // stay.
        if (resultDataList != null) {
            if (resultDataList.getList() != null && resultDataList.getList().size() > 0) {
                //将返回数据转成实体类
                Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                // The rows are written to JSON and read back with the TypeToken, so whatever
                // objects getList holds become ConsumeValues matched by field name. The TypeToken
                // keeps the element type that a plain List class would not carry.
                List<ConsumeValues> list = gson.fromJson(gson.toJson(resultDataList.getList()).toString(), new TypeToken<List<ConsumeValues>>() {
                }.getType());
                dataList.addAll(list);
            }
        }

        // The empty view shows only when no rows are held at all, for example after an empty first
        // page.
        if (dataList != null && dataList.size() > 0) {
            rvRecharge.setVisibility(View.VISIBLE);
            layoutNoData.setVisibility(View.GONE);
        } else {
            rvRecharge.setVisibility(View.GONE);
            layoutNoData.setVisibility(View.VISIBLE);
        }
        // A full refresh of the adapter covers both the cleared case and the appended case.
        userConsumeAdapter.notifyDataSetChanged();
    }

    @Override
    public void getUserConsumeListFail(String msg) {
        // Shows the message, ends the indicators and steps back a failed load-more page; the rows
        // already loaded stay as they are.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        if (nowPage > 1) {
            nowPage -= 1;
        }
        ToastUtils.toastText(msg);
    }
}
