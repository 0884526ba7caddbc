/*
 * Lists the user's single teams through the MVP presenter and lets the user open a team's member
 * sheet or leave the team. Each request is a fresh parameter map: page and perpage for the list,
 * team_id for details and exit. The presenter answers through the contract's success and fail
 * callbacks, and every one of them closes the loading popup. The team from the last row tap is
 * kept in singleTeamValues and reused by the member request, the sheet title and the exit request.
 * The list loads in initialize and again on pull-to-refresh.
 */
package com.norroza.secret_chat.chat.fragment;

import android.content.Intent;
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
import com.norroza.secret_chat.base.POPConfig;
import com.norroza.secret_chat.call.OnItemViewClickEvent;
import com.norroza.secret_chat.call.OnItemViewClickMixEvent;
import com.norroza.secret_chat.chat.adapter.SingleTeamAdapter;
import com.norroza.secret_chat.chat.contract.UserSingleTeamListContract;
import com.norroza.secret_chat.chat.presenter.UserSingleTeamListPresenter;
import com.norroza.secret_chat.chat.values.SingleTeamMemberValues;
import com.norroza.secret_chat.chat.values.SingleTeamValues;
import com.norroza.secret_chat.di.ActivityComponent;
import com.norroza.secret_chat.mine.activity.UserPersonalHomePageActivity;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.widget.UISheetDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingleTeamFragment extends BaseMvpFragment<UserSingleTeamListPresenter> implements UserSingleTeamListContract.View {

    @BindView(R.id.rv_single_team)
    RecyclerView rvSingleTeam;
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;
    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;

    private String type;

    /**
     * Page sent with each list request: reset to 1 on refresh and incremented on load-more.
     */
    private int nowPage = 1;//当前页数

    /**
     * Teams shown by singleTeamAdapter; cleared only when a page-1 response arrives.
     */
    private List<SingleTeamValues> dataList = new ArrayList<>();
    private SingleTeamAdapter singleTeamAdapter;
    /**
     * Team from the last row tap; the detail and exit requests read its team_id.
     */
    private SingleTeamValues singleTeamValues;

    private UISheetDialog dialog;
    /**
     * Members of the selected team; replaced on each details response and handed to the sheet.
     */
    private List<SingleTeamMemberValues> memberList = new ArrayList<>();

    /**
     * A new map is made for each request so keys from one call, such as page, do not carry into
     * another.
     */
    private Map<String, Object> params = new HashMap<>();

    public static SingleTeamFragment newInstance(String type) {
        SingleTeamFragment fragment = new SingleTeamFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            type = getArguments().getString("type");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_single_team;
    }

    @Override
    protected boolean isShowStatusBar() {
        return true;
    }

    @Override
    protected void initialize() {
        singleTeamAdapter = new SingleTeamAdapter(getActivity(), dataList);
        rvSingleTeam.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        rvSingleTeam.setAdapter(singleTeamAdapter);
        singleTeamAdapter.setOnItemViewClickEvent(new OnItemViewClickEvent() {
            @Override
            public void clickEvent(int pos) {
                // A tap records the team and requests its members; the sheet opens only once the
                // details callback arrives.
                singleTeamValues = singleTeamAdapter.getItem(pos);
                if (singleTeamValues != null) {
                    getSingleTeamMembers();
                }
            }
        });
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                nowPage = 1;
                getUserSingleTeamList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                nowPage++;
                getUserSingleTeamList();
            }
        });
        // First load, with nowPage still at 1.
        getUserSingleTeamList();
    }

    /**
     * Shows the loading popup and then asks the presenter for page nowPage of HttpApi.PageSize
     * items; the result comes back in getUserSingleTeamListSuccess or getUserSingleTeamListFail.
     */
    private void getUserSingleTeamList() {
        showLoadPop("加载中...");
        params = new HashMap<>();
        params.put("page", nowPage);
        params.put("perpage", HttpApi.PageSize);
        mPresenter.getUserSingleTeamList(params);
    }

    @Override
    public void getUserSingleTeamListSuccess(List<SingleTeamValues> valuesList) {
        closeLoadPop();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Page 1 replaces the list and later pages append: if a refresh returns 3 teams the list
        // holds 3, and a following page of 2 makes it 5.
        if (nowPage == 1)
            dataList.clear();
        if (valuesList != null && valuesList.size() > 0)
            dataList.addAll(valuesList);
        // When no rows remain, the empty view replaces the list; this includes a page-1 response
        // that is null or empty.
        if (dataList != null && dataList.size() > 0) {
            rvSingleTeam.setVisibility(View.VISIBLE);
            layoutNoData.setVisibility(View.GONE);
        } else {
            rvSingleTeam.setVisibility(View.GONE);
            layoutNoData.setVisibility(View.VISIBLE);
        }
        singleTeamAdapter.notifyDataSetChanged();
    }

    /**
     * On failure the rows already shown are kept, and nowPage keeps the value that was sent.
     */
    @Override
    public void getUserSingleTeamListFail(String errorMsg) {
        closeLoadPop();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        ToastUtils.toastText(errorMsg);
    }

    /**
     * Needs singleTeamValues to have been set by a row tap.
     */
    private void getSingleTeamMembers() {
        showLoadPop("加载中...");
        params = new HashMap<>();
        params.put("team_id", singleTeamValues.getTeam_id());
        mPresenter.getUserSingleTeamDetails(params);
    }

    /**
     * Builds "name(count)": a team named X with 4 members gives "X(4)". With no selected team the
     * fixed fallback name is used, and an empty or null member list gives a count of 0.
     */
    public String getSingleTeamDialogTitle() {
        StringBuffer titleBuffer = new StringBuffer();
        if (singleTeamValues != null)
            titleBuffer.append(singleTeamValues.getName());
        else
            titleBuffer.append("单身团");
        titleBuffer.append("(");
        if (memberList != null && memberList.size() > 0)
            titleBuffer.append(memberList.size());
        else
            titleBuffer.append(0);
        return String.valueOf(titleBuffer.append(")"));
    }

    @Override
    public void getUserSingleTeamDetailsSuccess(List<SingleTeamMemberValues> valuesList) {
        closeLoadPop();
        // Clearing first keeps the members of a team opened earlier out of this sheet.
        memberList.clear();
        if (valuesList != null && valuesList.size() > 0)
            memberList.addAll(valuesList);
        showSingleTeamMember();
    }

    @Override
    public void getUserSingleTeamDetailsFail(String errorMsg) {
        closeLoadPop();
        ToastUtils.toastText(errorMsg);
    }

    /**
     * Creates a new sheet on every call; back presses and outside touches do not dismiss it.
     */
    private void showSingleTeamMember() {
        // 10013: single team member sheet
        dialog = new UISheetDialog(getActivity(), 1, 10013);
        dialog.builder();
        dialog.show();
        dialog.hidCancel();
        dialog.hidTitle();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setSingleTeamDetails(memberList);
        // The title is built after memberList is filled, so its count matches the members shown.
        dialog.setSingleTeamTitle(getSingleTeamDialogTitle());
        dialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int type, int pos, Object object) {
                // The cast runs before the switch on type, so every action the sheet reports must
                // pass a SingleTeamMemberValues or null, or a ClassCastException follows.
                SingleTeamMemberValues cacheValues = (SingleTeamMemberValues) object;
                switch (type) {
                    case POPConfig.USER_EXIT_SINGLE_TEAM:
                        userExitSingleTeam();
                        break;
                    case 6002:
                        if (cacheValues != null)
                            startActivity(new Intent(mContext, UserPersonalHomePageActivity.class)
                                    .putExtra("userId", cacheValues.getUser_id()));
                        break;
                }
            }
        });
    }

    /**
     * Leaves the team from the last row tap, not any member picked in the sheet.
     */
    private void userExitSingleTeam() {
        showLoadPop("退出中...");
        params = new HashMap<>();
        params.put("team_id", singleTeamValues.getTeam_id());
        mPresenter.userExitSingleTeam(params);
    }

    @Override
    public void userExitSingleTeamSuccess(String msg) {
        closeLoadPop();
        // remove(Object) matches by equals, so the selected team's row is dropped without a
        // reload.
        dataList.remove(singleTeamValues);
        singleTeamAdapter.notifyDataSetChanged();
    }

    @Override
    public void userExitSingleTeamFail(String errorMsg) {
        closeLoadPop();
        ToastUtils.toastText(errorMsg);
    }

    /**
     * Has the activity's component inject this fragment, which sets mPresenter through
     * SingleTeamFragment_MembersInjector.
     */
    @Override
    protected void initInject() {
        getComponent(ActivityComponent.class).inject(this);
    }
}
