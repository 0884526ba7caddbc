/*
 * Shows a paged feed of dynamics in a two-column staggered grid, and lets the user open an
 * author's page, open details, report the author or toggle praise. Refresh, load-more and a
 * FlushDynamicsValues event each set nowPage and call getDynamicsSameCityList, which asks the
 * injected presenter for that page. The presenter answers through the View callbacks below, which
 * replace the list for page 1 and append to it for later pages. dataList is handed to the adapter
 * once and is only changed in place, each time followed by notifyDataSetChanged. Taps store the
 * item in fields that the praise success callback reads later.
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

/**
 * mPresenter is a DynamicsSameCityListPresenter that is set by injection in initInject.
 */
public class DynamicsFocusFragment extends BaseMvpFragment<DynamicsSameCityListPresenter> implements DynamicsSameCityListContract.View {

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
    private String type;

    /**
     * One-based page number of the next request. Refresh resets it to 1, load-more increments it
     * before asking, and a failed request undoes the increment.
     */
    private int nowPage = 1;
    /**
     * Never reassigned. It is cleared on page 1 and appended to on later pages.
     */
    private List<UserDynamicsValues> dataList = new ArrayList<>();
    private DynamicsSameCityAdapter dynamicsSameCityAdapter;

    /**
     * The type is stored in the arguments bundle under "type" so that onCreate can read it back,
     * including after the fragment is recreated.
     */
    public static DynamicsFocusFragment newInstance(String type) {
        DynamicsFocusFragment fragment = new DynamicsFocusFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, as when the fragment is built without newInstance, type stays null.
        if (getArguments() != null) {
            this.type = getArguments().getString("type");
        }

    }

    @Override
    protected void initInject() {
        // Injects this fragment through the host's ActivityComponent, which fills mPresenter
        // through DynamicsFocusFragment_MembersInjector.
        getComponent(ActivityComponent.class).inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dynamics_same_city;
    }

    @Override
    protected boolean isShowStatusBar() {
        return true;
    }

    @Override
    protected void initialize() {
        // Registration lets onEventMainThread receive the refresh events posted elsewhere.
        registerEventBus();
        dynamicsSameCityAdapter = new DynamicsSameCityAdapter(getActivity(), dataList);
        // Adds 10 dp of item spacing, converted to pixels for the current screen density.
        rvDynamicsCity.addItemDecoration(new SpaceItemDecorationRT(Util.dip2px(getActivity(), 10)));
        rvDynamicsCity.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rvDynamicsCity.setAdapter(dynamicsSameCityAdapter);

        dynamicsSameCityAdapter.setOnItemViewClickEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int type, int position, Object data) {
                // The clicked position and item are kept in fields. A praise tap also keeps the
                // item for userPriseOrCancelDynamicsSuccess, which flips praise on it.
                clickPosition = position;
                userDynamicsValues = dynamicsSameCityAdapter.getItem(position);
                // A null item from the adapter makes the tap do nothing.
                if (userDynamicsValues != null) {
                    switch (type) {
                        case 6002:
                            // Opening a user's home page requires login; otherwise the login
                            // screen opens instead.
                            if (UserUtils.isLogin()) {
                                startActivity(new Intent(getActivity(), UserPersonalHomePageActivity.class).putExtra("userId", userDynamicsValues.getUser_id()));
                            } else {
                                startActivity(new Intent(getActivity(), LoginForPswActivity.class));
                            }
                            break;
                        case POPConfig.USER_DYNAMICS_DETAILS://动态详情
                            startActivity(new Intent(getActivity(), UserDynamicsDetailsActivity.class).putExtra("id", userDynamicsValues.getId()));
                            break;
                        case POPConfig.USER_DYNAMICS_PRISE://动态点赞
                            // The praise target gets its own field because userDynamicsValues is
                            // overwritten by any later tap that comes before the response.
                            praiseDynamicsValues = userDynamicsValues;
                            userPriseOrCancelDynamics(userDynamicsValues.getId());
                            break;
                        case POPConfig.USER_REPORT:
                            // The user id is passed as a String extra, converted by concatenating
                            // it with an empty string.
                            startActivity(new Intent(mContext, UserReportActivity.class).putExtra("userId", userDynamicsValues.getUser_id() + ""));
                            break;
                        default:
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
                // Resetting to page 1 makes the success callback clear the list before adding the
                // new rows.
                nowPage = 1;
                getDynamicsSameCityList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is incremented before the request is sent. For example, with nowPage 3
                // the request asks for page 4, and a failure brings nowPage back to 3.
                nowPage++;
                getDynamicsSameCityList();
            }
        });

        // The first load happens with nowPage at its initial value of 1.
        getDynamicsSameCityList();
    }

    private void getDynamicsSameCityList() {
        Map<String, Object> map = new HashMap<>();
        // Every request sends the page, a page size from HttpApi.PageSize, and mold as the string
        // "2".
        map.put("page", nowPage);
        map.put("perpage", HttpApi.PageSize);
        map.put("mold", "2");
        mPresenter.getDynamicsSameCityList(map);
    }

    @Override
    public void getDynamicsSameCityListSuccess(ResultDataList resultDataList) {
        // Both indicators are stopped because the callback cannot tell whether refresh or
        // load-more started the request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // The clear happens even when the response is empty, so an empty first page leads to the
        // no-data layout.
        if (nowPage == 1) {
            dataList.clear();
        }
        if (resultDataList != null && resultDataList.getList() != null && resultDataList.getList().size() > 0) {
            // Serializing the untyped list entries to JSON and parsing them back turns them into
            // typed UserDynamicsValues. The TypeToken keeps the generic List element type, which
            // erasure would otherwise lose.
            Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
            List<UserDynamicsValues> userDynamicsValues = gson.fromJson(gson.toJson(resultDataList.getList()).toString(), new TypeToken<List<UserDynamicsValues>>() {
            }.getType());
            dataList.addAll(userDynamicsValues);
        }
        // The grid or the no-data layout is chosen from the merged list. For example, an empty
        // page 2 appends nothing, page 1's rows remain, and the grid stays visible.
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
    public void getDynamicsSameCityListFail(String errorMsg) {
        // Failure steps a load-more page back so it is asked for again, stops both indicators and
        // leaves the list as it was.
        if (nowPage > 1) {
            nowPage--;
        }
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        ToastUtils.toastText(errorMsg);
    }

    private UserDynamicsValues userDynamicsValues;
    private UserDynamicsValues praiseDynamicsValues;
    private int clickPosition;

    /**
     * The same request is sent whether the item is currently praised or not. The local praise flag
     * flips only when the success callback arrives.
     */
    private void userPriseOrCancelDynamics(int contentId) {
        Map<String, Object> map = new HashMap<>();
        map.put("mold", 1);
        map.put("content_id", contentId);
        mPresenter.userPriseOrCancelDynamics(map);
    }

    @Override
    public void userPriseOrCancelDynamicsSuccess(String msg) {
        // A praise value of 1 flips to 0, and any other value flips to 1. The change applies to
        // the item whose praise was most recently requested.
        if (praiseDynamicsValues.getPraise() == 1) {
            praiseDynamicsValues.setPraise(0);
        } else {
            praiseDynamicsValues.setPraise(1);
        }
        // Redraws the whole grid so the changed praise state becomes visible.
        dynamicsSameCityAdapter.notifyDataSetChanged();
        ToastUtils.toastText(msg);
    }

  /**
   * Accepts any posted object and acts only on a FlushDynamicsValues of type
   * UI_SHEET_FLUSH_DYNAMICS. MAIN mode delivers the event on the main thread, where the rest of
   * the page state is changed.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object event) {
        if (event instanceof FlushDynamicsValues) {
            FlushDynamicsValues msgEventBean = (FlushDynamicsValues) event;
            switch (msgEventBean.type) {
                //刷新用户动态列表
                case POPConfig.UI_SHEET_FLUSH_DYNAMICS:
                    // Reloads from page 1, which replaces the list.
                    nowPage = 1;
                    getDynamicsSameCityList();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * On failure the praise flag stays unchanged and only the error is shown.
     */
    @Override
    public void userPriseOrCancelDynamicsFail(String errorMsg) {
        ToastUtils.toastText(errorMsg);
    }
}
