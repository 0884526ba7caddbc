/*
 * Handles the last step of password recovery. It takes the mobile number and SMS code from the
 * intent and checks the two new-password fields. It then chains presenter calls: reset the
 * password, log in with it, fetch user details and mark the user online. Each success callback
 * starts the next call, and the login and details results are stored in UserUtils and ChatroomKit.
 * A failed reset or login stops the chain with a toast, while a failed details or status call
 * still continues. The chain ends by opening profile setup or the main screen.
 */
package com.norroza.secret_chat.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.norroza.secret_chat.user.contract.UserResetLoginPswContract;
import com.norroza.secret_chat.user.presenter.UserResetLoginPswPresenter;
import com.norroza.secret_chat.user.values.LoginData;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.UserUtils;
import com.norroza.secret_chat.utils.Util;

import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class UserResetLoginPswActivity extends BaseMvpActivity<UserResetLoginPswPresenter> implements UserResetLoginPswContract.View {

    @BindView(R.id.tv_reset_psw_title)
    TextView tvResetPswTitle;
    @BindView(R.id.tv_reset_psw_title_line)
    TextView tvResetPswTitleLine;
    @BindView(R.id.ed_user_login_psw)
    EditText edUserLoginPsw;
    @BindView(R.id.img_eyes_login_psw)
    ImageView imgEyesLoginPsw;
    @BindView(R.id.ed_user_login_psw_again)
    EditText edUserLoginPswAgain;
    @BindView(R.id.img_eyes_login_psw_again)
    ImageView imgEyesLoginPswAgain;
    @BindView(R.id.btn_confirm_and_login)
    TextView btnConfirmAndLogin;

    /**
     * The mobile number and code come from the starting intent and are null if absent. They are
     * sent as account and smscode, and the mobile is also used to log in.
     */
    private String mobile;
    private String code;

    /**
     * These start false, so the first tap on each eye icon takes the else branch, masks the field
     * and shows the hidden icon.
     */
    private boolean isHidPass;
    private boolean isHidPassAgain;
    /**
     * Kept from the login response so the status callbacks can check getFirst() == 1 and send a
     * first-time user to profile setup.
     */
    private LoginData loginData;

    @Override
    protected void initialize() {
        if (getIntent() != null) {
            mobile = getIntent().getStringExtra("mobile");
            code = getIntent().getStringExtra("code");
        }

        // The underline width is the title's length × 28dp in pixels, so a 4-character title gives
        // 112dp. The height is fixed at 8dp.
        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) tvResetPswTitleLine.getLayoutParams();
        titleParams.width = tvResetPswTitle.getText().toString().length() * Util.dip2px(mContext, 28);
        titleParams.height = Util.dip2px(mContext, 8);
        tvResetPswTitleLine.setLayoutParams(titleParams);
    }

    @Override
    protected void initInject() {
        DaggerActivityComponent
                .builder()
                .appComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_reset_login_psw;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.bgColor_white;
    }

    @Override
    protected boolean isShowStatusBar() {
        return true;
    }


    @OnClick({R.id.img_eyes_login_psw, R.id.img_eyes_login_psw_again, R.id.btn_confirm_and_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_eyes_login_psw:
                if (isHidPass) {
                    isHidPass = false;
                    // The visible-password variation shows the typed characters, and the else
                    // branch switches back to masked password input.
                    edUserLoginPsw.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    imgEyesLoginPsw.setImageResource(R.mipmap.ic_show_pass);
                } else {
                    isHidPass = true;
                    edUserLoginPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    imgEyesLoginPsw.setImageResource(R.mipmap.ic_hid_pass);
                }
                break;
            case R.id.img_eyes_login_psw_again:
                if (isHidPassAgain) {
                    isHidPassAgain = false;
                    edUserLoginPswAgain.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    imgEyesLoginPswAgain.setImageResource(R.mipmap.ic_show_pass);
                } else {
                    isHidPassAgain = true;
                    edUserLoginPswAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    imgEyesLoginPswAgain.setImageResource(R.mipmap.ic_hid_pass);
                }
                break;
            case R.id.btn_confirm_and_login:
                // The checks run in order: new password empty, confirmation empty, the two values
                // differing after trimming. The first failure shows a toast and returns before
                // anything is sent.
                if (TextUtils.isEmpty(edUserLoginPsw.getText().toString().trim())) {
                    ToastUtils.toastText("新密码不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(edUserLoginPswAgain.getText().toString().trim())) {
                    ToastUtils.toastText("确认新密码不能为空！");
                    return;
                }
                if (!TextUtils.equals(edUserLoginPsw.getText().toString().trim(), edUserLoginPswAgain.getText().toString().trim())) {
                    ToastUtils.toastText("两次输入的密码不一致！");
                    return;
                }

                userLoginForMobileCode();
                break;
        }
    }

    /**
     * Sends the reset request with account = mobile, smscode = code, and password and repass taken
     * from the two fields as typed.
     */
    private void userLoginForMobileCode() {
        showLoadPop("密码重置中...");
        Map<String, Object> params = new HashMap<>();
        params.put("account", mobile);
        params.put("smscode", code);
        params.put("password", edUserLoginPsw.getText().toString());
        params.put("repass", edUserLoginPswAgain.getText().toString());
        mPresenter.userResetLoginPsw(params);
    }


    @Override
    public void userResetLoginPswSuccess(String msg) {
        closeLoadPop();
        // The reset success message is not shown, and the flow goes straight to logging in with
        // the new password.
        userLoginForPsw();
    }

    @Override
    public void userResetLoginPswFail(String msg) {
        closeLoadPop();
        ToastUtils.toastText(msg);
    }

    /**
     * Logs in with the recovered mobile and the new password. The result comes back through
     * userLoginForPswSuccess or userLoginForPswFail.
     */
    private void userLoginForPsw() {
        showLoadPop("登录中...");
        Map<String, Object> params = new HashMap<>();
        params.put("account", mobile);
        params.put("password", edUserLoginPsw.getText().toString());
        mPresenter.userLoginForPsw(params);
    }

    @Override
    public void userLoginForPswSuccess(LoginData bean) {
        closeLoadPop();
        loginData = bean;
        // When bean is null nothing is stored, but the details request still runs with whatever
        // token UserUtils already holds.
        if (bean != null) {
            UserUtils.setUserMobile(mobile);
            UserUtils.setUserId(bean.getId());
            UserUtils.setToken(bean.getToken());
            UserUtils.setUserNickName(bean.getName());
            UserUtils.setUserName(bean.getName());
            UserUtils.setUserAvatar(bean.getAvatar());
            UserUtils.setUserSex(bean.getSex());
            UserUtils.setUserBirthday(bean.getBirthday());
            UserUtils.setUserChat_token(bean.getChat_token());
            UserUtils.setUserOpenid(bean.getOpenid());
            UserUtils.setUserFirst(bean.getFirst());
            // The chatroom user is built from the values just stored. The id becomes a string by
            // concatenation with "", and the avatar is parsed as a Uri.
            ChatroomKit.setCurrentUser(new UserInfo(UserUtils.getUserId() + "", UserUtils.getUserName(), Uri.parse(UserUtils.getUserAvatar())));

        }
        getUserInformation();
    }

    @Override
    public void userLoginForPswFail(String msg) {
        closeLoadPop();
        ToastUtils.toastText(msg);
    }

    /**
     * Requests the profile with the token saved at login, so this must run after
     * userLoginForPswSuccess has stored it.
     */
    private void getUserInformation() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", UserUtils.getToken());
        mPresenter.getUserDetails(params);
    }

    @Override
    public void getUserDetailsSuccess(UserDetailsValues bean) {
        // The id and avatar overwrite the values stored at login. The name, VIP time, sign and
        // jiaoyou are written only when non-empty, so blank details keep the values already
        // stored.
        if (bean != null) {
            UserUtils.setUserId(bean.getId());
            UserUtils.setIsSecurity(bean.getIs_security());
            UserUtils.setRosePrice(bean.getRose_price());
            UserUtils.setMatchmakerPrice(bean.getMatchmaker_price());
            UserUtils.setUserAvatar(bean.getAvatar());
            UserUtils.setUserQrcode(bean.getQrcode());
            UserUtils.setUserIncome(bean.getIncome());
            UserUtils.setUserLevel(bean.getLevel());
            UserUtils.setUserShangmai(bean.getShangmai());
            UserUtils.setGroupId(bean.getGroup_id());
            UserUtils.getGroupId();
            if (!TextUtils.isEmpty(bean.getName())) {
                UserUtils.setUserNickName(bean.getName());
                UserUtils.setUserName(bean.getName());
            }
            if (!TextUtils.isEmpty(bean.getVip_time())) {
                UserUtils.setUserVipTime(bean.getVip_time());
            }
            if (!TextUtils.isEmpty(bean.getSign())) {
                UserUtils.setUserSpecialSign(bean.getSign());
            }
            if (!TextUtils.isEmpty(bean.getJiaoyou())) {
                UserUtils.setUserMakeFriendsInfo(bean.getJiaoyou());
            }
        }
        updateUserStatus();
    }

    @Override
    public void getUserDetailsFail(String msg) {
        // A failed details fetch still goes on to the status update, so login completes with only
        // the login data stored.
        updateUserStatus();
    }

    private void updateUserStatus() {
        Map<String, Object> params = new HashMap<>();
        // Marks the user online with online = 1 before leaving this screen.
        params.put("online", 1);
        mPresenter.updateUserStatus(params);
    }

    @Override
    public void updateUserStatusSuccess(String msg) {
        closeLoadPop();
        // A first login (getFirst() == 1) opens UserUpdateInformationActivityOne and leaves the
        // other activities open. Otherwise every activity in the application's list is finished
        // and MainActivity starts.
        if (loginData != null && loginData.getFirst() == 1) {
            startActivity(new Intent(mContext, UserUpdateInformationActivityOne.class));
        } else {
            for (Activity activity : BaseApplication.getInstance().getList()) {
                activity.finish();
            }
            startActivity(new Intent(mContext, MainActivity.class));
        }
    }

    @Override
    public void updateUserStatusFail(String msg) {
        closeLoadPop();
        // This mirrors the success branch, so the outcome of the status request never changes
        // where the user is sent.
        if (loginData != null && loginData.getFirst() == 1) {
            startActivity(new Intent(mContext, UserUpdateInformationActivityOne.class));
        } else {
            for (Activity activity : BaseApplication.getInstance().getList()) {
                activity.finish();
            }
            startActivity(new Intent(mContext, MainActivity.class));
        }
    }
}
