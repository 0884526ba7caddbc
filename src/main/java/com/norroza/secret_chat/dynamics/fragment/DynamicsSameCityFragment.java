/*
 * Shows dynamics posts in a two-column staggered grid, loaded page by page through the presenter,
 * with pull-to-refresh and load-more. initialize sets up the adapter, click handling and refresh
 * listeners, then asks for the first page. The presenter answers through the success and fail
 * callbacks, which replace or extend dataList and switch between the grid and the empty view.
 * nowPage is shared state: refresh and the flush event reset it to 1, load-more raises it, and a
 * failed load lowers it again. A praise request keeps its target item in praiseDynamicsValues so
 * the success callback can flip that item's flag.
 */
package com.norroza.secret_chat.dynamics.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseMvpFragment;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.POPConfig;
import com.norroza.secret_chat.base.ResultDataList;
import com.norroza.secret_chat.call.OnItemViewClickMixEvent;
import com.norroza.secret_chat.chat.activity.UserReportActivity;
import com.norroza.secret_chat.di.ActivityComponent;
import com.norroza.secret_chat.dynamics.activity.UserDynamicsDetailsActivity;
import com.norroza.secret_chat.dynamics.adapter.DynamicsSameCityAdapter;
import com.norroza.secret_chat.dynamics.contract.DynamicsSameCityListContract;
import com.norroza.secret_chat.dynamics.presenter.DynamicsSameCityListPresenter;
import com.norroza.secret_chat.dynamics.values.FlushDynamicsValues;
import com.norroza.secret_chat.mine.activity.UserPersonalHomePageActivity;
import com.norroza.secret_chat.mine.values.UserDynamicsValues;
import com.norroza.secret_chat.user.activity.LoginForPswActivity;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.UserUtils;
import com.norroza.secret_chat.utils.Util;
import com.norroza.secret_chat.widget.SpaceItemDecorationRT;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicsSameCityFragment extends BaseMvpFragment<DynamicsSameCityListPresenter> implements DynamicsSameCityListContract.View {
    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.refreshLayout_Heard)
    ClassicsHeader refreshLayoutHeard;
    @BindView(R.id.rv_dynamics_city)
    RecyclerView rvDynamicsCity;
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;
    @BindView(R.id.loadLayout_Footer)
    ClassicsFooter loadLayoutFooter;
    private DynamicsSameCityAdapter dynamicsSameCityAdapter;
    /**
     * One-based page index sent as "page". Page 1 means the response replaces the list, and higher
     * pages append to it.
     */
    private int nowPage = 1;
    private String type;
    /**
     * The adapter is built on this same list instance, so clear and addAll here change what it
     * shows once notifyDataSetChanged runs. Reassigning the field would leave the adapter on the
     * old list.
     */
    private List<UserDynamicsValues> dataList = new ArrayList<>();
    private int clickPosition;

    /**
     * Stores type in the arguments bundle under "type", and onCreate reads it back from there.
     */
    public static DynamicsSameCityFragment newInstance(String type) {
        DynamicsSameCityFragment fragment = new DynamicsSameCityFragment();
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
    protected boolean isShowStatusBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dynamics_same_city;
    }

    @Override
    protected void initInject() {
        getComponent(ActivityComponent.class).inject(this);
    }

    @Override
    protected void initialize() {
        // Registers before the first load so onEventMainThread can receive flush events while this
        // fragment is set up.
        registerEventBus();
        dynamicsSameCityAdapter = new DynamicsSameCityAdapter(getActivity(), dataList);
        // Converts 10 dp to pixels for the spacing between grid cells.
        rvDynamicsCity.addItemDecoration(new SpaceItemDecorationRT(Util.dip2px(getActivity(), 10)));
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvDynamicsCity.setLayoutManager(staggeredGridLayoutManager);
        rvDynamicsCity.setAdapter(dynamicsSameCityAdapter);
        dynamicsSameCityAdapter.setOnItemViewClickEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int type, int position, Object data) {
                // Only types 6002, 6006, 6004 and 6012 act, and other types are ignored. Types
                // 6002 and 6006 need a login and otherwise open the password login screen.
                clickPosition = position;
                // The item is kept in a field shared across clicks. The null check skips any
                // position for which getItem returns null.
                userDynamicsValues = dynamicsSameCityAdapter.getItem(position);
                if (userDynamicsValues != null) {
                    switch (type) {
                        case 6002:
                            if (UserUtils.isLogin()) {
                                startActivity(new Intent(getActivity(), UserPersonalHomePageActivity.class).putExtra("userId", userDynamicsValues.getUser_id()));
                            } else {
                                startActivity(new Intent(getActivity(), LoginForPswActivity.class));
                            }
                            break;
                        case POPConfig.USER_DYNAMICS_PRISE:
                            if (UserUtils.isLogin()) {
                                // Kept because the praise success callback receives only a
                                // message, not the item it applies to.
                                praiseDynamicsValues = userDynamicsValues;
                                userPriseOrCancelDynamics(userDynamicsValues.getId());
                            } else {
                                startActivity(new Intent(getActivity(), LoginForPswActivity.class));
                            }
                            break;
                        case POPConfig.USER_DYNAMICS_DETAILS:
                            startActivity(new Intent(getActivity(), UserDynamicsDetailsActivity.class).putExtra("id", userDynamicsValues.getId()));
                            break;
                        case POPConfig.USER_REPORT:
                            startActivity(new Intent(mContext, UserReportActivity.class).putExtra("userId", "" + userDynamicsValues.getUser_id()));
                            break;
                    }
                }
            }
        });
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes the success callback clear the list before adding the
                // new page.
                nowPage = 1;
                getDynamicsSameCityList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request. If it fails, the fail callback lowers it again, so
                // the next load-more asks for the same page. For example, a failed page 3 leaves
                // nowPage at 2, and the retry requests 3.
                nowPage++;
                getDynamicsSameCityList();
            }
        });
        getDynamicsSameCityList();
    }

    /**
     * Sends page, a page size from HttpApi.PageSize and mold as the string "1" to the presenter,
     * which reports back through the callbacks below.
     */
    private void getDynamicsSameCityList() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", nowPage);
        map.put("perpage", HttpApi.PageSize);
        map.put("mold", "1");
        mPresenter.getDynamicsSameCityList(map);
    }

    @Override
    public void getDynamicsSameCityListSuccess(ResultDataList resultDataList) {
        // Both calls are made so that whichever indicator is running, refresh or load-more, stops.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Clearing happens only for page 1, so refresh and flush reloads replace the contents
        // while load-more appends.
        if (nowPage == 1) {
            dataList.clear();
        }
        if (resultDataList != null && resultDataList.getList() != null && resultDataList.getList().size() > 0) {
            // Turns the elements returned by getList into UserDynamicsValues by writing them to
            // JSON and parsing that back with the list's generic type.
            Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
            String jsonArray = gson.toJson(resultDataList.getList());
            List<UserDynamicsValues> userDynamicsList = gson.fromJson(jsonArray.toString(), new TypeToken<List<UserDynamicsValues>>() {
            }.getType());
            dataList.addAll(userDynamicsList);
        }
        // Visibility depends on the whole list, not on this page. An empty later page keeps the
        // grid visible, and the empty view appears only when nothing has been loaded at all.
        if (dataList != null && dataList.size() > 0) {
            rvDynamicsCity.setVisibility(View.VISIBLE);
            layoutNoData.setVisibility(View.GONE);
        } else {
            rvDynamicsCity.setVisibility(View.GONE);
            layoutNoData.setVisibility(View.VISIBLE);
        }
        dynamicsSameCityAdapter.notifyDataSetChanged();
    }

    @Override
    public void getDynamicsSameCityListFail(String msg) {
        // Lowered only above 1, so a failed first page leaves nowPage at 1.
        if (nowPage > 1) {
            nowPage--;
        }
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        ToastUtils.toastText(msg);
    }

    private UserDynamicsValues userDynamicsValues;
    private UserDynamicsValues praiseDynamicsValues;

    //点赞和取消点赞
    private void userPriseOrCancelDynamics(int id) {
        // The same request serves both praise and cancel. The success callback chooses the new
        // state from the item's current flag.
        Map<String, Object> map = new HashMap<>();
        map.put("mold", 1);
        map.put("content_id", id);
        mPresenter.userPriseOrCancelDynamics(map);
    }

    @Override
    public void userPriseOrCancelDynamicsSuccess(String msg) {
        // Toggles the praise flag: 1 becomes 0, and any other value becomes 1. The new state is
        // shown only after the server reports success, on the item whose praise was requested.
        if (praiseDynamicsValues.getPraise() == 1) {
            praiseDynamicsValues.setPraise(0);
        } else {
            praiseDynamicsValues.setPraise(1);
        }
        // Redraws the whole grid, because the position of the praised item is not passed on.
        dynamicsSameCityAdapter.notifyDataSetChanged();
        ToastUtils.toastText(msg);
    }

    @Override
    public void userPriseOrCancelDynamicsFail(String msg) {
        ToastUtils.toastText(msg);
    }

    /**
     * Every posted event reaches this method on the main thread. Only a FlushDynamicsValues with
     * type 8007 reloads, from page 1, which replaces the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onEventMainThread(Object object) {
        // Events of any other class are ignored.
        if (object instanceof FlushDynamicsValues) {
            FlushDynamicsValues event = (FlushDynamicsValues) object;
            switch (event.type) {
                case POPConfig.UI_SHEET_FLUSH_DYNAMICS:
                    // Reset to page 1 so the reload replaces the list instead of appending to it.
                    nowPage = 1;
                    getDynamicsSameCityList();
                    break;
            }
        }
    }
}
