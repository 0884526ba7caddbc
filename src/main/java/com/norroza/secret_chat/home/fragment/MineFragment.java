/*
 * Shows the signed-in user's own profile page, with avatar, name, badges, counts, balance and
 * tutor status, and sends each tap to the matching screen. Profile details are requested through
 * the injected presenter using the stored token. A request is made on first setup, on
 * pull-to-refresh and when certain bus events arrive. The presenter answers through
 * getUserDetailsSuccess or getUserDetailsFail. A successful reply is cached in userDetailsValues,
 * copied into UserUtils storage and drawn into the bound views. Several click branches read that
 * cache and use defaults until the first reply has arrived.
 */
package com.norroza.secret_chat.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseMvpFragment;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.POPConfig;
import com.norroza.secret_chat.di.ActivityComponent;
import com.norroza.secret_chat.dynamics.values.FlushDynamicsValues;
import com.norroza.secret_chat.home.contract.MineFragmentContract;
import com.norroza.secret_chat.home.presenter.MineFragmentPresenter;
import com.norroza.secret_chat.mine.activity.UserApplyForEmotionalTeacherOneActivity;
import com.norroza.secret_chat.mine.activity.UserApplyForRedWomanOneActivity;
import com.norroza.secret_chat.mine.activity.UserCustomerOnlineActivity;
import com.norroza.secret_chat.mine.activity.UserDynamicsListActivity;
import com.norroza.secret_chat.mine.activity.UserFansListActivity;
import com.norroza.secret_chat.mine.activity.UserFocusListActivity;
import com.norroza.secret_chat.mine.activity.UserPersonalHomePageActivity;
import com.norroza.secret_chat.mine.activity.UserRedWomanServiceListActivity;
import com.norroza.secret_chat.mine.activity.UserRoseActivity;
import com.norroza.secret_chat.mine.activity.UserServiceOrderListActivity;
import com.norroza.secret_chat.mine.activity.UserSpreadCodeActivity;
import com.norroza.secret_chat.mine.activity.UserTeamCenterActivity;
import com.norroza.secret_chat.mine.activity.UserVipActivity;
import com.norroza.secret_chat.mine.activity.UserWalletCenterActivity;
import com.norroza.secret_chat.mine.personal.activity.PersonalEditDetailsActivity;
import com.norroza.secret_chat.mine.personal.activity.UserCertificationResultActivity;
import com.norroza.secret_chat.mine.personal.values.UserDetailsFlushBean;
import com.norroza.secret_chat.mine.setting.activity.SettingActivity;
import com.norroza.secret_chat.mine.values.UserDetailsValues;
import com.norroza.secret_chat.utils.CommonUtils;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.UserUtils;
import com.norroza.secret_chat.utils.Util;
import com.norroza.secret_chat.utils.database.city.CityDB;
import com.norroza.secret_chat.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the contract view that the presenter calls back with results; mPresenter comes from
 * BaseMvpFragment and is set through initInject.
 */
public class MineFragment extends BaseMvpFragment<MineFragmentPresenter> implements MineFragmentContract.View {
    @Override
    protected boolean isShowStatusBar() {
        return true;
    }

    private String TAG = "MineFragment";
    @BindView(R.id.img_invite_new)
    ImageView imgInviteNew;
    @BindView(R.id.img_setting)
    ImageView imgSetting;
    @BindView(R.id.img_user_avatar)
    CircleImageView imgUserAvatar;
    @BindView(R.id.tv_user_nick_name)
    TextView tvUserNickName;
    @BindView(R.id.img_user_vip)
    ImageView imgUserVip;
    @BindView(R.id.tv_user_age)
    TextView tvUserAge;
    @BindView(R.id.tv_user_address)
    TextView tvUserAddress;
    @BindView(R.id.img_real_name)
    ImageView imgRealName;
    @BindView(R.id.img_real_people)
    ImageView imgRealPeople;
    @BindView(R.id.tv_user_car)
    TextView tvUserCar;
    @BindView(R.id.tv_user_house)
    TextView tvUserHouse;
    @BindView(R.id.tv_user_single_certification)
    TextView tvUserSingleCertification;
    @BindView(R.id.tv_user_education)
    TextView tvUserEducation;
    @BindView(R.id.tv_user_resume)
    TextView tvUserResume;
    @BindView(R.id.tv_dynamics_num)
    TextView tvDynamicsNum;
    @BindView(R.id.tv_focus_num)
    TextView tvFocusNum;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.tv_remain_money)
    TextView tvRemainMoney;
    @BindView(R.id.tv_rose_num)
    TextView tvRoseNum;
    @BindView(R.id.layout_apply_for_emotional_teacher)
    LinearLayout layoutApplyForEmotionalTeacher;
    @BindView(R.id.tv_apply_for_emotional_teacher_status)
    TextView tvApplyForEmotionalTeacherStatus;
    @BindView(R.id.layout_apply_for_red_woman)
    LinearLayout layoutApplyForRedWoman;
    @BindView(R.id.layout_customer_online)
    LinearLayout layoutCustomerOnline;
    @BindView(R.id.layout_red_woman_service)
    LinearLayout layoutRedWomanService;
    @BindView(R.id.layout_vip)
    RelativeLayout layoutVip;
    @BindView(R.id.layout_user_wallet)
    LinearLayout layoutUserWallet;
    @BindView(R.id.layout_rose_num)
    LinearLayout layoutRoseNum;
    @BindView(R.id.layout_remain_money)
    LinearLayout layoutRemainMoney;
    @BindView(R.id.layout_dynamics)
    LinearLayout layoutDynamics;
    @BindView(R.id.layout_focus)
    LinearLayout layoutFocus;
    @BindView(R.id.layout_fans)
    LinearLayout layoutFans;
    @BindView(R.id.layout_user_service_order)
    LinearLayout layoutUserServiceOrder;
    @BindView(R.id.layout_my_team)
    LinearLayout layoutMyTeam;
    @BindView(R.id.layout_user_home_page)
    LinearLayout layoutUserHomePage;
    @BindView(R.id.img_qrcode)
    ImageView imgQrcode;
    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.img_user_edit_details)
    ImageView imgUserDetails;

    /**
     * Last reply passed to getUserDetailsSuccess. It is null before the first reply, and it
     * becomes null again if a success callback carries null, because it is assigned before the
     * null check.
     */
    private UserDetailsValues userDetailsValues;

    /**
     * Shared by the wallet and rose branches of onViewClicked; each click builds a fresh Intent
     * and replaces the previous one.
     */
    private Intent intent;

    /**
     * Attaches an empty Bundle, so getArguments() returns a non-null bundle with no keys.
     */
    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        // Registration is what lets onEventMainThread receive the refresh events posted elsewhere.
        registerEventBus();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stores the host activity in the base-class field mActivity as soon as the fragment is
        // attached.
        mActivity = getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initInject() {
        // Fills mPresenter from the activity's component; this must happen before
        // getUserInformation, which calls the presenter directly.
        getComponent(ActivityComponent.class).inject(this);
    }

    @Override
    protected void initialize() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgInviteNew.getLayoutParams();
        // The banner spans the screen minus 30dp and keeps a 345:95 ratio. For example, a
        // 1080px-wide screen at density 3 gives 1080 - 90 = 990px wide, and 990 * 95 / 345 = 272px
        // high after integer division.
        layoutParams.width = Util.getScreenWidth(mContext) - Util.dip2px(getActivity(), 30);
        layoutParams.height = layoutParams.width * 95 / 345;
        imgInviteNew.setLayoutParams(layoutParams);

        // Draws the avatar and nickname already stored in UserUtils so the header is filled before
        // the network reply; getUserDetailsSuccess later overwrites both.
        Glide.with(getActivity()).asBitmap().load(UserUtils.getUserAvatar()).placeholder(R.mipmap.icon_user_avatar).error(R.mipmap.icon_user_avatar).into(imgUserAvatar);
        tvUserNickName.setText(UserUtils.getUserNickName());

        //获取城市
        CityDB.getInstance().getLevel1();
        // First fetch; the pull-to-refresh listener below repeats the same request.
        getUserInformation();
        smartRefreshLayout.setEnableRefresh(true);
        // Only pull-down refresh is active; load-more stays off because the page has a single
        // record.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getUserInformation();
            }
        });
    }

    /**
     * The request carries only the stored token; the presenter's reply arrives in
     * getUserDetailsSuccess or getUserDetailsFail.
     */
    private void getUserInformation() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserUtils.getToken());
        mPresenter.getUserDetails(map);
    }

    @Override
    public void getUserDetailsSuccess(UserDetailsValues data) {
        // Ends the refresh animation before any checks, so the spinner stops even when the reply
        // is null.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();

        this.userDetailsValues = data;
        // When the reply is null, every view keeps what it showed before and nothing is written to
        // UserUtils.
        if (data != null) {
            //保存用户群id
            UserUtils.setQunId(data.getQun_id());

            UserUtils.setUserId(data.getId());

            //保存是否实名
            UserUtils.setIsSecurity(data.getIs_security());

            //保存玫瑰价格
            UserUtils.setRosePrice(data.getRose_price());

            //保存红娘价格
            UserUtils.setMatchmakerPrice(data.getMatchmaker_price());

            //保存头像
            UserUtils.setUserAvatar(data.getAvatar());

            //保存二维码
            UserUtils.setUserQrcode(data.getQrcode());

            //保存用户等级
            UserUtils.setUserLevel(data.getLevel());

            //保存用户收益
            UserUtils.setUserIncome(data.getIncome());

            //保存用户性别
            UserUtils.setUserSex(data.getSex());

            //保存用户是否上麦
            UserUtils.setUserShangmai(data.getShangmai());

            //保存用户vip状态
            UserUtils.setUserVip(data.getVip());

            //保存用户分组id
            UserUtils.setGroupId(data.getGroup_id());

            // The server avatar replaces the cached one drawn in initialize; the default icon
            // shows while loading and on error.
            Glide.with(getActivity()).asBitmap().load(data.getAvatar()).placeholder(R.mipmap.icon_user_avatar).error(R.mipmap.icon_user_avatar).into(imgUserAvatar);

            Glide.with(getActivity()).asBitmap().load(data.getQrcode()).placeholder(R.mipmap.icon_default_small).error(R.mipmap.icon_default_small).into(imgQrcode);

            // An empty name from the server leaves both the shown and the stored nickname
            // unchanged.
            if (!TextUtils.isEmpty(data.getName())) {
                tvUserNickName.setText(data.getName());
                //保存用户名称
                UserUtils.setUserNickName(data.getName());
                UserUtils.setUserName(data.getName());
            }
            //用户vip到期时间
            if (!TextUtils.isEmpty(data.getVip_time())) {
                UserUtils.setUserVipTime(data.getVip_time());
            }


            // Empty signature or friend-making text does not clear the values already stored.
            if (!TextUtils.isEmpty(data.getSign())) {
                UserUtils.setUserSpecialSign(data.getSign());
            }
            if (!TextUtils.isEmpty(data.getJiaoyou())) {
                UserUtils.setUserMakeFriendsInfo(data.getJiaoyou());
            }

            Drawable drawableFame = getActivity().getResources().getDrawable(R.mipmap.icon_sex_famel);
            Drawable drawableMan = getActivity().getResources().getDrawable(R.mipmap.icon_man);
            drawableFame.setBounds(Util.dip2px(getActivity(), 3), 0, 0, 0);
            drawableMan.setBounds(Util.dip2px(getActivity(), 3), 0, 0, 0);

            // Sex 1 gets the blue background with the male icon, and sex 2 gets the pink
            // background with the female icon. Any other value leaves the age badge's previous
            // background and icon in place.
            switch (data.getSex()) {
                case 1:
                    tvUserAge.setBackgroundResource(R.drawable.bg_round_7bb8f4_8);
                    tvUserAge.setCompoundDrawablesWithIntrinsicBounds(drawableMan, null, null, null);
                    break;
                case 2:
                    tvUserAge.setBackgroundResource(R.drawable.bg_round_dd4b84_8);
                    tvUserAge.setCompoundDrawablesWithIntrinsicBounds(drawableFame, null, null, null);
                    break;
                default:
                    break;
            }

            // An empty age shows "0" and an empty province shows a blank, so stale text from an
            // earlier reply is always replaced.
            tvUserAge.setText(TextUtils.isEmpty(data.getAge()) ? "0" : data.getAge());
            tvUserAddress.setText(TextUtils.isEmpty(data.getProvince()) ? "" : data.getProvince());
            imgRealName.setVisibility(View.VISIBLE);
            // Only the value 1 counts as verified; 0 or any other value shows the gray icon. The
            // same rule applies to the real-person and VIP badges below.
            if (data.getIdcard() == 1) {
                imgRealName.setImageResource(R.mipmap.icon_real_name);
            } else {
                imgRealName.setImageResource(R.mipmap.icon_real_name_gray);
            }
            imgRealPeople.setVisibility(View.VISIBLE);
            if (data.getReal() == 1) {
                imgRealPeople.setImageResource(R.mipmap.icon_real_people);
            } else {
                imgRealPeople.setImageResource(R.mipmap.icon_real_people_gray);
            }
            //vip
            if (data.getVip() == 1) {
                imgUserVip.setImageResource(R.mipmap.icon_user_home_vip);
            } else {
                imgUserVip.setImageResource(R.mipmap.icon_user_home_not_vip);
            }
            //婚否
            tvUserSingleCertification.setVisibility(View.VISIBLE);
            // Codes 1, 2 and 3 map to married, divorced and widowed; 0 and any unknown code
            // display as single.
            if (data.getMarry() == 1) {
                tvUserSingleCertification.setText("已婚");
            } else if (data.getMarry() == 2) {
                tvUserSingleCertification.setText("离异");
            } else if (data.getMarry() == 3) {
                tvUserSingleCertification.setText("丧偶");
            } else {
                tvUserSingleCertification.setText("单身");
            }
            //房
            tvUserHouse.setVisibility(View.VISIBLE);
            // For house, car and education, only the value 2 gets the colored gradient background;
            // every other value gets the neutral gray one. The label text itself is not set here.
            if (data.getHouse() == 2) {
                tvUserHouse.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_round_6cb5f9_a6e7fc_8));
            } else {
                tvUserHouse.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_round_d8_8));
            }
            //车
            tvUserCar.setVisibility(View.VISIBLE);
            if (data.getCar() == 2) {
                tvUserCar.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_round_31b68e_4fe1b6_8));
            } else {
                tvUserCar.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_round_d8_8));
            }
            //学历
            tvUserEducation.setVisibility(View.VISIBLE);
            if (data.getEducation() == 2) {
                tvUserEducation.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_round_d78f05_e9d341_8));
            } else {
                tvUserEducation.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_round_d8_8));
            }

            // Counts are integers shown as-is; the rose count below is shown the same way.
            tvDynamicsNum.setText(String.valueOf(data.getBbs()));
            tvFocusNum.setText(String.valueOf(data.getFollow()));
            tvFansNum.setText(String.valueOf(data.getFans()));
            // The balance arrives as a string; an empty one shows "0.00", and otherwise
            // Util.getAmountDouStr formats it.
            tvRemainMoney.setText(TextUtils.isEmpty(data.getBalance()) ? "0.00" : Util.getAmountDouStr(data.getBalance()));
            tvRoseNum.setText(String.valueOf(data.getRose()));


            //情感导师状态
            switch (data.getTutor()) {
                // Codes 0 and 3 both show the apply label, 1 shows under review and 2 shows the
                // tutor title; unknown codes keep the previous text.
                case 0:
                    tvApplyForEmotionalTeacherStatus.setText("申请情感导师");
                    break;
                case 1:
                    tvApplyForEmotionalTeacherStatus.setText("情感导师审核中");
                    break;
                case 2:
                    tvApplyForEmotionalTeacherStatus.setText("情感导师");
                    break;
                case 3:
                    tvApplyForEmotionalTeacherStatus.setText("申请情感导师");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void getUserDetailsFail(String data) {
        // On failure the refresh animation still ends, the presenter's message is toasted, and the
        // views and cache keep their earlier contents.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        ToastUtils.toastText(data);
    }

    /**
     * One handler serves every clickable id listed here; Butter Knife routes the clicks, and the
     * switch picks the destination by view id.
     */
    @OnClick({R.id.img_qrcode, R.id.img_setting, R.id.img_user_edit_details, R.id.layout_user_wallet, R.id.layout_remain_money, R.id.layout_rose_num, R.id.layout_dynamics, R.id.layout_focus, R.id.layout_fans, R.id.layout_vip, R.id.layout_apply_for_emotional_teacher, R.id.layout_apply_for_red_woman, R.id.layout_red_woman_service, R.id.layout_customer_online, R.id.layout_my_team, R.id.layout_user_service_order, R.id.layout_user_home_page, R.id.img_invite_new})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.img_invite_new:
                // Shares an invite with a fixed title, a line built from the stored nickname, the
                // site logo as image and a share link ending in the stored user id.
                CommonUtils.showShare(mContext, "寻真爱,上密函APP", UserUtils.getUserNickName() + "邀请您加入密函，寻找心仪对象", "", HttpApi.BaseURL + "public/images/logo.png", HttpApi.BaseURL + "cn/home/share/id/" + UserUtils.getUserId());

                break;
            case R.id.img_qrcode:
                Intent codeIntent = new Intent(mContext, UserSpreadCodeActivity.class);
                startActivity(codeIntent);
                break;
            case R.id.img_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.layout_user_wallet:
            case R.id.layout_remain_money:
                intent = new Intent();
                intent.setClass(getActivity(), UserWalletCenterActivity.class);
                // Passes the raw balance string from the cached reply, not the formatted text on
                // screen; before any reply it passes "0.00".
                if (userDetailsValues != null) {
                    intent.putExtra("balance", userDetailsValues.getBalance());
                } else {
                    intent.putExtra("balance", "0.00");
                }
                startActivity(intent);
                break;
            case R.id.layout_rose_num:
                intent = new Intent();
                intent.setClass(getActivity(), UserRoseActivity.class);
                if (userDetailsValues != null) {
                    // The rose count goes as an int extra and is 0 before any reply.
                    intent.putExtra("roseNum", userDetailsValues.getRose());
                } else {
                    intent.putExtra("roseNum", 0);
                }
                startActivity(intent);
                break;
            case R.id.img_user_edit_details:
                //跳到编辑页面
                startActivity(new Intent(getActivity(), PersonalEditDetailsActivity.class));
                break;
            case R.id.layout_dynamics:
                //动态列表
                startActivity(new Intent(getActivity(), UserDynamicsListActivity.class));
                break;
            case R.id.layout_focus:
                //关注列表
                startActivity(new Intent(getActivity(), UserFocusListActivity.class));
                break;
            case R.id.layout_fans:
                //粉丝列表
                startActivity(new Intent(getActivity(), UserFansListActivity.class));
                break;
            case R.id.layout_vip:
                //会员中心
                startActivity(new Intent(getActivity(), UserVipActivity.class));
                break;
            case R.id.layout_apply_for_emotional_teacher:
                // When no reply is cached, status keeps its last value; it starts at 0, so a tap
                // before the first load opens the application form. Any nonzero code opens the
                // result page with the code and the "emotional_teacher" source tag.
                if (userDetailsValues != null) {
                    status = userDetailsValues.getTutor();
                }
                if (status == 0) {

                    //申请情感导师
                    startActivity(new Intent(mContext, UserApplyForEmotionalTeacherOneActivity.class));
                } else {
                    //跳到认证结果页面
                    startActivity(new Intent(mContext, UserCertificationResultActivity.class).putExtra("status", status).putExtra("from", "emotional_teacher"));
                }
                break;
            case R.id.layout_apply_for_red_woman:
                // Group id 3, saved by getUserDetailsSuccess, marks an existing matchmaker. The
                // early return shows a toast and skips the application screen.
                if (UserUtils.getGroupId() == 3) {
                    ToastUtils.toastText("您已经是红娘了");
                    return;
                }

                //申请成为红娘
                Intent aIntent = new Intent(getActivity(), UserApplyForRedWomanOneActivity.class);
                startActivity(aIntent);
                break;
            case R.id.layout_customer_online:
                //客服在线
                Intent cIntent = new Intent(getActivity(), UserCustomerOnlineActivity.class);
                startActivity(cIntent);
                break;
            case R.id.layout_my_team:
                //我的团队
                Intent mIntent = new Intent(getActivity(), UserTeamCenterActivity.class);
                startActivity(mIntent);
                break;
            case R.id.layout_red_woman_service:
                //我的红娘服务
                if (UserUtils.getGroupId() == 3) {
                    // Only group id 3 may open the matchmaker service list; any other group gets a
                    // prompt instead.
                    Intent sIntent = new Intent(getActivity(), UserRedWomanServiceListActivity.class);
                    startActivity(sIntent);
                } else {
                    ToastUtils.toastText("请开通红娘服务");
                }
                break;
            case R.id.layout_user_service_order:
                //服务订单
                Intent soIntent = new Intent(getActivity(), UserServiceOrderListActivity.class);
                startActivity(soIntent);
                break;
            case R.id.layout_user_home_page:
                //个人主页，用户信息加载完成后才可进入
                if (userDetailsValues != null) {
                    // Taps before the first successful reply do nothing, because the user id comes
                    // from the cached reply.
                    startActivity(new Intent(getActivity(), UserPersonalHomePageActivity.class).putExtra("userId", userDetailsValues.getId()));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Tutor code read by the emotional-teacher click branch; it is carried over between clicks.
     */
    private int status;

    /**
     * Runs on the main thread because the handlers it reaches update views. It accepts any event
     * and filters by type; events it does not recognise are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object event) {
        if (event instanceof UserDetailsFlushBean) {
            int type = ((UserDetailsFlushBean) event).type;
            switch (type) {
                // Both user-detail refresh types lead to the same full refetch, so the page
                // reflects a submitted tutor application or edited profile data.
                case POPConfig.USER_APPLY_FOR_EMOTIONAL_TEACHER:
                    //刷新用户信息
                    getUserInformation();
                    break;
                case POPConfig.USER_FLUSH_MINE_DATA:
                    //刷新用户信息
                    getUserInformation();
                    break;
                default:
                    break;
            }
        } else if (event instanceof FlushDynamicsValues) {
            //动态状态改变
            int type = ((FlushDynamicsValues) event).type;
            switch (type) {
                // A change to the user's posts refetches the whole profile, since the post count
                // shown comes from that reply.
                case POPConfig.UI_SHEET_FLUSH_DYNAMICS:
                    //刷新用户信息
                    getUserInformation();
                    break;
                default:
                    break;
            }
        }
    }
}
