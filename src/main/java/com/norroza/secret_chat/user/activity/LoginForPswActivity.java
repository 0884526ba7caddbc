/*
 * Password login screen. It checks the phone, the password and the agreement tick, then drives a
 * chain of presenter requests. A successful login is stored through UserUtils, which leads to a
 * details request, then an online-status update. The loading popup opened before the login request
 * stays up until the login fails or the status step answers. loginData carries the login result
 * across these callbacks so the last step can choose the next screen.
 */
package com.norroza.secret_chat.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.norroza.secret_chat.mine.setting.activity.UserProtocolActivity;
import com.norroza.secret_chat.mine.values.UserDetailsValues;
import com.norroza.secret_chat.user.contract.LoginForPswContract;
import com.norroza.secret_chat.user.presenter.LoginForPswPresenter;
import com.norroza.secret_chat.user.values.LoginData;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.UserUtils;

import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class LoginForPswActivity extends BaseMvpActivity<LoginForPswPresenter> implements LoginForPswContract.View {

    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.btn_country_code)
    TextView btnCountryCode;
    @BindView(R.id.ed_user_mobile)
    EditText edUserMobile;
    @BindView(R.id.img_clear)
    ImageView imgCear;
    @BindView(R.id.ed_user_psw)
    EditText edUserPsw;
    @BindView(R.id.btn_login_for_mobile)
    TextView btnLoginForMobile;
    @BindView(R.id.btn_forget_psw)
    TextView btnForgetPsw;
    @BindView(R.id.layout_protocol)
    LinearLayout layoutProtocol;
    @BindView(R.id.img_eyes_login_psw)
    ImageView imgEyesLoginPsw;
    @BindView(R.id.img_select)
    ImageView imgSelect;

    /**
     * Read and flipped by the eye icon; it starts false, so the first tap applies the masked input
     * type and the hidden-eye icon.
     */
    private boolean isHidPass;
    /**
     * Agreement tick state; it starts false, so login is refused until img_select has been tapped
     * an odd number of times.
     */
    private boolean isCheck;
    private LoginData loginData;

    /**
     * Must run before mPresenter is used; the component's inject call sets mPresenter on this
     * activity.
     */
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
    protected int getStatusBarColor() {
        return R.color.bgColor_white;
    }

    @Override
    protected boolean isShowStatusBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_for_psw;
    }

    /**
     * Prefills the phone field with the last stored mobile and syncs the clear icon by hand,
     * because the watcher added below only reacts to later edits.
     */
    @Override
    protected void initialize() {
        edUserMobile.setText(UserUtils.getUserMobile());

        // Trimmed here, so a stored value of only spaces hides the icon.
        if (!TextUtils.isEmpty(edUserMobile.getText().toString().trim())) {
            imgCear.setVisibility(View.VISIBLE);
        } else {
            imgCear.setVisibility(View.INVISIBLE);
        }

        edUserMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Untrimmed length: typing a single space shows the icon, though the check in
                // initialize would hide it for the same text.
                if (s.toString().length() > 0) {
                    imgCear.setVisibility(View.VISIBLE);
                } else {
                    imgCear.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.btn_forget_psw, R.id.btn_login, R.id.btn_country_code, R.id.img_clear, R.id.btn_login_for_mobile, R.id.layout_protocol, R.id.img_eyes_login_psw, R.id.img_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_forget_psw:
                // Passes "type" = "reset"; this screen is not finished, so going back returns
                // here.
                startActivity(new Intent(mContext, UserMobileVerifyActivity.class)
                        .putExtra("type", "reset"));
                break;
            case R.id.btn_login:
                // Checks stop at the first failure, in this order: empty phone, empty password,
                // unticked agreement. trim() makes input of only spaces count as empty.
                if (TextUtils.isEmpty(edUserMobile.getText().toString().trim())) {
                    ToastUtils.toastText("手机号码不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(edUserPsw.getText().toString().trim())) {
                    ToastUtils.toastText("密码不能为空！");
                    return;
                }
                if (!isCheck) {
                    ToastUtils.toastText("请勾选同意协议");
                    return;
                }
                userLoginForPsw();
                break;
            case R.id.img_clear:
                // Setting empty text fires the watcher with length 0, which hides the clear icon.
                edUserMobile.setText("");
                break;
            case R.id.btn_login_for_mobile:
                startActivity(new Intent(mContext, LoginForMobileActivity.class));
                finish();
                break;
            case R.id.layout_protocol:
                startActivity(new Intent(mContext, UserProtocolActivity.class));
                break;
            case R.id.img_eyes_login_psw:
                // Each input type pairs TYPE_CLASS_TEXT with a variation: the visible-password
                // variation shows characters and the password variation masks them.
                if (isHidPass) {
                    isHidPass = false;
                    edUserPsw.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    imgEyesLoginPsw.setImageResource(R.mipmap.ic_show_pass);
                } else {
                    isHidPass = true;
                    edUserPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    imgEyesLoginPsw.setImageResource(R.mipmap.ic_hid_pass);
                }
                break;
            case R.id.img_select:
                isCheck = !isCheck;
                if (isCheck) {
                    imgSelect.setImageResource(R.mipmap.icon_login_for_mobile_selected);
                } else {
                    imgSelect.setImageResource(R.mipmap.icon_login_for_mobile_unselected);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends trimmed values under the keys "account" and "password". The popup shown first is
     * closed only by userLoginForPswFail or a status callback.
     */
    private void userLoginForPsw() {
        showLoadPop("登录中...");
        Map<String, Object> parmsMap = new HashMap<>();
        parmsMap.put("account", edUserMobile.getText().toString().trim());
        parmsMap.put("password", edUserPsw.getText().toString().trim());
        mPresenter.userLoginForPsw(parmsMap);
    }

    /**
     * Both nickname and user name come from getName(). getUserDetailsSuccess may later overwrite
     * them, along with the id and avatar.
     */
    @Override
    public void userLoginForPswSuccess(LoginData data) {
        // Kept for the first-login routing in the status callbacks. It is stored even when null,
        // and the details request still follows; without it the status callbacks go on
        // as for a known user.
        loginData = data;
        if (data != null) {
            // The typed mobile saved here is what initialize reads back to prefill the field next
            // time.
            UserUtils.setUserMobile(edUserMobile.getText().toString().trim());
            UserUtils.setToken(data.getToken());
            UserUtils.setUserId(data.getId());
            UserUtils.setUserNickName(data.getName());
            UserUtils.setUserName(data.getName());
            UserUtils.setUserAvatar(data.getAvatar());
            UserUtils.setUserSex(data.getSex());
            UserUtils.setUserBirthday(data.getBirthday());
            UserUtils.setUserChat_token(data.getChat_token());
            UserUtils.setUserOpenid(data.getOpenid());
            UserUtils.setUserFirst(data.getFirst());

            //设置用户缓存信息
            ChatroomKit.setCurrentUser(
                    new UserInfo(UserUtils.getUserId() + "", UserUtils.getUserName(),
                            Uri.parse(UserUtils.getUserAvatar())));
        }
        getUserInformation();
    }

    /**
     * Ends the chain: no details or status request follows a failed login.
     */
    @Override
    public void userLoginForPswFail(String msg) {
        closeLoadPop();
        ToastUtils.toastText(msg);
    }

    /**
     * Reads the token back from UserUtils. After a null login result, this is whatever token was
     * stored earlier.
     */
    private void getUserInformation() {
        Map<String, Object> parmsMap = new HashMap<>();
        parmsMap.put("token", UserUtils.getToken());
        mPresenter.getUserDetails(parmsMap);
    }

    /**
     * Name, VIP time, sign and jiaoyou text are written only when non-empty, so an empty value
     * keeps what was stored before. The other fields are written as returned.
     */
    @Override
    public void getUserDetailsSuccess(UserDetailsValues values) {
        if (values != null) {
            UserUtils.setUserId(values.getId());
            UserUtils.setIsSecurity(values.getIs_security());
            UserUtils.setRosePrice(values.getRose_price());
            UserUtils.setMatchmakerPrice(values.getMatchmaker_price());
            UserUtils.setUserAvatar(values.getAvatar());
            UserUtils.setUserQrcode(values.getQrcode());
            UserUtils.setUserIncome(values.getIncome());
            UserUtils.setUserLevel(values.getLevel());
            UserUtils.setUserShangmai(values.getShangmai());
            UserUtils.setGroupId(values.getGroup_id());
            UserUtils.getGroupId();
            if (!TextUtils.isEmpty(values.getName())) {
                UserUtils.setUserNickName(values.getName());
                UserUtils.setUserName(values.getName());
            }
            if (!TextUtils.isEmpty(values.getVip_time())) {
                UserUtils.setUserVipTime(values.getVip_time());
            }
            if (!TextUtils.isEmpty(values.getSign())) {
                UserUtils.setUserSpecialSign(values.getSign());
            }
            if (!TextUtils.isEmpty(values.getJiaoyou())) {
                UserUtils.setUserMakeFriendsInfo(values.getJiaoyou());
            }
        }
        // Runs even when values is null, so the status step always follows.
        updateUserStatus();
    }

    /**
     * A details failure is not shown to the user; the chain still posts the online status.
     */
    @Override
    public void getUserDetailsFail(String msg) {
        updateUserStatus();
    }

    /**
     * Posts online = 1. Both outcomes route the same way, so a failed update does not stop the
     * login.
     */
    private void updateUserStatus() {
        Map<String, Object> parmsMap = new HashMap<>();
        parmsMap.put("online", 1);
        mPresenter.updateUserStatus(parmsMap);
    }

    /**
     * first == 1 opens the first profile step and finishes nothing. Otherwise every activity in
     * the application's list is finished before MainActivity starts. For example, first = 0 or a
     * null loginData leads to MainActivity.
     */
    @Override
    public void updateUserStatusSuccess(String msg) {
        closeLoadPop();
        if (loginData != null && loginData.getFirst() == 1) {
            startActivity(new Intent(mContext, UserUpdateInformationActivityOne.class));
        } else {
            for (Activity activity:BaseApplication.getInstance().getList()) {
                activity.finish();
            }
            startActivity(new Intent(mContext, MainActivity.class));
        }
    }

    /**
     * Same routing as the success case; the message is not used.
     */
    @Override
    public void updateUserStatusFail(String msg) {
        closeLoadPop();
        if (loginData != null && loginData.getFirst() == 1) {
            startActivity(new Intent(mContext, UserUpdateInformationActivityOne.class));
        } else {
            for (Activity activity:BaseApplication.getInstance().getList()) {
                activity.finish();
            }
            startActivity(new Intent(mContext, MainActivity.class));
        }
    }
}
