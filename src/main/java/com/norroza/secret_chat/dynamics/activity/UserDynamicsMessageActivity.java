/*
 * Shows a paged list of the user's received notifications in one of three categories: praises,
 * comments or fans. The three tab buttons, pull-to-refresh and load-more all set the page number
 * and then call one of three request builders, chosen by type, which pass page and perpage to the
 * presenter. The presenter answers through one success callback per category or through the shared
 * failure callback. A success clears messageList on page 1, appends the converted rows, switches
 * between the list and the empty view, and notifies the adapter built on that list.
 */
package com.norroza.secret_chat.dynamics.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseMvpActivity;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultDataList;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.dynamics.adapter.DynamicsMessageAdapter;
import com.norroza.secret_chat.dynamics.contract.UserDynamicsMessageContract;
import com.norroza.secret_chat.dynamics.presenter.UserDynamicsMessagePresenter;
import com.norroza.secret_chat.dynamics.values.DynamicsMessageValues;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.Util;
import com.norroza.secret_chat.widget.SpaceItemDecorationRT;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 动态消息
 */

public class UserDynamicsMessageActivity extends BaseMvpActivity<UserDynamicsMessagePresenter> implements UserDynamicsMessageContract.View {

    /**
     * The three tab labels. onClick gives the selected one black bold text and a rounded
     * background, and resets the other two to gray regular text with no background.
     */
    @BindView(R.id.btn_receive_praise)
    TextView btnReceivePraise;

    @BindView(R.id.btn_receive_comment)
    TextView btnReceiveComment;

    @BindView(R.id.btn_receive_focus)
    TextView btnReceiveFocus;

    @BindView(R.id.rv_data)
    RecyclerView rvData;

    /**
     * Shown instead of rvData whenever messageList is still empty after a load has been handled.
     */
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;

    /**
     * Drives pull-to-refresh and load-more. Every success and failure callback finishes both
     * gestures, so neither spinner is left running whichever gesture started the request.
     */
    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;

    private DynamicsMessageAdapter dynamicsMessageAdapter;

    private DynamicsMessageValues dynamicsMessageValues;

    /**
     * The 1-based page sent as "page". Refresh and tab switches reset it to 1, load-more raises
     * it, and a failure steps it back down if it is above 1.
     */
    private int nowPage = 1;

    //类型(1=收到的点赞；2=收到的评论；3=粉丝)
    private int type = 1;

    /**
     * Holds the rows of every category in one list. Each tab switch requests page 1, and a page-1
     * success clears the list before adding, so the rows of one category replace those of the
     * last.
     */
    private List<DynamicsMessageValues> messageList = new ArrayList<>();

    @Override
    protected void initInject() {
        // Builds the activity component from the app component and an ActivityModule bound to this
        // activity, then injects it. This sets mPresenter, which every request method below calls.
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamics_message;
    }

    @Override
    protected void initialize() {
        setTitleText("消息");

        // The adapter is given messageList itself. The callbacks change that list in place and
        // then call notifyDataSetChanged to redraw.
        dynamicsMessageAdapter = new DynamicsMessageAdapter(mContext, messageList);
        // Puts 10dp of spacing between rows, converted to pixels for this device by Util.dip2px.
        rvData.addItemDecoration(new SpaceItemDecorationRT(Util.dip2px(mContext, 10)));
        rvData.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvData.setAdapter(dynamicsMessageAdapter);
        // A row tap opens the details screen with that row's content_id as the "id" extra. Fan
        // rows (type 3) open nothing.
        dynamicsMessageAdapter.setOnItemViewClickEvent(position -> {
            if (type != 3) {
                startActivity(new Intent(mContext, UserDynamicsDetailsActivity.class)
                        .putExtra("id", messageList.get(position).getContent_id()));
            }
        });

        //刷新控件
        smartRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        smartRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        //设置下拉刷新监听器
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // A refresh restarts at page 1, so the matching success callback clears the list
            // rather than appending, then reloads whichever category is selected.
            nowPage = 1;
            switch (type) {
                case 1:
                    getUserReceivePraiseList();
                    break;
                case 2:
                    getUserReceiveCommentsList();
                    break;
                case 3:
                    getUserReceiveFocusList();
                    break;
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {//设置上拉加载监听
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request. For example, with page 2 shown, pulling
                // up requests page 3. If that fails, the failure callback returns nowPage to 2, so
                // the next pull asks for page 3 again.
                nowPage++;
                switch (type) {
                    case 1:
                        getUserReceivePraiseList();
                        break;
                    case 2:
                        getUserReceiveCommentsList();
                        break;
                    case 3:
                        getUserReceiveFocusList();
                        break;
                }
            }
        });
        // type starts at 1, so the first load fetches the praise list.
        getUserReceivePraiseList();
    }

    //点击事件的回调
    @OnClick({
            R.id.btn_receive_praise,
            R.id.btn_receive_comment,
            R.id.btn_receive_focus
    })
    public void onClick(View v) {
        // Each tab sets type, resets to page 1, tells the adapter the category, restyles the three
        // tabs, and then requests page 1 of that category.
        switch (v.getId()) {
            case R.id.btn_receive_praise:
                type = 1;
                nowPage = 1;
                dynamicsMessageAdapter.setType(type);
                btnReceivePraise.setTextColor(getResources().getColor(R.color.bgColor_black));
                btnReceivePraise.setTypeface(Typeface.DEFAULT_BOLD);
                btnReceiveComment.setTextColor(getResources().getColor(R.color.textcolor_gray_99));
                btnReceiveComment.setTypeface(Typeface.DEFAULT);
                btnReceiveFocus.setTextColor(getResources().getColor(R.color.textcolor_gray_99));
                btnReceiveFocus.setTypeface(Typeface.DEFAULT);
                btnReceivePraise.setBackground(getResources().getDrawable(R.drawable.bg_round_white_10));
                btnReceiveComment.setBackground(null);
                btnReceiveFocus.setBackground(null);
                dynamicsMessageAdapter.setType(1);
                getUserReceivePraiseList();
                break;
            case R.id.btn_receive_comment:
                type = 2;
                nowPage = 1;
                dynamicsMessageAdapter.setType(type);
                btnReceivePraise.setTextColor(getResources().getColor(R.color.textcolor_gray_99));
                btnReceivePraise.setTypeface(Typeface.DEFAULT);
                btnReceiveComment.setTextColor(getResources().getColor(R.color.bgColor_black));
                btnReceiveComment.setTypeface(Typeface.DEFAULT_BOLD);
                btnReceiveFocus.setTextColor(getResources().getColor(R.color.textcolor_gray_99));
                btnReceiveFocus.setTypeface(Typeface.DEFAULT);
                btnReceivePraise.setBackground(null);
                btnReceiveComment.setBackground(getResources().getDrawable(R.drawable.bg_round_white_10));
                btnReceiveFocus.setBackground(null);
                dynamicsMessageAdapter.setType(2);
                getUserReceiveCommentsList();
                break;
            case R.id.btn_receive_focus:
                type = 3;
                nowPage = 1;
                dynamicsMessageAdapter.setType(type);
                btnReceivePraise.setTextColor(getResources().getColor(R.color.textcolor_gray_99));
                btnReceivePraise.setTypeface(Typeface.DEFAULT);
                btnReceiveComment.setTextColor(getResources().getColor(R.color.textcolor_gray_99));
                btnReceiveComment.setTypeface(Typeface.DEFAULT);
                btnReceiveFocus.setTextColor(getResources().getColor(R.color.bgColor_black));
                btnReceiveFocus.setTypeface(Typeface.DEFAULT_BOLD);
                btnReceivePraise.setBackground(null);
                btnReceiveComment.setBackground(null);
                btnReceiveFocus.setBackground(getResources().getDrawable(R.drawable.bg_round_white_10));
                dynamicsMessageAdapter.setType(3);
                getUserReceiveFocusList();
                break;
        }
    }

    //--- 获取用户接收到的点赞 ------------------------------------------------------------
    private void getUserReceivePraiseList() {
        // The loading popup is closed by whichever callback answers, success or failure.
        showLoadPop("加载中");
        // The request parameters are the current page and the fixed page size HttpApi.PageSize.
        // The same map shape is used for all three categories.
        Map<String, Object> map = new HashMap<>();
        map.put("page", nowPage);
        map.put("perpage", HttpApi.PageSize);
        mPresenter.getUserReceivePraiseList(map);
    }

    @Override
    public void getUserReceivePraiseListSuccess(ResultDataList result) {
        closeLoadPop();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Page 1 replaces the list and later pages append to it. A page-1 response with no rows
        // therefore leaves the list empty, and the empty view is shown.
        if (nowPage == 1) {
            messageList.clear();
        }
        if (result != null && result.getList() != null && result.getList().size() > 0) {
            // Converts the raw rows by serializing result.getList() to JSON and parsing it back as
            // List<DynamicsMessageValues>. Gson matches fields by name, so rows of any element
            // type become typed values.
            Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
            List<DynamicsMessageValues> list = gson.fromJson(
                    gson.toJson(result.getList()).toString(),
                    new TypeToken<List<DynamicsMessageValues>>() {
                    }.getType());
            messageList.addAll(list);
        }
        // An empty page after page 1 keeps the rows already shown, because the check is on the
        // whole list and not on this response.
        if (messageList != null && messageList.size() > 0) {
            rvData.setVisibility(View.VISIBLE);
            layoutNoData.setVisibility(View.GONE);
        } else {
            rvData.setVisibility(View.GONE);
            layoutNoData.setVisibility(View.VISIBLE);
        }
        dynamicsMessageAdapter.notifyDataSetChanged();
    }

    //--- 获取用户接收到的评论 ------------------------------------------------------------
    private void getUserReceiveCommentsList() {
        showLoadPop("加载中");
        Map<String, Object> map = new HashMap<>();
        map.put("page", nowPage);
        map.put("perpage", HttpApi.PageSize);
        mPresenter.getUserReceiveCommentsList(map);
    }

    /**
     * Same steps as the praise callback: close the popup, finish both gestures, clear on page 1,
     * append, toggle the empty view and redraw.
     */
    @Override
    public void getUserReceiveCommentsListSuccess(ResultDataList result) {
        closeLoadPop();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        if (nowPage == 1) {
            messageList.clear();
        }
        if (result != null && result.getList() != null && result.getList().size() > 0) {
            Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
            List<DynamicsMessageValues> list = gson.fromJson(
                    gson.toJson(result.getList()).toString(),
                    new TypeToken<List<DynamicsMessageValues>>() {
                    }.getType());
            messageList.addAll(list);
        }
        if (messageList != null && messageList.size() > 0) {
            rvData.setVisibility(View.VISIBLE);
            layoutNoData.setVisibility(View.GONE);
        } else {
            rvData.setVisibility(View.GONE);
            layoutNoData.setVisibility(View.VISIBLE);
        }
        dynamicsMessageAdapter.notifyDataSetChanged();
    }

    //--- 获取用户的粉丝列表 ------------------------------------------------------------
    private void getUserReceiveFocusList() {
        showLoadPop("加载中");
        Map<String, Object> map = new HashMap<>();
        map.put("page", nowPage);
        map.put("perpage", HttpApi.PageSize);
        mPresenter.getUserReceiveFocusList(map);
    }

    /**
     * Handles the fan list the same way. Rows added here are the ones the item-click handler
     * ignores while type is 3.
     */
    @Override
    public void getUserReceiveFocusListSuccess(ResultDataList result) {
        closeLoadPop();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        if (nowPage == 1) {
            messageList.clear();
        }
        if (result != null && result.getList() != null && result.getList().size() > 0) {
            Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
            List<DynamicsMessageValues> list = gson.fromJson(
                    gson.toJson(result.getList()),
                    new TypeToken<List<DynamicsMessageValues>>() {
                    }.getType());
            messageList.addAll(list);
        }
        if (messageList != null && messageList.size() > 0) {
            rvData.setVisibility(View.VISIBLE);
            layoutNoData.setVisibility(View.GONE);
        } else {
            rvData.setVisibility(View.GONE);
            layoutNoData.setVisibility(View.VISIBLE);
        }
        dynamicsMessageAdapter.notifyDataSetChanged();
    }

    /**
     * All three requests share this failure path. It stops the indicators, steps a load-more page
     * back so it can be requested again, and shows the message, leaving the list as it was.
     */
    @Override
    public void getUserDynamicsMessageFail(String msg) {
        closeLoadPop();
        // A failed page-1 load leaves nowPage at 1, so the next refresh or load-more continues
        // from the start.
        if (nowPage > 1) {
            nowPage--;
        }
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        ToastUtils.toastText(msg);
    }

    @Override
    protected int getStatusBarColor() {
        // The status bar color the base activity applies for this screen, together with
        // isShowStatusBar returning true.
        return R.color.bgColor_white;
    }

    @Override
    protected boolean isShowStatusBar() {
        return true;
    }
}
