package com.norroza.secret_chat.mine.setting.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseMvpActivity;
import com.norroza.secret_chat.call.OnItemViewClickEvent;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.mine.setting.adapter.UserBlackListAdapter;
import com.norroza.secret_chat.mine.setting.contract.UserBlackListContract;
import com.norroza.secret_chat.mine.setting.presenter.UserBlackListPresenter;
import com.norroza.secret_chat.mine.setting.values.BlackValues;
import com.norroza.secret_chat.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 黑名单: the users the signed-in user has blocked. The server answers the whole list at once,
 * so pulling down reloads it and there is no paging. A row's cancel button removes that user
 * from the list with userRemoveBlack({follow_id}), the same request the friend details screen
 * sends.
 */
public class UserBlackListActivity extends BaseMvpActivity<UserBlackListPresenter> implements UserBlackListContract.View {

    @BindView(R.id.refreshLayout_Heard)
    ClassicsHeader refreshLayoutHeard;
    @BindView(R.id.rv_blacklist)
    RecyclerView rvBlacklist;
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;
    @BindView(R.id.loadLayout_Footer)
    ClassicsFooter loadLayoutFooter;
    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;

    private final List<BlackValues> dataList = new ArrayList<>();
    private UserBlackListAdapter adapter;
    /** The row whose removal is on its way; -1 when none is. */
    private int removingPosition = -1;

    @Override
    protected void initInject() {
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_black_list;
    }

    @Override
    protected void initialize() {
        setTitleText("黑名单");

        adapter = new UserBlackListAdapter(mContext, dataList);
        adapter.setOnItemViewClickEvent(new OnItemViewClickEvent() {
            @Override
            public void clickEvent(int position) {
                userRemoveBlack(position);
            }
        });
        rvBlacklist.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvBlacklist.setAdapter(adapter);

        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getUserBlackList();
            }
        });
        getUserBlackList();
    }

    private void getUserBlackList() {
        Map<String, Object> map = new HashMap<>();
        mPresenter.getUserBlackList(map);
    }

    private void userRemoveBlack(int position) {
        if (removingPosition != -1 || position < 0 || position >= dataList.size()) {
            return;
        }
        removingPosition = position;
        showLoadPop("移除中...");
        Map<String, Object> map = new HashMap<>();
        map.put("follow_id", dataList.get(position).getFollow_id());
        mPresenter.userRemoveBlack(map);
    }

    private void showListOrEmpty() {
        if (dataList.size() > 0) {
            rvBlacklist.setVisibility(View.VISIBLE);
            layoutNoData.setVisibility(View.GONE);
        } else {
            rvBlacklist.setVisibility(View.GONE);
            layoutNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getUserBlackListSuccess(List<BlackValues> valuesList) {
        smartRefreshLayout.finishRefresh();
        dataList.clear();
        if (valuesList != null) {
            dataList.addAll(valuesList);
        }
        adapter.notifyDataSetChanged();
        showListOrEmpty();
    }

    @Override
    public void getUserBlackListFail(String msg) {
        smartRefreshLayout.finishRefresh();
        showListOrEmpty();
        ToastUtils.toastText(msg);
    }

    @Override
    public void userRemoveBlackSuccess(String msg) {
        closeLoadPop();
        if (removingPosition >= 0 && removingPosition < dataList.size()) {
            dataList.remove(removingPosition);
            adapter.notifyDataSetChanged();
        }
        removingPosition = -1;
        showListOrEmpty();
        ToastUtils.toastText(msg);
    }

    @Override
    public void userRemoveBlackFail(String msg) {
        closeLoadPop();
        removingPosition = -1;
        ToastUtils.toastText(msg);
    }
}
