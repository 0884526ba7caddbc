/*
 * Shows a paged, pull-to-refresh list of team members fetched with mold 1. initialize sets up the
 * adapter and the refresh and load-more listeners, then calls getUserTeamList for page 1, which
 * passes a query map to the injected presenter. The answer arrives through getUserTeamListSuccess
 * or getUserTeamListFail. nowPage is shared by all of these: refresh sets it to 1, load more
 * increments it before the request, and a failure decrements it. dataList collects rows across
 * pages and is emptied only when a page-1 answer comes back.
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

/**
 *      红人经纪
 */
public class TeamForRedWomanAgentFragment extends BaseMvpFragment<UserTeamPresenter> implements UserTeamContract.View {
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

    /**
     * Taken from the argument bundle in onCreate; left at 0 if the fragment has no arguments or
     * the key is absent.
     */
    private int type;
    private UserTeamValues userTeamValues;

    //第几页数据
    private int nowPage = 1;

    /**
     * All rows received since the last page-1 answer; the adapter is given this same object, which
     * is only cleared or appended to and never reassigned.
     */
    private List<UserTeamValues> dataList = new ArrayList<>();
    private UserTeamAdapter userTeamAdapter;

    /**
     * Storing type in the arguments lets it survive recreation of the fragment, since onCreate
     * reads it from there.
     */
    public static TeamForRedWomanAgentFragment newInstance(int type) {
        TeamForRedWomanAgentFragment fragment = new TeamForRedWomanAgentFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type", 0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_team_list;
    }

    @Override
    protected void initialize() {
        // The adapter exists before the first request, so the success callback can notify it
        // without it being unset.
        userTeamAdapter = new UserTeamAdapter(getActivity(), dataList);
        rvTeam.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvTeam.setAdapter(userTeamAdapter);

        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the next success callback clear dataList first.
                nowPage = 1;
                getUserTeamList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The cursor moves before the request: at page 2, load more asks for page 3 and
                // appends what comes back.
                nowPage++;
                getUserTeamList();
            }
        });
        getUserTeamList();
    }

    /**
     *      用户团队列表
     */
    private void getUserTeamList() {
        Map<String, Object> map = new HashMap<>();
        // mold is 1 here, whereas the sibling team fragments send 0 and 2 with the same page and
        // perpage keys.
        map.put("mold", 1);
        map.put("page", nowPage);
        map.put("perpage", HttpApi.PageSize);
        mPresenter.getUserTeamList(map);
    }

    @Override
    public void getUserTeamListSuccess(List<UserTeamValues> values) {
        // Both indicators are stopped, since the answer does not tell whether a refresh or a load
        // more was waiting for it.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // A page-1 answer starts the list over; later pages are appended. An empty later page adds
        // no rows and nowPage stays where load more left it.
        if (nowPage == 1) {
            dataList.clear();
        }
        if (values != null && values.size() > 0) {
            dataList.addAll(values);
        }
        // The no-data layout appears only when no rows are held at all, so earlier pages stay
        // visible after an empty later page.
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
    public void getUserTeamListFail(String str) {
        // On failure, rows already loaded stay as they were; the spinners stop, a failed later
        // page is requested again next time, and the message is shown.
        if (nowPage > 1) {
            // Example: a failed page 5 sets nowPage back to 4, so the next load more requests page
            // 5 again; a failed page 1 stays at 1.
            nowPage--;
        }
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        ToastUtils.toastText(str);
    }

    @Override
    protected boolean isShowStatusBar() {
        return true;
    }

    @Override
    protected void initInject() {
        // This sets mPresenter, which getUserTeamList calls, so it must have run before initialize
        // sends the first request.
        getComponent(ActivityComponent.class).inject(this);
    }
}
