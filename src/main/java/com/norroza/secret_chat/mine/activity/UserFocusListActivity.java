/*
 * Shows a paged, pull-to-refresh list of followed users, each of which can be unfollowed or
 * opened. Pull-down resets the page to 1 and pull-up advances it. Both gestures go through
 * getUserFocusList to the presenter. Its success callback clears the list on page 1 and then
 * appends rows, while its fail callback steps the page back. A click stores the chosen entry in a
 * field; the unfollow success callback removes that entry and posts a refresh event. The list and
 * empty-state visibility are recomputed after each data change.
 */
package com.norroza.secret_chat.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseMvpActivity;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.POPConfig;
import com.norroza.secret_chat.base.ResultDataList;
import com.norroza.secret_chat.call.OnItemViewClickMixEvent;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.mine.adapter.UserFocusAdapter;
import com.norroza.secret_chat.mine.contract.UserFocusListContract;
import com.norroza.secret_chat.mine.personal.values.UserDetailsFlushBean;
import com.norroza.secret_chat.mine.presenter.UserFocusListPresenter;
import com.norroza.secret_chat.mine.values.UserFocusValues;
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

import org.greenrobot.eventbus.EventBus;

/**
 * @describe:我的关注
 */
public class UserFocusListActivity extends BaseMvpActivity<UserFocusListPresenter> implements UserFocusListContract.View {
    @BindView(R.id.refreshLayout_Heard)
    ClassicsHeader refreshLayoutHeard;
    @BindView(R.id.rv_focus)
    RecyclerView rvFocus;
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;
    @BindView(R.id.loadLayout_Footer)
    ClassicsFooter loadLayoutFooter;
    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * The adapter is built on this same list, so changes here followed by notifyDataSetChanged are
     * what the screen shows.
     */
    private List<UserFocusValues> dataList = new ArrayList<>();
    private UserFocusAdapter userFocusAdapter;
    /**
     * Last clicked entry: written by the click handler and read by userFocusOtherUserSuccess, so
     * the row removed is whichever was clicked last.
     */
    private UserFocusValues userFocusValues;
    /**
     * One-based page sent to the server; raised by load-more and lowered again if that load fails.
     */
    private int nowPage = 1;

    @Override
    protected void initInject() {
        // Fills mPresenter through the activity component; every request method below relies on it
        // being set.
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_focus_list;
    }

    @Override
    protected boolean isShowStatusBar() {
        return true;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.bgColor_white;
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void initialize() {
        setTitleText("我的关注");
        userFocusAdapter = new UserFocusAdapter(mContext, dataList);
        rvFocus.setLayoutManager(new LinearLayoutManager(mContext, LinearLayout.VERTICAL, false));
        rvFocus.setAdapter(userFocusAdapter);

        userFocusAdapter.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int type, int position, Object object) {
                // Looks up the row by adapter position; a null item makes the click do nothing.
                userFocusValues = userFocusAdapter.getItem(position);
                if (userFocusValues != null) {
                    switch (type) {
                        case POPConfig.USER_TODO_USER_FOCUS://取消关注
                            userFocusOtherUser(userFocusValues.getFollow_id());
                            break;
                        case POPConfig.USER_TODO_USER_DETAILS:
                            // Opens the clicked user's profile, passing follow_id as the "userId"
                            // extra.
                            startActivity(new Intent(mContext, UserPersonalHomePageActivity.class).putExtra("userId", userFocusValues.getFollow_id()));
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
                // Restarting at page 1 makes the success callback replace the list rather than
                // append to it.
                nowPage = 1;
                getUserFocusList();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; if the load fails, getUserFocusListFail
                // undoes it, for example turning 3 back into 2.
                nowPage += 1;
                getUserFocusList();
            }
        });

       // Initial load of page 1 when the screen opens.
       getUserFocusList();
    }

    /**
     * Builds the request from the current nowPage and the shared page size, e.g. page 2 with
     * perpage HttpApi.PageSize.
     */
    private void getUserFocusList() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", nowPage);
        map.put("perpage", HttpApi.PageSize);
        mPresenter.getUserFocusList(map);
    }

    @Override
    public void getUserFocusListSuccess(ResultDataList resultDataList) {
        // Both indicators are stopped whichever gesture started the request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Page 1 replaces the rows; later pages append to them.
        if (nowPage == 1) {
            dataList.clear();
        }
        if (resultDataList != null && resultDataList.getList() != null && resultDataList.getList().size() > 0) {
            Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
            // Round-trips the untyped list through JSON to turn its entries into UserFocusValues
            // objects.
            List<UserFocusValues> userFocusValues = gson.fromJson(gson.toJson(resultDataList.getList()).toString(), new TypeToken<List<UserFocusValues>>(){}.getType());
            dataList.addAll(userFocusValues);
        }
        // An empty page 1 shows the no-data layout, while an empty later page keeps the existing
        // rows visible.
        if (dataList != null && dataList.size() > 0) {
            rvFocus.setVisibility(View.VISIBLE);
            layoutNoData.setVisibility(View.GONE);
        } else {
            rvFocus.setVisibility(View.GONE);
            layoutNoData.setVisibility(View.VISIBLE);
        }
        userFocusAdapter.notifyDataSetChanged();
    }

    @Override
    public void getUserFocusListFail(String message) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Only a load-more step is undone; page 1 stays at 1.
        if (nowPage > 1) {
            nowPage -= 1;
        }
        ToastUtils.toastText(message);
    }

    private void userFocusOtherUser(int follow_id) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("follow_id", follow_id);
        mPresenter.userFocusOtherUser(maps);
    }

    @Override
    public void userFocusOtherUserSuccess(String message) {
        // Removes the entry stored at click time by object match through List.remove(Object).
        dataList.remove(userFocusValues);
        userFocusAdapter.notifyDataSetChanged();
        // Tells subscribers on the default EventBus, with the USER_FLUSH_MINE_DATA code, that the
        // user's own data should be reloaded.
        EventBus.getDefault().post(new UserDetailsFlushBean(POPConfig.USER_FLUSH_MINE_DATA));
        ToastUtils.toastText(message);
        // Removing the last row switches the screen to the no-data layout.
        if (dataList != null && dataList.size() > 0) {
            rvFocus.setVisibility(View.VISIBLE);
            layoutNoData.setVisibility(View.GONE);
        } else {
            rvFocus.setVisibility(View.GONE);
            layoutNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void userFocusOtherUserFail(String message) {
        ToastUtils.toastText(message);
    }
}
