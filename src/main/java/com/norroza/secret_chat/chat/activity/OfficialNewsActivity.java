/*
 * Shows a one-shot list of official news entries with an empty-state fallback. initialize attaches
 * a vertical RecyclerView to the adapter, turns off both refresh gestures and then starts the
 * request through the injected presenter. The presenter answers through getOfficialNewsSuccess or
 * getOfficialNewsFailed, and each of them dismisses the loading popup that getOfficialNews opened.
 * On success, dataList is rebuilt from the response and decides whether the list or the no-data
 * layout is shown.
 */
package com.norroza.secret_chat.chat.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseMvpActivity;
import com.norroza.secret_chat.chat.adapter.OfficialNewsAdapter;
import com.norroza.secret_chat.chat.contract.OfficialNewsContract;
import com.norroza.secret_chat.chat.presenter.OfficialNewsPresenter;
import com.norroza.secret_chat.chat.values.OfficialNewsBean;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OfficialNewsActivity extends BaseMvpActivity<OfficialNewsPresenter> implements OfficialNewsContract.View {

    @BindView(R.id.rv_recent_focus)
    RecyclerView rvRecentFocus;
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;
    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Holds the entries of the latest response; it is cleared and refilled on each success before
     * it is handed to the adapter.
     */
    private List<OfficialNewsBean.ListBean> dataList = new ArrayList<>();
    private OfficialNewsAdapter officialNewsAdapter;

    @Override
    protected void initInject() {
        // The component fills mPresenter here, and getOfficialNews dereferences it, so injection
        // has to happen before that call.
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {

        setTitleText("官方消息");

        officialNewsAdapter = new OfficialNewsAdapter();
        rvRecentFocus.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rvRecentFocus.setAdapter(officialNewsAdapter);

        // Both gestures are off, so the user cannot trigger another load; the screen loads once
        // from initialize.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);

        getOfficialNews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_recent_focus_list;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.bgColor_white;
    }

    @Override
    protected boolean isShowStatusBar() {
        return true;
    }

    @Override
    public void getOfficialNewsSuccess(OfficialNewsBean bean) {
        // Both finish calls are harmless when no refresh or load-more is running, so this callback
        // does not need to know how the load began.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        closeLoadPop();
        dataList.clear();
        // A null bean, a null list or an empty list leaves dataList empty, which selects the
        // no-data branch below. For example, a response with 3 entries shows the list and hides
        // the empty layout, while 0 entries does the opposite.
        if (null != bean && bean.getList() != null && bean.getList().size() > 0) {
            dataList.addAll(bean.getList());
        }
        if (null != dataList && dataList.size() > 0) {
            rvRecentFocus.setVisibility(View.VISIBLE);
            layoutNoData.setVisibility(View.GONE);
        } else {
            rvRecentFocus.setVisibility(View.GONE);
            layoutNoData.setVisibility(View.VISIBLE);
        }
        officialNewsAdapter.addData(dataList);
    }

    @Override
    public void getOfficialNewsFailed(String msg) {
        closeLoadPop();
        ToastUtils.toastText(msg);
    }

    private void getOfficialNews(){
        showLoadPop("加载中...");
        // The request takes no parameters, so an empty map is passed.
        HashMap<String,Object> map = new HashMap<>();
        mPresenter.getOfficialNews(map);
    }

}
