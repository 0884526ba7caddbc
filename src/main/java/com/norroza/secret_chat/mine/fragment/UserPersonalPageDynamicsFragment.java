/*
 * Shows one user's dynamics entries in a two-column staggered grid, loading them page by page
 * through the injected presenter and answering item taps by opening a details screen, opening a
 * report screen or sending a like request. initialize reads the user id from the hosting activity,
 * wires the adapter and refresh listeners, then requests page 1; the presenter answers through the
 * View callbacks, which merge the results into dataList. nowPage is shared by the request builder
 * and the success callback, which uses it to choose between replacing and appending. clickPosition
 * and userDynamicsValues carry the tapped item from the click handler to the like-success
 * callback.
 */
package com.norroza.secret_chat.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseMvpFragment;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.POPConfig;
import com.norroza.secret_chat.base.ResultDataList;
import com.norroza.secret_chat.chat.activity.UserReportActivity;
import com.norroza.secret_chat.di.ActivityComponent;
import com.norroza.secret_chat.dynamics.activity.UserDynamicsDetailsActivity;
import com.norroza.secret_chat.log.WLog;
import com.norroza.secret_chat.mine.activity.UserPersonalHomePageActivity;
import com.norroza.secret_chat.mine.adapter.UserHomeDynamicsdapter;
import com.norroza.secret_chat.mine.contract.UserHomePageDynamicsListContract;
import com.norroza.secret_chat.mine.presenter.UserHomePageDynamicsListPresenter;
import com.norroza.secret_chat.mine.values.UserDynamicsValues;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.Util;
import com.norroza.secret_chat.widget.SpaceItemDecorationRT;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 用户主页动态
 */
public class UserPersonalPageDynamicsFragment extends BaseMvpFragment<UserHomePageDynamicsListPresenter> implements UserHomePageDynamicsListContract.View {

    private String type;
    @BindView(R.id.refreshLayout_Heard)
    ClassicsHeader refreshLayoutHeard;
    @BindView(R.id.rv_dynamics)
    RecyclerView rvDynamics;
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;
    @BindView(R.id.loadLayout_Footer)
    ClassicsFooter loadLayoutFooter;
    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * 1-based page number sent as "page"; reset to 1 on refresh, incremented on load-more, and
     * checked in the success callback to decide whether the list is cleared first.
     */
    private int nowPage = 1;
    private UserHomeDynamicsdapter userHomeDynamicsdapter;
    /**
     * Passed to the adapter's constructor in initialize; the success callbacks change this list in
     * place and then call notifyDataSetChanged.
     */
    private List<UserDynamicsValues> dataList = new ArrayList<>();
    private int userId;
    /**
     * Set by the item click handler and read later by userPriseOrCancelDynamicsSuccess, so when a
     * like response arrives they describe the item tapped most recently.
     */
    private int clickPosition;
    private UserDynamicsValues userDynamicsValues;

    /**
     * The type travels in the argument bundle so that onCreate can read it back, including after
     * the system recreates the fragment.
     */
    public static UserPersonalPageDynamicsFragment newInstance(String type) {
        UserPersonalPageDynamicsFragment fragment = new UserPersonalPageDynamicsFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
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
    protected int getLayoutId() {
        return R.layout.fragment_user_personal_page_dynamics;
    }

    @Override
    protected boolean isShowStatusBar() {
        return true;
    }

    @Override
    protected void initInject() {
        getComponent(ActivityComponent.class).inject(this);
    }

    @Override
    protected void initialize() {
        // The cast requires the host to be UserPersonalHomePageActivity; another host throws
        // ClassCastException, and a fragment without an activity makes requireNonNull throw
        // NullPointerException.
        userId = ((UserPersonalHomePageActivity) Objects.requireNonNull(getActivity())).getUserId();
        rvDynamics.setHasFixedSize(true);
        rvDynamics.setNestedScrollingEnabled(false);
        userHomeDynamicsdapter = new UserHomeDynamicsdapter(getActivity(), dataList);
        rvDynamics.addItemDecoration(new SpaceItemDecorationRT(Util.dip2px(getActivity(), 10)));
        rvDynamics.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rvDynamics.setAdapter(userHomeDynamicsdapter);
        // The handler fetches the item from the adapter by position and does not use the data
        // argument; a null item skips every action, and an action type not listed in the switch
        // does nothing.
        userHomeDynamicsdapter.setOnItemViewMixClickEvent((actionType, position, data) -> {
            clickPosition = position;
            userDynamicsValues = userHomeDynamicsdapter.getItem(position);
            if (null != userDynamicsValues) {
                switch (actionType) {
                    case POPConfig.USER_DYNAMICS_DETAILS://评论
                        startActivity(new Intent(getActivity(),
                                UserDynamicsDetailsActivity.class).putExtra("id", userDynamicsValues.getId()));
                        break;
                    case POPConfig.USER_DYNAMICS_PRISE://点赞
                        userPriseOrCancelDynamics(userDynamicsValues.getId());
                        break;
                    case POPConfig.USER_REPORT://举报
                        startActivity(new Intent(mContext, UserReportActivity.class).putExtra("userId", userDynamicsValues.getUser_id() + ""));
                        break;
                }
            }
        });
        // Both drag gestures are switched off here, so the two listeners below only fire if
        // refresh or load-more is enabled again; the first page comes from the direct call at the
        // end of initialize.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refresh -> {
            nowPage = 1;
            getUserHomePageDynamicsList();
        });
        smartRefreshLayout.setOnLoadMoreListener(loadMore -> {
            // The counter moves before the request is built, so the request asks for the next
            // page, e.g. after page 1 it sends page 2.
            nowPage++;
            getUserHomePageDynamicsList();
        });
        getUserHomePageDynamicsList();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 获取用户动态列表
     */
    private void getUserHomePageDynamicsList() {
        // Parameters are the page number, the page size from HttpApi.PageSize, a fixed "mold" of
        // "3" and the profile's user id; the presenter performs the call and reports back through
        // the success or fail callback below.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("page", nowPage);
        paramMap.put("perpage", HttpApi.PageSize);
        paramMap.put("mold", "3");
        paramMap.put("user_id", userId);
        mPresenter.getUserHomePageDynamicsList(paramMap);
    }

    @Override
    public void getUserHomePageDynamicsListSuccess(ResultDataList result) {
        // Both finish calls run whichever gesture started the load, so the active indicator is
        // stopped in either case.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        WLog.i("共有==>" + (null != result && null != result.getList() ? result.getList().size() : 0));
        // Page 1 replaces the list and later pages append, e.g. after loading page 2 the list
        // holds page 1's items followed by page 2's. The clear happens even when result is null,
        // so an empty first page leaves the list empty and shows the no-data view.
        if (nowPage == 1) {
            dataList.clear();
        }
        if (null != result && null != result.getList() && result.getList().size() > 0) {
            // The raw items are written to JSON and parsed back with a TypeToken so that whatever
            // objects getList returns become typed UserDynamicsValues instances.
            Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
            List<UserDynamicsValues> users = gson.fromJson(gson.toJson(result.getList()).toString(), new TypeToken<List<UserDynamicsValues>>() {
            }.getType());
            dataList.addAll(users);
        }
        if (null != dataList && dataList.size() > 0) {
            rvDynamics.setVisibility(View.VISIBLE);
            layoutNoData.setVisibility(View.GONE);
        } else {
            rvDynamics.setVisibility(View.GONE);
            layoutNoData.setVisibility(View.VISIBLE);
        }
        // A full notifyDataSetChanged covers both cases above, a replaced list and an appended
        // one.
        userHomeDynamicsdapter.notifyDataSetChanged();
    }

    @Override
    public void getUserHomePageDynamicsListFail(String msg) {
        // Only the message is shown; dataList and nowPage are left as they are.
        ToastUtils.toastText(msg);
    }

    // 动态点赞/取消
    private void userPriseOrCancelDynamics(int contentId) {
        // The same request is sent for liking and unliking with a fixed "mold" of 1 and the entry
        // id as "content_id"; the success callback decides the new local state from the current
        // one.
        Map<String, Object> map = new HashMap<>();
        map.put("mold", 1);
        map.put("content_id", contentId);
        mPresenter.userPriseOrCancelDynamics(map);
    }


    @Override
    public void userPriseOrCancelDynamicsSuccess(String msg) {
        // Flips the local praise flag: a value of 1 becomes 0 and any other value becomes 1. The
        // check reads the item at clickPosition while the write goes to the saved
        // userDynamicsValues.
        if (dataList.get(clickPosition).getPraise() == 1) {
            userDynamicsValues.setPraise(0);
        } else {
            userDynamicsValues.setPraise(1);
        }
        userHomeDynamicsdapter.notifyDataSetChanged();
        ToastUtils.toastText(msg);
    }

    @Override
    public void userPriseOrCancelDynamicsFail(String msg) {
        ToastUtils.toastText(msg);
    }
}
