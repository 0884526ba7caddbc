/*
 * Verification-code screen, opened with type, mobile and optional openId extras. It starts the 60
 * s resend countdown at once. When all digits are typed, it either passes the code to the
 * password-reset screen (type "reset") or logs in. A login runs a fixed chain: code login and
 * storing the result in UserUtils, then user details, then an online-status update. Success and
 * failure of the last two steps both move on, so navigation happens once the status call reports
 * back. The resend button's enabled state lives in isEnableClick and is applied by posting
 * REFRESH_UI to the Handler, while MyCount drives the label and re-enables the button when it
 * ends.
 */
package com.norroza.secret_chat.user.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseApplication;
import com.norroza.secret_chat.base.BaseMvpActivity;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.home.MainActivity;
import com.norroza.secret_chat.live.ChatroomKit;
import com.norroza.secret_chat.mine.values.UserDetailsValues;
import com.norroza.secret_chat.user.contract.UserGetCodeAndLoginContract;
import com.norroza.secret_chat.user.presenter.UserGetCodeAndLoginPresenter;
import com.norroza.secret_chat.user.values.LoginData;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.UserUtils;
import com.norroza.secret_chat.utils.Util;
import com.wynsbin.vciv.VerificationCodeInputView;

import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 验证码界面
 */
public class UserGetMobileCodeAndLoginActivity extends BaseMvpActivity<UserGetCodeAndLoginPresenter> implements UserGetCodeAndLoginContract.View {

    private static final int REFRESH_UI = 1;
    @BindView(R.id.tv_get_code_title)
    TextView tvGetCodeTitle;
    @BindView(R.id.vciv_code)
    VerificationCodeInputView vcivCode;
    @BindView(R.id.btn_get_mobile_code)
    TextView btnGetMobileCode;
    @BindView(R.id.tv_get_code_title_line)
    TextView tvGetCodeTitleLine;

    /**
     * 类型
     */
    private String type;
    /**
     * 手机号码
     */
    private String mobile;
    /**
     * 验证码
     */
    private String code;
    /**
     * openId
     */
    private String openId;
    /**
     * 登录实体
     */
    private LoginData loginData;
    /**
     * 是否可以点击
     */
    private boolean isEnableClick;
    private MyCount myCount;

    @Override
    protected void initInject() {
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_get_mobile_code;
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
    protected void initialize() {
        // Without extras, type, mobile and openId stay null: a completed code then goes to login,
        // and a resend click stops at the empty-phone check.
        if (getIntent() != null) {
            type = getIntent().getStringExtra("type");
            mobile = getIntent().getStringExtra("mobile");
            openId = getIntent().getStringExtra("openId");
        }

        // The countdown starts on entry, so the button stays disabled for 60 s as though a code
        // had just been sent; MyCount.onFinish enables it again.
        isEnableClick = false;
        handler.sendEmptyMessage(REFRESH_UI);
        myCount = new MyCount(60000, 1000);
        myCount.start();

        RelativeLayout.LayoutParams lineParam = (RelativeLayout.LayoutParams) tvGetCodeTitleLine.getLayoutParams();
        // The underline width scales with the title's character count at 28 dp each, e.g. a
        // 4-character title gives 112 dp converted to pixels; the height is fixed at 8 dp.
        lineParam.width = tvGetCodeTitle.getText().toString().length() * Util.dip2px(mContext, 28);
        lineParam.height = Util.dip2px(mContext, 8);
        tvGetCodeTitleLine.setLayoutParams(lineParam);
        //默认打开键盘
        Util.viewKeyBord(mContext, vcivCode);
        vcivCode.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            @Override
            public void onComplete(String content) {
                code = content;
                // In reset mode no login request is sent: the mobile and the typed code go to the
                // reset screen as extras, and this screen is not finished.
                if (TextUtils.equals(type, "reset")) {
                    //忘记密码重置页面
                    startActivity(new Intent(mContext, UserResetLoginPswActivity.class).putExtra("mobile", mobile).putExtra("code", content));
                } else {
                    userLoginForMobileCode();
                }
            }

            @Override
            public void onInput() {

            }
        });

    }

    /**
     * 登录
     */
    private void userLoginForMobileCode() {
        // This loading popup is closed when the login callback arrives, whether the login succeeds
        // or fails.
        showLoadPop("登录中...");
        Map<String, Object> map = new HashMap<>();
        map.put("account", mobile);
        map.put("smscode", code);
        // openid is sent only when an openId extra was given, so a plain code login sends just
        // account and smscode.
        if (!TextUtils.isEmpty(openId)) {
            map.put("openid", openId);
        }
        mPresenter.userGetCodeAndLogin(map);
    }

    @Override
    public void userGetCodeAndLoginSuccess(LoginData loginData) {
        closeLoadPop();
        Util.hideSoftKeyboard(mContext, vcivCode);
        // Kept so the status callbacks can read getFirst() later. It may be null, in which case
        // nothing is stored and the chain still goes on.
        this.loginData = loginData;
        if (loginData != null) {
            //用户手机号码
            UserUtils.setUserMobile(mobile);

            //token值
            UserUtils.setToken(loginData.getToken());
            //用户Id
            UserUtils.setUserId(loginData.getId());

            //个人昵称
            UserUtils.setUserNickName(loginData.getName());
            //个人姓名
            UserUtils.setUserName(loginData.getName());
            //个人头像
            UserUtils.setUserAvatar(loginData.getAvatar());

            //用户性别
            UserUtils.setUserSex(loginData.getSex());
            //用户生日
            UserUtils.setUserBirthday(loginData.getBirthday());

            //融云token值
            UserUtils.setUserChat_token(loginData.getChat_token());

            //用户openId
            UserUtils.setUserOpenid(loginData.getOpenid());
            //判断是否是第一次登陆需要完善个人详细信息
            UserUtils.setUserFirst(loginData.getFirst());
            // Registers the stored id, name and avatar as the chat's current user, reading them
            // back from UserUtils rather than from loginData.
            ChatroomKit.setCurrentUser(new UserInfo(UserUtils.getUserId()+"", UserUtils.getUserName(), Uri.parse(UserUtils.getUserAvatar())));
        }

        //获取用户信息
        getUserInformation();

    }

    @Override
    public void userGetCodeAndLoginFail(String message) {
        closeLoadPop();
        ToastUtils.toastText(message);
    }

    //<editor-fold desc="获取用户详细信息">
    //获取用户详细信息
    private void getUserInformation() {
        Map<String, Object> map = new HashMap<>();
        // The token comes from UserUtils, set above on a successful login; if loginData was null,
        // the token stored earlier is used.
        map.put("token", UserUtils.getToken());
        mPresenter.getUserDetails(map);
    }

    @Override
    public void getUserDetailsSuccess(UserDetailsValues userDetailsValues) {
        // Id, avatar, prices and the other values here are written as received. Name, VIP time,
        // sign and jiaoyou are written only when non-empty, so a blank value keeps the one stored
        // before.
        if (userDetailsValues != null) {
            //用户Id
            UserUtils.setUserId(userDetailsValues.getId());
            //是否实名认证
            UserUtils.setIsSecurity(userDetailsValues.getIs_security());
            //玫瑰价格
            UserUtils.setRosePrice(userDetailsValues.getRose_price());
            //媒婆价格
            UserUtils.setMatchmakerPrice(userDetailsValues.getMatchmaker_price());
            //用户头像
            UserUtils.setUserAvatar(userDetailsValues.getAvatar());
            //用户二维码
            UserUtils.setUserQrcode(userDetailsValues.getQrcode());
            //用户收益
            UserUtils.setUserIncome(userDetailsValues.getIncome());
            //用户等级
            UserUtils.setUserLevel(userDetailsValues.getLevel());
            //用户商脉值
            UserUtils.setUserShangmai(userDetailsValues.getShangmai());
            //用户的群ID
            UserUtils.setGroupId(userDetailsValues.getGroup_id());
            UserUtils.getGroupId();

            if (!TextUtils.isEmpty(userDetailsValues.getName())) {
                //个人昵称
                UserUtils.setUserNickName(userDetailsValues.getName());
                //个人姓名
                UserUtils.setUserName(userDetailsValues.getName());
            }

            //会员过期时间
            if (!TextUtils.isEmpty(userDetailsValues.getVip_time())) {
                UserUtils.setUserVipTime(userDetailsValues.getVip_time());
            }
            //用户个性签名
            if (!TextUtils.isEmpty(userDetailsValues.getSign())) {
                UserUtils.setUserSpecialSign(userDetailsValues.getSign());
            }
            //认证交友类型
            if (!TextUtils.isEmpty(userDetailsValues.getJiaoyou())) {
                UserUtils.setUserMakeFriendsInfo(userDetailsValues.getJiaoyou());
            }

        }

        // Runs after a null result too, so the status update is never skipped.
        updateUserStatus();
    }

    @Override
    public void getUserDetailsFail(String message) {
        // A failed details request still moves on, and the values stored at login stay in
        // UserUtils.
        updateUserStatus();
    }
    //</editor-fold>

    //<editor-fold desc="修改在线状态">
    //修改在线状态
    private void updateUserStatus() {
        Map<String, Object> map = new HashMap<>();
        // online=1 marks the user as online.
        map.put("online", 1);
        mPresenter.updateUserStatus(map);
    }

    @Override
    public void updateUserStatusSuccess(String message) {
        closeLoadPop();
        // first == 1 means the profile must still be completed, so that screen opens instead of
        // MainActivity. loginData is read here only when the login callback delivered it.
        if (loginData != null && loginData.getFirst() == 1) {
            // This screen and the earlier ones stay open beneath the profile screen.
            startActivity(new Intent(mContext, UserUpdateInformationActivityOne.class));
        } else {
            //销毁之前所有界面
            for (Activity activity : BaseApplication.getInstance().getList()) {
                // Every activity the application keeps in its list is finished before MainActivity
                // starts, which clears those screens from the back stack.
                activity.finish();
            }

            startActivity(new Intent(mContext, MainActivity.class));
        }
    }

    @Override
    public void updateUserStatusFail(String message) {
        closeLoadPop();
        // Same routing as the success case, so a failed status update does not block entry into
        // the app.
        if (loginData != null && loginData.getFirst() == 1) {
            startActivity(new Intent(mContext, UserUpdateInformationActivityOne.class));
        } else {
            //销毁之前所有界面
            for (Activity activity : BaseApplication.getInstance().getList()) {
                activity.finish();
            }

            startActivity(new Intent(mContext, MainActivity.class));
        }
    }

    //</editor-fold>

    //<editor-fold desc="返回键监听">
    @Override
    public void onBackClick(View view) {
        // Cancelling before finish stops onTick from updating the label after the screen closes.
        if (myCount != null) {
            myCount.cancel();
        }
        finish();
    }

    @Override
    public void onBackPressedSupport() {
        if (myCount != null) {
            myCount.cancel();
        }
        super.onBackPressedSupport();
    }

    @Override
    protected void onPause() {
        // Leaving the screen stops the countdown; onFinish then frees the button, so a new code
        // can be asked for on return.
        super.onPause();
        if (myCount != null) {
            myCount.cancel();
            // cancel alone never calls onFinish, so it is called by hand to reset the label and
            // enable the button.
            myCount.onFinish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myCount != null) {
            // super.onDestroy runs first here; the timer is still cancelled, so no tick reaches
            // views that are being torn down.
            myCount.cancel();
        }
    }

    //</editor-fold>

    @OnClick(R.id.btn_get_mobile_code)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_get_mobile_code) {
            if (TextUtils.isEmpty(mobile)) {
                ToastUtils.toastText("手机号码不能为空！");
                return;
            }
            // The button is disabled before the request so a second tap cannot ask for another
            // code. Only userGetMobileCodeFail or MyCount.onFinish enables it again.
            isEnableClick = false;
            handler.sendEmptyMessage(REFRESH_UI);
            getMobileCode();
        }
    }

    private void getMobileCode() {
        showLoadPop("获取验证码...");
        Map<String, Object> map = new HashMap<>();
        map.put("phone", mobile);
        // mold=login is added only for the login type; any other type sends just the phone.
        if (TextUtils.equals(type, "login")) {
            //验证码登录传值
            map.put("mold", "login");
        }
        mPresenter.userGetMobileCode(map);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == REFRESH_UI) {
                // Reads isEnableClick when the message is handled, so the latest value wins even
                // if several REFRESH_UI messages are queued.
                if (isEnableClick) {
                    btnGetMobileCode.setEnabled(true);
                } else {
                    btnGetMobileCode.setEnabled(false);
                }
            }
        }
    };

    /**
     * 用户获取验证码
     */
    @Override
    public void userGetMobileCodeSuccess(String message) {
        closeLoadPop();
        // A fresh 60 s timer replaces the reference, and the button stays disabled until its
        // onFinish.
        myCount = new MyCount(60000, 1000);
        myCount.start();

        ToastUtils.toastText(message);
    }

    @Override
    public void userGetMobileCodeFail(String msg) {
        // On failure no timer starts, so the button is enabled again right away for a retry.
        isEnableClick = true;
        handler.sendEmptyMessage(REFRESH_UI);
        closeLoadPop();
        ToastUtils.toastText(msg);
    }

    //<editor-fold desc="倒计时类">
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the label and enables the button; onPause also calls this directly after
            // cancel.
            btnGetMobileCode.setText("获取验证码");
            isEnableClick = true;
            handler.sendEmptyMessage(REFRESH_UI);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder, e.g. 59,400 ms left shows "59s".
            btnGetMobileCode.setText("重新获取  " + millisUntilFinished / 1000 + "s");
        }
    }
    //</editor-fold>

}
