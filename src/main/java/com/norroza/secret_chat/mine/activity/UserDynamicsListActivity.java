/*
 * Shows the user's own dynamics as a paged list grouped by year, with an edit mode for picking
 * items and deleting them in one request. initialize wires the adapter's click callback and the
 * refresh and load-more listeners, then requests page 1. Each request goes through
 * getUserDynamicsList to the presenter, which answers through getUserDynamicsListSuccess or
 * getUserDynamicsListFail. A successful load merges each returned item into dataList, the
 * year-group list the adapter was built over, which is only cleared or appended to before
 * notifyDataSetChanged. Picked ids live in deleteList; a successful delete clears them, posts a
 * refresh event and reloads page 1.
 */
package com.norroza.secret_chat.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseMvpActivity;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.POPConfig;
import com.norroza.secret_chat.base.ResultDataList;
import com.norroza.secret_chat.call.OnCartItemClickEvent;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.dynamics.activity.UserDynamicsDetailsActivity;
import com.norroza.secret_chat.dynamics.values.FlushDynamicsValues;
import com.norroza.secret_chat.mine.adapter.UserDynamicsByYearAdapter;
import com.norroza.secret_chat.mine.contract.UserDynamicsListContract;
import com.norroza.secret_chat.mine.presenter.UserDynamicsListPresenter;
import com.norroza.secret_chat.mine.values.UserDynamicsRootValues;
import com.norroza.secret_chat.mine.values.UserDynamicsValues;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.Util;
import com.norroza.secret_chat.widget.SpaceItemDecorationFT;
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
 * 我的动态
 */
public class UserDynamicsListActivity extends BaseMvpActivity<UserDynamicsListPresenter> implements UserDynamicsListContract.View {

    @BindView(R.id.refreshLayout_Heard)
    ClassicsHeader refreshLayoutHeard;
    @BindView(R.id.rv_dynamics)
    RecyclerView rvDynamics;
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;
    @BindView(R.id.tv_selected_num)
    TextView tvSelectedNum;
    @BindView(R.id.btn_delete)
    TextView btnDelete;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.loadLayout_Footer)
    ClassicsFooter loadLayoutFooter;
    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Year groups shown by the adapter; the adapter is constructed with this instance, and the
     * code only clears it or appends to it before calling notifyDataSetChanged.
     */
    private List<UserDynamicsRootValues> dataList = new ArrayList<>();
    private UserDynamicsByYearAdapter userDynamicsByYearAdapter;
    /**
     * 1-based page to request: reset to 1 by pull-to-refresh and after a delete, raised by
     * load-more, and stepped back when a later page fails so the next load-more asks for the same
     * page again.
     */
    private int nowPage = 1;
    /**
     * Starts false; flipped only by the title's right-hand text and passed on to the adapter.
     */
    private boolean isEdit;
    /**
     * Ids of the picked dynamics as strings; the click callback adds an id only if absent and
     * removes it only if present, so it holds no duplicates.
     */
    private List<String> deleteList = new ArrayList<>();
    /**
     * Rebuilt from scratch on each call to userDeleteDynamics.
     */
    private StringBuffer stringBuffer;
    /**
     * Scratch fields for the grouping loop; each new group gets a fresh object and a fresh item
     * list, so no two groups share a list.
     */
    private UserDynamicsRootValues dynamicsRootValues;
    private List<UserDynamicsValues> list;
    /**
     * The item last clicked in the adapter, found from the group and item indexes the callback
     * passes in.
     */
    private UserDynamicsValues userDynamicsValues;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_dynamics_list;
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
    @SuppressLint("WrongConstant")
    protected void initialize() {
        setTitleText("我的动态");
        setTitleRightText("编辑");

        userDynamicsByYearAdapter = new UserDynamicsByYearAdapter(mContext, dataList);
        rvDynamics.addItemDecoration(new SpaceItemDecorationFT(Util.dip2px(mContext, 15.0F)));
        rvDynamics.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvDynamics.setAdapter(userDynamicsByYearAdapter);
        userDynamicsByYearAdapter.setOnCartItemClickEvent(new OnCartItemClickEvent() {
            @Override
            public void onClick(int type, int parentIndex, int childIndex) {
                // Looks the item up by group, then by position in that group: parentIndex 0 with
                // childIndex 2 is the third dynamic of the first year group shown.
                userDynamicsValues = userDynamicsByYearAdapter.getItem(parentIndex).getList().get(childIndex);
                if (userDynamicsValues != null) {
                    switch (type) {
                        case POPConfig.USER_DYNAMICS_DETAILS://点击动态item
                            startActivity(new Intent(mContext, UserDynamicsDetailsActivity.class).putExtra("id", userDynamicsValues.getId()));
                            break;
                        case POPConfig.USER_DYNAMICS_DELETE://点击选中动态item
                            // Syncs deleteList with the item's checked flag as read here, so
                            // tapping the same item on and off leaves the list as it was.
                            if (userDynamicsValues.isChecked()) {
                                if (!deleteList.contains(String.valueOf(userDynamicsValues.getId()))) {
                                    deleteList.add(String.valueOf(userDynamicsValues.getId()));
                                }
                            } else {
                                if (deleteList.contains(String.valueOf(userDynamicsValues.getId()))) {
                                    deleteList.remove(String.valueOf(userDynamicsValues.getId()));
                                }
                            }
                            StringBuffer buffer = new StringBuffer();
                            // With three ids picked this shows "已选择 3 项".
                            buffer.append("已选择 ").append(deleteList.size()).append(" 项");
                            tvSelectedNum.setText(buffer.toString());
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
                // Refresh starts again from page 1, and the success path then clears dataList
                // before filling it.
                nowPage = 1;
                getUserDynamicsList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request; getUserDynamicsListFail undoes this if the page
                // fails.
                nowPage++;
                getUserDynamicsList();

            }
        });
        getUserDynamicsList();
    }

    @Override
    protected void onRightTextClick() {
        super.onRightTextClick();
        // Each tap toggles between edit and normal mode, showing the bottom delete bar and
        // switching the label between 完成 and 编辑.
        isEdit = !isEdit;
        if (isEdit) {
            setTitleRightText("完成");
            layoutBottom.setVisibility(View.VISIBLE);
        } else {
            setTitleRightText("编辑");
            layoutBottom.setVisibility(View.GONE);
        }

        userDynamicsByYearAdapter.setIsEdit(isEdit);
    }

    private void getUserDynamicsList() {
        Map<String, Object> stringObjectMap = new HashMap<>();
        // Request parameters: the page number from nowPage and the page size from
        // HttpApi.PageSize.
        stringObjectMap.put("page", nowPage);
        stringObjectMap.put("perpage", HttpApi.PageSize);
        mPresenter.getUserDynamicsList(stringObjectMap);
    }

    /**
     * 获取用户动态列表
     */
    @Override
    public void getUserDynamicsListSuccess(ResultDataList resultDataList) {
        // Both finish calls are made whichever gesture started the request, so neither indicator
        // is left spinning.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Page 1 replaces the content; later pages are merged into the groups already present.
        if (nowPage == 1) {
            dataList.clear();
        }

        if (resultDataList != null && resultDataList.getList() != null && resultDataList.getList().size() > 0) {
            Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
            // Raw list entries are turned into UserDynamicsValues by writing them back to JSON and
            // parsing that JSON as a typed list.
            List<UserDynamicsValues> valuesList = gson.fromJson(gson.toJson(resultDataList.getList()).toString(), new TypeToken<List<UserDynamicsValues>>() {
            }.getType());
            // Items land in groups in the order their year first appears: items of year A, year A,
            // year B into an empty list give a year-A group with two items, then a year-B group
            // with one.
            for (UserDynamicsValues yearValues : valuesList) {
                boolean isHide = false;
                if (dataList != null && dataList.size() > 0) {
                    // An item joins the first group with its year unless that group already
                    // contains it, by UserDynamicsValues equality; a new group is appended only
                    // for a year not yet shown.
                    for (int i = 0; i < dataList.size(); i++) {
                        //年份已存在且尚未包含该动态时，加入该年份的列表
                        if (TextUtils.equals(dataList.get(i).getYear(), yearValues.getYear())) {
                            if (!dataList.get(i).getList().contains(yearValues)) {
                                dataList.get(i).getList().add(yearValues);
                            }
                            isHide = true;
                            break;
                        }
                    }

                    //未加入已有年份时，新增一个新的年
                    if (!isHide) {
                        dynamicsRootValues = new UserDynamicsRootValues();
                        dynamicsRootValues.setYear(yearValues.getYear());

                        list = new ArrayList<>();
                        list.add(yearValues);
                        dynamicsRootValues.setList(list);
                        dataList.add(dynamicsRootValues);
                    }
                } else {
                    //如果dataList为null或size=0,新增一个新的年
                    dynamicsRootValues = new UserDynamicsRootValues();
                    dynamicsRootValues.setYear(yearValues.getYear());
                    list = new ArrayList<>();
                    list.add(yearValues);
                    dynamicsRootValues.setList(list);
                    dataList.add(dynamicsRootValues);
                }
            }
        }
        // The list and the empty-state layout are shown as alternatives depending on whether any
        // group exists after the merge.
        if (dataList != null && dataList.size() > 0) {
            rvDynamics.setVisibility(View.VISIBLE);
            layoutNoData.setVisibility(View.GONE);
        } else {
            rvDynamics.setVisibility(View.GONE);
            layoutNoData.setVisibility(View.VISIBLE);
        }
        userDynamicsByYearAdapter.notifyDataSetChanged();
    }

    @Override
    public void getUserDynamicsListFail(String throwable) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // A failed later page steps back one so the page is not skipped, while page 1 stays at 1;
        // dataList is not touched, so rows already shown remain.
        if (nowPage > 1) {
            nowPage--;
        }
        ToastUtils.toastText(throwable);
    }


    @OnClick(R.id.btn_delete)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_delete:
                // An empty selection only shows a toast and sends no request.
                if (deleteList != null && deleteList.size() > 0) {
                    userDeleteDynamics();
                } else {
                    ToastUtils.toastText("请选择要删除的动态！");
                }
                break;
        }
    }

    private void userDeleteDynamics() {
        // Joins the ids with commas, for example "12" and "7" become "12,7"; an empty buffer means
        // no separator is written before the first id.
        stringBuffer = new StringBuffer();
        for (String deleteId : deleteList) {
            if (TextUtils.isEmpty(stringBuffer.toString())) {
                stringBuffer.append(deleteId);
            } else {
                stringBuffer.append(",");
                stringBuffer.append(deleteId);
            }
        }
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("ids", stringBuffer.toString());
        mPresenter.userDeleteDynamics(stringObjectMap);
    }

    /**
     * 删除动态
     */
    @Override
    public void userDeleteDynamicsSuccess(String msg) {
        ToastUtils.toastText(msg);
        //删除成功后通知动态列表刷新
        EventBus.getDefault().post(new FlushDynamicsValues(POPConfig.UI_SHEET_FLUSH_DYNAMICS));
        // Clears the selection and its counter, then reloads page 1 so deleted items drop out of
        // the list; edit mode itself stays as it was.
        deleteList.clear();
        tvSelectedNum.setText("已选择 0 项");
        nowPage = 1;
        getUserDynamicsList();
    }

    @Override
    public void userDeleteDynamicsFail(String throwable) {
        // The selection is kept, so the same ids can be sent again.
        ToastUtils.toastText(throwable);
    }

    @Override
    protected void initInject() {
        // Fills mPresenter through the component's inject call; every request above goes through
        // that presenter.
        DaggerActivityComponent
                .builder()
                .appComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }
}
