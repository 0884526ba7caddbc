/*
 * Shows a paged list of matchmaker service entries under a header with the current user's avatar
 * and nickname and a preview of the members of their first single team. On start it requests the
 * team list, and that success handler requests the first team's members. The member callback then
 * fills a strip of up to three members and the full list used by the sheet dialogs. The service
 * list is paged through nowPage: refresh resets it, load-more advances it, and a failed load-more
 * steps it back. Every request goes through the injected mPresenter, which answers through the
 * contract's Success and Fail methods below.
 */
package com.norroza.secret_chat.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseMvpActivity;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.POPConfig;
import com.norroza.secret_chat.call.OnItemViewClickMixEvent;
import com.norroza.secret_chat.chat.values.SingleTeamMemberValues;
import com.norroza.secret_chat.chat.values.SingleTeamValues;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.live.activity.UserOpenLiveActivity;
import com.norroza.secret_chat.live.values.MatchMakerServiceValues;
import com.norroza.secret_chat.live.values.RoleType;
import com.norroza.secret_chat.log.WLog;
import com.norroza.secret_chat.mine.adapter.UserRedWomanServiceAdapter;
import com.norroza.secret_chat.mine.adapter.UserRedWomanServiceTopAdapter;
import com.norroza.secret_chat.mine.contract.UserRedWomanServiceListContract;
import com.norroza.secret_chat.mine.presenter.UserRedWomanServiceListPresenter;
import com.norroza.secret_chat.mine.values.RedWomanServiceItemValues;
import com.norroza.secret_chat.mine.values.RedWomanServiceValues;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.UserUtils;
import com.norroza.secret_chat.utils.Util;
import com.norroza.secret_chat.widget.CircleImageView;
import com.norroza.secret_chat.widget.PopupServiceRule;
import com.norroza.secret_chat.widget.SpaceItemDecorationMultSpaceL;
import com.norroza.secret_chat.widget.UISheetDialog;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 红娘服务列表
 */
public class UserRedWomanServiceListActivity extends BaseMvpActivity<UserRedWomanServiceListPresenter>
        implements UserRedWomanServiceListContract.View {

    @BindView(R.id.img_top)
    ImageView imgTop;
    @BindView(R.id.img_red_woman_avatar)
    CircleImageView imgRedWomanAvatar;
    @BindView(R.id.tv_red_woman_nick_name)
    TextView tvRedWomanNickName;
    @BindView(R.id.tv_red_woman_level)
    TextView tvRedWomanLevel;
    @BindView(R.id.tv_red_woman_online)
    TextView tvRedWomanOnline;
    @BindView(R.id.rv_team)
    RecyclerView rvTeam;
    @BindView(R.id.rv_red_woman_service)
    RecyclerView rvRedWomanService;
    @BindView(R.id.refreshLayout_Heard)
    ClassicsHeader refreshLayoutHeard;
    @BindView(R.id.loadLayout_Footer)
    ClassicsFooter loadLayoutFooter;
    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;
    @BindView(R.id.layout_single_team)
    LinearLayout layoutSingleTeam;
    @BindView(R.id.tv_single_team_name)
    TextView tvSingleTeamName;
    @BindView(R.id.layout_top)
    LinearLayout layoutTop;
    private UserRedWomanServiceAdapter userRedWomanServiceAdapter;
    private UserRedWomanServiceTopAdapter userRedWomanServiceTopAdapter;
    /**
     * First three members at most, shown in the horizontal strip; cleared and refilled in place
     * before the top adapter is notified.
     */
    private List<SingleTeamMemberValues> membersDataList = new ArrayList<>();
    /**
     * Every member of the first team, handed to both sheet dialogs; joinInGroupSuccess indexes
     * into it by position.
     */
    private List<SingleTeamMemberValues> allMembersDataList = new ArrayList<>();
    private List<SingleTeamValues> singleTeamDataList = new ArrayList<>();
    /**
     * Accumulated service entries across pages, filled in place so the service adapter's
     * notifyDataSetChanged sees them.
     */
    private List<RedWomanServiceValues> dataList = new ArrayList<>();
    /**
     * 1-based page number sent as "page"; only page 1 replaces dataList, later pages append.
     */
    private int nowPage = 1;
    private SingleTeamValues singleTeamValues;
    private SingleTeamMemberValues singleTeamMemberValues;
    private StringBuffer stringBuffer;
    private UISheetDialog inviteDialog;
    private RedWomanServiceItemValues redWomanServiceItemValues;
    private List<RedWomanServiceItemValues> redWomanServiceItemList = new ArrayList<>();
    private MatchMakerServiceValues matchMakerServiceValues;
    private boolean isInvite;
    private RedWomanServiceValues redWomanServiceValues;
    /**
     * Replaced with a fresh map before each request, so keys from an earlier call never reach the
     * next one.
     */
    private Map<String, Object> params = new HashMap<>();

    /**
     * Builds the activity component and injects into this activity, which is how mPresenter gets
     * its value before initialize uses it.
     */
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
        return R.layout.activity_user_red_woman_service_list;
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
        setTitleText("红娘服务列表");
        // top banner spans the screen width at a 375:75 ratio
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgTop.getLayoutParams();
        layoutParams.width = Util.getScreenWidth(mContext);
        // For a 1080 px wide screen this gives 1080 * 75 / 375 = 216 px; integer division drops
        // any fraction.
        layoutParams.height = layoutParams.width * 75 / 375;
        imgTop.setLayoutParams(layoutParams);
        Glide.with(mContext)
                .asBitmap()
                .load(UserUtils.getUserAvatar())
                .error(R.mipmap.icon_user_avatar)
                .placeholder(R.mipmap.icon_user_avatar)
                .into(imgRedWomanAvatar);
        tvRedWomanNickName.setText(UserUtils.getUserNickName());
        Glide.with(this).load(UserUtils.getUserAvatar()).into(imgRedWomanAvatar);
        rvTeam.setHasFixedSize(true);
        rvTeam.setNestedScrollingEnabled(false);
        userRedWomanServiceTopAdapter = new UserRedWomanServiceTopAdapter(mContext, membersDataList);
        rvTeam.addItemDecoration(new SpaceItemDecorationMultSpaceL(Util.dip2px(mContext, -5)));
        rvTeam.setLayoutManager(new LinearLayoutManager(mContext, LinearLayout.HORIZONTAL, false));
        rvTeam.setAdapter(userRedWomanServiceTopAdapter);
        userRedWomanServiceAdapter = new UserRedWomanServiceAdapter(mContext, dataList);
        rvRedWomanService.setLayoutManager(new LinearLayoutManager(mContext, LinearLayout.VERTICAL, false));
        rvRedWomanService.setAdapter(userRedWomanServiceAdapter);
        // Acts only on SERVICE_INVITE_LIVE and only for users whose group id is 3. It opens
        // UserOpenLiveActivity with the entry's user id as invitee and HOST as host role. The
        // guest role follows the entry's sex: 1 gives MALEGUST, any other value FEMALEGUST.
        userRedWomanServiceAdapter.setOnItemViewClickMixEvent((type, position, data) -> {
            redWomanServiceValues = userRedWomanServiceAdapter.getItem(position);
            if (redWomanServiceValues != null) {
                if (type == POPConfig.SERVICE_INVITE_LIVE) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, UserOpenLiveActivity.class);
                    if (UserUtils.getGroupId() == 3) {
                        intent.putExtra("inviteUserId", dataList.get(position).getUser_id());
                        intent.putExtra("hostRoleType", RoleType.HOST);
                        if (dataList.get(position).getSex() == 1) {
                            intent.putExtra("roleType", RoleType.MALEGUST);
                        } else {
                            intent.putExtra("roleType", RoleType.FEMALEGUST);
                        }
                        startActivity(intent);
                    }
                }
            }
        });
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        // Resetting to page 1 makes getRedWomanServiceListSuccess clear the list before adding the
        // fresh page.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            nowPage = 1;
            getRedWomanServiceList();
        });
        // The page is advanced before the request; getRedWomanServiceListFail steps it back if the
        // request fails.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            nowPage++;
            getRedWomanServiceList();
        });

        // Only group id 3 gets the right title text that leads to onRightTextClick.
        if (UserUtils.getGroupId() == 3) {
            setTitleRightText("服务规则");
        }
        // Both requests start together; only the team request shows a loading popup, closed in its
        // callbacks.
        getUserSingleTeamList();
        getRedWomanServiceList();
    }

    /**
     * Sheet listing allMembersDataList. A member click opens that member's home page; a live
     * invite opens UserOpenLiveActivity with the member as invitee and a guest role chosen by sex
     * as in the list click handler. The dialog can't be cancelled by back or outside touch, and
     * its close event clears the inviteDialog field.
     */
    private void showInviteDialog() {
        inviteDialog = new UISheetDialog(mContext, 1, 10030);
        inviteDialog.builder();
        inviteDialog.show();
        inviteDialog.hidCancel();
        inviteDialog.hidTitle();
        inviteDialog.setCancelable(false);
        inviteDialog.setCanceledOnTouchOutside(false);
        inviteDialog.setServiceInviteSingleTeamMembers(allMembersDataList);
        inviteDialog.setOnItemViewClickMixEvent((type, position, data) -> {
            singleTeamMemberValues = (SingleTeamMemberValues) data;
            switch (type) {
                case POPConfig.USER_TODO_USER_DETAILS:
                    if (singleTeamMemberValues != null) {
                        startActivity(new Intent(mContext, UserPersonalHomePageActivity.class)
                                .putExtra("userId", singleTeamMemberValues.getUser_id()));
                    }
                    break;
                case POPConfig.LIVE_INVITE_SINGLE_MEMBER:
                    Intent intent = new Intent();
                    intent.setClass(mContext, UserOpenLiveActivity.class);
                    if (UserUtils.getGroupId() == 3) {
                        intent.putExtra("roleType", RoleType.HOST);
                        intent.putExtra("inviteUserId", singleTeamMemberValues.getUser_id());
                        intent.putExtra("hostRoleType", RoleType.HOST);
                        if (singleTeamMemberValues.getSex() == 1) {
                            intent.putExtra("roleType", RoleType.MALEGUST);
                        } else {
                            intent.putExtra("roleType", RoleType.FEMALEGUST);
                        }
                        startActivity(intent);
                    }
                    break;
                case POPConfig.UI_DIALOG_CLOSE:
                    inviteDialog = null;
                    break;
            }
        });
    }

    @OnClick({R.id.img_top, R.id.layout_single_team})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_top:
                startActivity(new Intent(mContext, RedWomanCommissionRuleActivity.class));
                break;
            case R.id.layout_single_team:
                showSingleTeamMember();
                break;
        }
    }

    /**
     * Sheet with every team member, titled by getSingleTeamDialogTitle. It cannot be dismissed by
     * back or outside touch.
     */
    private void showSingleTeamMember() {
        UISheetDialog dialog = new UISheetDialog(mContext, 1, 10013, 2);
        dialog.builder();
        dialog.show();
        dialog.hidCancel();
        dialog.hidTitle();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setSingleTeamDetails(allMembersDataList);
        dialog.setSingleTeamTitle(getSingleTeamDialogTitle());
        dialog.setOnItemViewClickMixEvent((type, position, data) -> {
            SingleTeamMemberValues singleTeamMember = (SingleTeamMemberValues) data;
            switch (type) {
                // Sends the group id from UserUtils, the member's user id and the row position;
                // the position comes back in joinInGroupSuccess, which uses it to mark that row as
                // in the group.
                case POPConfig.INVITATION_ADD_GROUP:
                    WLog.i("邀请加入群聊");
                    if (singleTeamMember != null) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("id", String.valueOf(UserUtils.getQunId()));
                        params.put("users", String.valueOf(singleTeamMember.getUser_id()));
                        params.put("position", position);
                        mPresenter.joinInGroup(params);
                    }
                    break;
                case 6002:
                    if (singleTeamMember != null) {
                        startActivity(new Intent(mContext, UserPersonalHomePageActivity.class)
                                .putExtra("userId", singleTeamMember.getUser_id()));
                    }
                    break;
            }
        });
    }

    @Override
    public void joinInGroupSuccess(String message, String position) {
        // position is parsed as an index into allMembersDataList, the list the sheet shows. A
        // non-numeric value throws NumberFormatException; an index past the list end throws
        // IndexOutOfBoundsException. Setting is_group to 1 changes the shared member object, so
        // the sheet sees it.
        allMembersDataList.get(Integer.parseInt(position)).setIs_group(1);
        ToastUtils.toastText(message);
        closeLoadPop();
    }

    /**
     * Closes the loading popup before the toast, the same order as joinInGroupSuccess.
     */
    @Override
    public void joinInGroupFail(String errorValue) {
        closeLoadPop();
        ToastUtils.toastText(errorValue);
    }

    /**
     * The right text only shows for group id 3, but the group is checked again here; other users
     * only get a toast.
     */
    @Override
    protected void onRightTextClick() {
        super.onRightTextClick();
        if (UserUtils.getGroupId() == 3) {
            getRedWomanServiceInfo();
        } else {
            ToastUtils.toastText("您不是红娘");
        }
    }

    /**
     * The current user's id goes as matchmaker_id, so the settings fetched are the user's own.
     */
    private void getRedWomanServiceInfo() {
        params = new HashMap<>();
        params.put("matchmaker_id", UserUtils.getUserId());
        mPresenter.getRedWomanServiceInfo(params);
    }

    /**
     * The result is kept in a field so showRedWomanServiceInfoDialog can pass it to the popup; a
     * null result opens nothing.
     */
    @Override
    public void getRedWomanServiceInfoSuccess(MatchMakerServiceValues matchMakerServiceValues) {
        this.matchMakerServiceValues = matchMakerServiceValues;
        if (matchMakerServiceValues != null) {
            showRedWomanServiceInfoDialog();
        }
    }

    @Override
    public void getRedWomanServiceInfoFail(String error) {
        ToastUtils.toastText(error);
    }

    /**
     * Popup for editing the user's own service settings. Back and outside touch are turned off, so
     * only its save or commission-rule events close it. Save dismisses it and sends the edited
     * values; the rule event dismisses it and opens RedWomanCommissionRuleActivity.
     */
    private void showRedWomanServiceInfoDialog() {
        PopupServiceRule popupServiceRule = new PopupServiceRule(mContext, matchMakerServiceValues);
        popupServiceRule.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        new XPopup.Builder(mContext).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                .asCustom(popupServiceRule)
                .show();
        popupServiceRule.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int type, int position, Object data) {
                switch (type) {
                    case PopupServiceRule.EVENT_SAVE:
                        popupServiceRule.dismiss();
                        MatchMakerServiceValues values = (MatchMakerServiceValues) data;
                        if (values != null) {
                            setRedWomanServiceInfo(values);
                        }
                        break;
                    case PopupServiceRule.EVENT_COMMISSION_RULE:
                        popupServiceRule.dismiss();
                        startActivity(new Intent(mContext, RedWomanCommissionRuleActivity.class));
                        break;
                }
            }
        });
    }

    /**
     * Only service_num and service_time are sent; the loading popup opened here is closed by
     * either set callback.
     */
    private void setRedWomanServiceInfo(MatchMakerServiceValues values) {
        showLoadPop("设置中...");
        params = new HashMap<>();
        params.put("service_num", values.getService_num());
        params.put("service_time", values.getService_time());
        mPresenter.setRedWomanServiceInfo(params);
    }

    @Override
    public void setRedWomanServiceInfoSuccess(String toastValue) {
        closeLoadPop();
        ToastUtils.toastText(toastValue);
    }

    @Override
    public void setRedWomanServiceInfoFail(String error) {
        closeLoadPop();
        ToastUtils.toastText(error);
    }

    /**
     * Sent with an empty map, so the presenter gets no filter keys for the team list.
     */
    private void getUserSingleTeamList() {
        showLoadPop("加载中...");
        params = new HashMap<>();
        mPresenter.getUserSingleTeamList(params);
    }

    /**
     * Only the first team is used, and its members are requested next. With a null or empty list
     * no member request is made, so the member lists keep their earlier contents.
     */
    @Override
    public void getUserSingleTeamListSuccess(List<SingleTeamValues> dataList) {
        closeLoadPop();
        singleTeamDataList.clear();
        if (dataList != null && dataList.size() > 0) {
            singleTeamDataList.addAll(dataList);
            getSingleTeamMembers(singleTeamDataList.get(0).getTeam_id());
        }
    }

    /**
     * Builds "name(count)" from the first team's name and the full member count. For a team named
     * A with 12 members this gives "A(12)"; with no team and no members it gives "单身团(0)".
     */
    public String getSingleTeamDialogTitle() {
        StringBuffer stringBuffer = new StringBuffer();
        if (singleTeamDataList != null && singleTeamDataList.size() > 0) {
            stringBuffer.append(singleTeamDataList.get(0).getName());
        } else {
            stringBuffer.append("单身团");
        }
        stringBuffer.append("(");
        if (allMembersDataList != null && allMembersDataList.size() > 0) {
            stringBuffer.append(allMembersDataList.size());
        } else {
            stringBuffer.append(0);
        }
        stringBuffer.append(")");
        return stringBuffer.toString();
    }

    @Override
    public void getUserSingleTeamListFail(String error) {
        closeLoadPop();
        ToastUtils.toastText(error);
    }

    private void getSingleTeamMembers(int teamId) {
        showLoadPop("加载中...");
        params = new HashMap<>();
        params.put("team_id", teamId);
        mPresenter.getUserSingleTeamDetails(params);
    }

    /**
     * Fills both member lists from the reply. With 5 members the strip gets the first 3 and the
     * sheets get all 5; with 2 members both get 2. The team label uses the first team's name,
     * falls back to "单身团" when that name is empty, and stays blank when there is no team.
     */
    @Override
    public void getUserSingleTeamDetailsSuccess(List<SingleTeamMemberValues> dataList) {
        closeLoadPop();
        membersDataList.clear();
        allMembersDataList.clear();
        if (dataList != null && dataList.size() > 0) {
            if (dataList.size() > 3) {
                for (int i = 0; i < 3; i++) {
                    membersDataList.add(dataList.get(i));
                }
            } else {
                membersDataList.addAll(dataList);
            }
        }
        if (dataList != null) {
            allMembersDataList.addAll(dataList);
        }
        if (isInvite) {
            showInviteDialog();
        }
        stringBuffer = new StringBuffer();
        if (singleTeamDataList != null && singleTeamDataList.size() > 0) {
            if (!TextUtils.isEmpty(singleTeamDataList.get(0).getName())) {
                stringBuffer.append(singleTeamDataList.get(0).getName());
            } else {
                stringBuffer.append("单身团");
            }
        }
        tvSingleTeamName.setText(stringBuffer.toString());
        userRedWomanServiceTopAdapter.notifyDataSetChanged();
    }

    @Override
    public void getUserSingleTeamDetailsFail(String error) {
        closeLoadPop();
        ToastUtils.toastText(error);
    }

    /**
     * Exit-team callbacks are part of the contract; this screen reacts to neither.
     */
    @Override
    public void userExitSingleTeamFail(String error) {}

    @Override
    public void userExitSingleTeamSuccess(String messageValue) {}

    /**
     * The page size comes from HttpApi.PageSize, so each load-more asks for the next block of that
     * size.
     */
    private void getRedWomanServiceList() {
        params = new HashMap<>();
        params.put("page", nowPage);
        params.put("perpage", HttpApi.PageSize);
        mPresenter.getRedWomanServiceList(params);
    }

    /**
     * Both finish calls are made because the same callback answers refresh and load-more. An empty
     * page adds nothing and notifies anyway, and nowPage stays advanced.
     */
    @Override
    public void getRedWomanServiceListSuccess(List<RedWomanServiceValues> dataList) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        if (nowPage == 1) {
            this.dataList.clear();
        }
        if (dataList != null && dataList.size() > 0) {
            this.dataList.addAll(dataList);
        }
        userRedWomanServiceAdapter.notifyDataSetChanged();
    }

    /**
     * Stepping back a failed load-more means the next pull asks for the same page again. Page 1
     * never drops below 1.
     */
    @Override
    public void getRedWomanServiceListFail(String error) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        if (nowPage > 1) {
            nowPage--;
        }
        ToastUtils.toastText(error);
    }
}
