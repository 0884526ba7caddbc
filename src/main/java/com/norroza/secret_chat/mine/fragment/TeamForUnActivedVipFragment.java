/*
 * Shows a paged list of team members in a pull-to-refresh list and keeps the page number in step
 * with what has loaded. initialize connects the adapter to dataList and asks for page 1. Pulling
 * down resets nowPage to 1 and pulling up advances it, and both then call getUserTeamList, which
 * passes the request map to the injected presenter. The presenter answers through
 * getUserTeamListSuccess or getUserTeamListFail. These end the indicators, merge or keep the rows,
 * and switch between the list and the empty view. dataList is shared with the adapter, so it is
 * only changed in place.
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
import com.norroza.secret_chat.di.ActivityComponent;
import com.norroza.secret_chat.mine.adapter.UserTeamAdapter;
import com.norroza.secret_chat.mine.contract.UserTeamContract;
import com.norroza.secret_chat.mine.presenter.UserTeamPresenter;
import com.norroza.secret_chat.mine.values.UserTeamValues;
import com.norroza.secret_chat.utils.ToastUtils;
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

public class TeamForUnActivedVipFragment extends BaseMvpFragment<UserTeamPresenter> implements UserTeamContract.View {
    @BindView(R.id.refreshLayout_Heard)
    ClassicsHeader refreshLayoutHeard;
    @BindView(R.id.rv_team)
    RecyclerView rvTeam;
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;
    @BindView(R.id.loadLayout_Footer)
    ClassicsFooter loadLayoutFooter;
    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;

    private int type;
    /**
     * The page last asked for. It starts at 1 and is stepped back by the fail handler when a later
     * page fails.
     */
    private int nowPage = 1;

    private List<UserTeamValues> dataList = new ArrayList<>();
    private UserTeamAdapter userTeamAdapter;
    private UserTeamValues userTeamValues;

    /**
     * Stores type in the arguments under the key "type". onCreate reads it back and uses 0 when
     * the key is missing.
     */
    public static TeamForUnActivedVipFragment newInstance(int type) {
        TeamForUnActivedVipFragment fragment = new TeamForUnActivedVipFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_team_list;
    }

    @Override
    protected boolean isShowStatusBar() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type", 0);
        }
    }

    @Override
    protected void initialize() {
        // The adapter gets the same list instance that the callbacks fill, so calling
        // notifyDataSetChanged is enough to show new rows.
        userTeamAdapter = new UserTeamAdapter(getActivity(), dataList);
        rvTeam.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvTeam.setAdapter(userTeamAdapter);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                nowPage = 1;
                getUserTeamList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                nowPage += 1;
                getUserTeamList();
            }
        });
        // The first load runs here while nowPage is still 1, so its reply replaces the rows.
        getUserTeamList();
    }

    private void getUserTeamList() {
        Map<String, Object> map = new HashMap<>();
        // A fixed mold value of 3 is sent with the current page number and the shared page size.
        map.put("mold", 3);
        map.put("page", nowPage);
        map.put("perpage", HttpApi.PageSize);
        mPresenter.getUserTeamList(map);
    }


    @Override
    protected void initInject() {
        getComponent(ActivityComponent.class).inject(this);
    }


    @Override
    public void getUserTeamListSuccess(List<UserTeamValues> list) {
        // Both indicators are ended because the reply does not say whether a refresh or a
        // load-more asked for it.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Page 1 replaces the rows and later pages append. For example, with pages 1 and 2 shown,
        // a refresh sets nowPage to 1, so its reply clears both pages before adding the new first
        // page. A load-more to page 3 keeps those rows and appends to them.
        if (nowPage == 1) {
            dataList.clear();
        }
        // A null or empty reply adds nothing. On a later page the rows stay as they are and
        // nowPage keeps its advanced value.
        if (list != null && list.size() > 0) {
            dataList.addAll(list);
        }

        // The empty view shows only when no rows are held at all, for example after an empty first
        // page.
        if (dataList != null && dataList.size() > 0) {
            rvTeam.setVisibility(View.VISIBLE);
            layoutNoData.setVisibility(View.GONE);
        } else {
            rvTeam.setVisibility(View.GONE);
            layoutNoData.setVisibility(View.VISIBLE);
        }
        userTeamAdapter.notifyDataSetChanged();
    }

    @Override
    public void getUserTeamListFail(String msg) {
        // The list is left unchanged on failure; a failed later page is asked for again next
        // time, and the message is shown.
        if (nowPage > 1) nowPage -= 1;
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        ToastUtils.toastText(msg);
    }
}
