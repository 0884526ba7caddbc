/*
 * Runs a login screen with two routes: asking the server to text a code to the typed phone number,
 * or authorizing through WeChat via ShareSDK and then logging in with the openid that comes back.
 * One Handler carries both the refresh of the get-code button and the three ShareSDK results, so
 * their view updates run on the looper thread that built the activity. WeChat login is a fixed
 * chain of presenter calls: userLoginForWX, then getUserDetails, then updateUserStatus. Each
 * success or failure callback starts the next step, and the last step picks the next screen. The
 * steps share loginData, openId and the values kept in UserUtils.
 */
package com.norroza.secret_chat.user.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseApplication;
import com.norroza.secret_chat.base.BaseMvpActivity;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.home.MainActivity;
import com.norroza.secret_chat.live.ChatroomKit;
import com.norroza.secret_chat.mine.setting.activity.UserProtocolActivity;
import com.norroza.secret_chat.mine.values.UserDetailsValues;
import com.norroza.secret_chat.user.contract.LoginForMobileGetCodeContract;
import com.norroza.secret_chat.user.presenter.LoginForMobileGetCodePresenter;
import com.norroza.secret_chat.user.values.LoginData;
import com.norroza.secret_chat.utils.TextUtil;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.UserUtils;
import com.norroza.secret_chat.utils.Util;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Serves as the contract View that receives the presenter's callbacks and as the
 * PlatformActionListener that receives ShareSDK's authorization results.
 */
public class LoginForMobileActivity extends BaseMvpActivity<LoginForMobileGetCodePresenter> implements LoginForMobileGetCodeContract.View, PlatformActionListener{

    @BindView(R.id.img_login_for_mobile_logo)
    ImageView imgLogo;
    @BindView(R.id.btn_country_code)
    TextView btnCountryCode;
    @BindView(R.id.ed_user_mobile)
    EditText edUserMobile;
    @BindView(R.id.img_clear)
    ImageView imgCear;
    @BindView(R.id.btn_get_code_login)
    TextView btnGetCodeLogin;
    @BindView(R.id.btn_login_for_psw)
    TextView btnLoginForPsw;
    @BindView(R.id.btn_login_for_wx)
    TextView btnLoginForWx;
    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.btn_protocol)
    TextView btnProtocol;
    @BindView(R.id.layout_protocol)
    LinearLayout layoutProtocol;
    /**
     * Holds the state of the agreement tick box, toggled by img_select. It starts false, so the
     * user must tap once before the get-code click gets past validation.
     */
    private boolean isCheck;
    /**
     * Assigned again on every initialize. It is read only to check whether the WeChat client is
     * installed before authorization starts.
     */
    public static IWXAPI mWxApi ;

    /**
     * The three auth codes differ from REFRESH_UI so the one handler can tell all four messages
     * apart by msg.what.
     */
    private final int MSG_AUTH_CANCEL = 2;
    private final int MSG_AUTH_ERROR = 3;
    private final int MSG_AUTH_COMPLETE = 4;
    private static final int REFRESH_UI = 1;

    /**
     * Set only by userLoginForWXSuccess and read at the end of the chain to tell a first-time user
     * apart. On the SMS-code path it stays null.
     */
    private LoginData loginData;
    /**
     * Holds the user id from the last completed WeChat authorization. It is sent as the openid in
     * the login request and passed on to the code-entry screen.
     */
    private String openId = "";
    private String thirdNickName = "";
    private String  thirdAvatar = "";

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REFRESH_UI:
                    // Enables the button only when the trimmed number is non-empty and passes
                    // TextUtil.isMobile. The agreement is not part of this rule; the click handler
                    // checks it.
                    if (!TextUtils.isEmpty(edUserMobile.getText().toString().trim()) && TextUtil.isMobile(edUserMobile.getText().toString().trim())) {
                        btnGetCodeLogin.setEnabled(true);
                    } else {
                        btnGetCodeLogin.setEnabled(false);
                    }
                    break;
                case MSG_AUTH_CANCEL:
                    closeLoadPop();
                    // Re-enables the WeChat button that was disabled when authorization started,
                    // so the user can try again.
                    btnLoginForWx.setEnabled(true);
                    ToastUtils.toastText("取消授权");
                    break;
                case MSG_AUTH_ERROR:
                    closeLoadPop();
                    btnLoginForWx.setEnabled(true);
                    ToastUtils.toastText("授权失败");
                    break;
                case MSG_AUTH_COMPLETE:
                    closeLoadPop();
                    btnLoginForWx.setEnabled(true);
                    // onComplete puts the Platform in msg.obj. Its stored user id becomes openId,
                    // which the login request sends next.
                    Platform platform = (Platform) msg.obj;
                    openId = platform.getDb().getUserId();
                    thirdNickName = platform.getDb().getUserName();
                    thirdAvatar =  platform.getDb().getUserIcon();
                    // Starts the chain: login, then user details, then online status.
                    userLoginForWX();
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_for_mobile;
    }

    @Override
    protected void initInject() {
        DaggerActivityComponent.builder()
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
    protected void initialize() {
        // Pre-fills the last stored mobile. This setText runs before the TextWatcher is added, so
        // the clear icon and button state are set by hand just below.
        edUserMobile.setText(UserUtils.getUserMobile());
        if (!TextUtils.isEmpty(edUserMobile.getText().toString().trim())) {
            imgCear.setVisibility(View.VISIBLE);
        } else {
            imgCear.setVisibility(View.INVISIBLE);
        }
        // Brings the get-code button up to date for the pre-filled number before any typing.
        handler.sendEmptyMessage(REFRESH_UI);

        mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        mWxApi.registerApp("YOUR_WECHAT_APP_ID");

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgLogo.getLayoutParams();
        // Scales the logo to the screen width while keeping a 175:137 ratio. On a 750-pixel-wide
        // screen, width = 175*750/375 = 350 and height = 137*350/175 = 274. Multiplying before
        // dividing keeps the integer division from losing precision.
        layoutParams.width = 175 * Util.getScreenWidth(mContext) / 375;
        layoutParams.height = 137 * layoutParams.width / 175;
        imgLogo.setLayoutParams(layoutParams);
        edUserMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon follows the raw length, spaces included, while the button rule
                // trims the text first.
                if (s.toString().length() > 0) {
                    imgCear.setVisibility(View.VISIBLE);
                } else {
                    imgCear.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Posts a refresh after every edit, so the button tracks the current number.
                handler.sendEmptyMessage(REFRESH_UI);
            }
        });
    }

    @OnClick({R.id.btn_country_code, R.id.img_clear,
            R.id.btn_get_code_login, R.id.btn_login_for_psw,
            R.id.btn_login_for_wx, R.id.img_select,
            R.id.btn_protocol, R.id.layout_protocol})
    public void onViewClicked(View view) {
        // btn_country_code and layout_protocol are bound but do nothing when clicked.
        switch (view.getId()) {
            case R.id.btn_country_code:
                break;
            case R.id.img_clear:
                edUserMobile.setText("");
                break;
            case R.id.btn_get_code_login:
                // Checks run in order: number present, then format, then agreement. The first
                // failure shows its toast and returns before any request is sent.
                if (TextUtils.isEmpty(edUserMobile.getText().toString().trim())) {
                    ToastUtils.toastText("手机号码不能为空！");
                    return;
                }
                if (!TextUtil.isMobile(edUserMobile.getText().toString().trim())) {
                    ToastUtils.toastText("手机号码格式不正确！");
                    return;
                }
                if (!isCheck) {
                    ToastUtils.toastText("请勾选同意协议");
                    return;
                }
                Util.hideSoftKeyboard(mContext, btnGetCodeLogin);
                getMobileCode();
                break;
            case R.id.btn_login_for_psw:
                startActivity(new Intent(mContext, LoginForPswActivity.class));
                // Finishing this screen means Back from the password screen does not return here.
                finish();
                break;
            case R.id.btn_login_for_wx:
                if(!mWxApi.isWXAppInstalled()){
                    ToastUtils.toastText("您还未安装微信客户端");
                }else{
                    // Stays disabled until the handler gets a complete, error or cancel message,
                    // which stops parallel authorizations.
                    btnLoginForWx.setEnabled(false);
                    Platform platform = ShareSDK.getPlatform(Wechat.NAME);
                    // Clears any cached WeChat authorization so that each attempt authorizes again
                    // and yields fresh user data.
                    platform.removeAccount(true);
                    platform.SSOSetting(false);
                    // The listener is registered before the request so that all three results
                    // reach this activity.
                    platform.setPlatformActionListener(this);
                    platform.showUser(null);
                    platform.authorize();
                }
                break;
            case R.id.img_select:
                isCheck = !isCheck;
                if (isCheck) {
                    imgSelect.setImageResource(R.mipmap.icon_login_for_mobile_selected);
                } else {
                    imgSelect.setImageResource(R.mipmap.icon_login_for_mobile_unselected);
                }
                // Posting a refresh here changes nothing, since the button rule does not read
                // isCheck.
                handler.sendEmptyMessage(REFRESH_UI);
                break;
            case R.id.btn_protocol:
                startActivity(new Intent(mContext, UserProtocolActivity.class));
                break;
            case R.id.layout_protocol:
                break;
        }
    }

    /**
     * Sends the trimmed phone number with mold "login". The presenter answers through
     * userGetMobileCodeSuccess or userGetMobileCodeFail.
     */
    private void getMobileCode() { // 获取验证码
        showLoadPop("获取验证码...");
        Map<String, Object> map = new HashMap<>();
        map.put("phone", edUserMobile.getText().toString().trim());
        map.put("mold", "login");
        mPresenter.userGetMobileCode(map);
    }

    @Override
    public void userGetMobileCodeSuccess(String msg) { // 获取验证码成功
        closeLoadPop();
        ToastUtils.toastText(msg);
        // Opens the code-entry screen with the number and openId and does not finish this one, so
        // Back returns here.
        startActivity(new Intent(mContext, UserGetMobileCodeAndLoginActivity.class)
                .putExtra("type", "login")
                .putExtra("mobile", edUserMobile.getText().toString().trim())
                .putExtra("openId",openId));
    }

    @Override
    public void userGetMobileCodeFail(String errorMsg) { // 获取验证码失败
        closeLoadPop();
        ToastUtils.toastText(errorMsg);
    }

    private void userLoginForWX() { // 微信登录
        showLoadPop("登录中......");
        Map<String, Object> map = new HashMap<>();
        // Sends only the openid from authorization. The presenter answers through
        // userLoginForWXSuccess or userLoginForWXFail.
        map.put("openid", openId);
        mPresenter.userLoginForWX(map);
    }

    @Override
    public void userLoginForWXSuccess(LoginData loginData) { // 微信登录成功
        closeLoadPop();
        // Keeps loginData for updateUserStatus*, which reads getFirst to choose the next screen.
        this.loginData = loginData;
        if (loginData != null) {
            UserUtils.setUserMobile(edUserMobile.getText().toString().trim());
            UserUtils.setToken(loginData.getToken()); //登录token
            UserUtils.setUserId(loginData.getId()); //用户id
            UserUtils.setUserNickName(loginData.getName());
            UserUtils.setUserName(loginData.getName()); //用户姓名
            UserUtils.setUserAvatar(loginData.getAvatar()); //用户头像
            UserUtils.setUserSex(loginData.getSex()); //用户性别
            UserUtils.setUserBirthday(loginData.getBirthday()); //用户生日
            UserUtils.setUserChat_token(loginData.getChat_token()); //聊天token
            // Prefers the openid from the server and falls back to the one from authorization when
            // the server's is empty.
            UserUtils.setUserOpenid(TextUtils.isEmpty(loginData.getOpenid()) ? openId : loginData.getOpenid()); //用户的openid
            UserUtils.setUserFirst(loginData.getFirst());
            UserUtils.setUserFirst(0);

            // 设置聊天室当前用户
            UserInfo userInfo = new UserInfo(UserUtils.getUserId() + "", UserUtils.getUserName(), Uri.parse(UserUtils.getUserAvatar()));
            ChatroomKit.setCurrentUser(userInfo);
        }
        // Runs even when loginData is null. It then uses whatever token UserUtils already holds.
        getUserInformation();
    }

    @Override
    public void userLoginForWXFail(int code, String message) { // 微信登录失败
        closeLoadPop();
        // Only a 404 shows a message. Every failure stops the chain here, so no details or status
        // requests follow.
        if (code == 404) {
            ToastUtils.toastText("请绑定手机号码");
        }
    }

    private void getUserInformation(){ // 获取用户信息
        Map<String,Object> map = new HashMap<>();
        // Reads the token that userLoginForWXSuccess stored.
        map.put("token", UserUtils.getToken());
        mPresenter.getUserDetails(map);
    }

    @Override
    public void getUserDetailsSuccess(UserDetailsValues datasBean) { // 获取用户信息成功
        // Overwrites the stored profile. Name, VIP time, sign and jiaoyou are written only when
        // non-empty, so earlier stored values survive blank fields.
        if (datasBean != null) {
            UserUtils.setUserId(datasBean.getId()); // 用户的id
            UserUtils.setIsSecurity(datasBean.getIs_security());
            UserUtils.setRosePrice(datasBean.getRose_price()); // 玫瑰单价
            UserUtils.setMatchmakerPrice(datasBean.getMatchmaker_price()); //红娘单价
            UserUtils.setUserAvatar(datasBean.getAvatar());  // 头像
            UserUtils.setUserQrcode(datasBean.getQrcode()); // 二维码图片
            UserUtils.setUserIncome(datasBean.getIncome()); // 收入
            UserUtils.setUserLevel(datasBean.getLevel()); // 等级
            UserUtils.setUserShangmai(datasBean.getShangmai()); // 是否是上麦主播
            UserUtils.setGroupId(datasBean.getGroup_id()); // 用户组id
            UserUtils.getGroupId();

            if (!TextUtils.isEmpty(datasBean.getName())) {
                UserUtils.setUserNickName(datasBean.getName());
                UserUtils.setUserName(datasBean.getName());
            }

            if (!TextUtils.isEmpty(datasBean.getVip_time())) {
                UserUtils.setUserVipTime(datasBean.getVip_time()); //VIP到期时间
            }

            if (!TextUtils.isEmpty(datasBean.getSign())) {
                UserUtils.setUserSpecialSign(datasBean.getSign());
            }

            if (!TextUtils.isEmpty(datasBean.getJiaoyou())) {
                UserUtils.setUserMakeFriendsInfo(datasBean.getJiaoyou());
            }
        }
        updateUserStatus();
    }

    @Override
    public void getUserDetailsFail(String errorMsg) {
        // A failed details request still moves on to the status update, so login is not blocked by
        // it.
        updateUserStatus();
    }

    private void updateUserStatus(){ // 更新用户状态
        Map<String, Object> map = new HashMap<>();
        // Marks the user online. Both callbacks then lead to the same next screen.
        map.put("online", 1);
        mPresenter.updateUserStatus(map);
    }

    @Override
    public void updateUserStatusSuccess(String msg) { // 更新用户状态成功
        closeLoadPop();
        // getFirst() == 1 sends the user to profile setup without finishing other screens. Any
        // other value, or a null loginData, finishes every activity in the application's list and
        // opens MainActivity.
        if (loginData != null && loginData.getFirst() == 1) { // 新用户
            startActivity(new Intent(mContext, UserUpdateInformationActivityOne.class));
        } else {
            for (Activity activity : BaseApplication.getInstance().getList()) {
                activity.finish();
            }
            startActivity(new Intent(mContext, MainActivity.class));
        }
    }

    @Override
    public void updateUserStatusFail(String errorMsg) { // 更新用户状态失败
        closeLoadPop();
        // Uses the same routing as the success callback, so a failed status update does not stop
        // navigation.
        if (loginData != null && loginData.getFirst() == 1) { // 新用户
            startActivity(new Intent(mContext, UserUpdateInformationActivityOne.class));
        } else {
            for (Activity activity : BaseApplication.getInstance().getList()) {
                activity.finish();
            }
            startActivity(new Intent(mContext, MainActivity.class));
        }
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) { // 微信授权成功
        // Hands the Platform to the handler in msg.obj. The handler reads the user id from it.
        Message message = new Message();
        message.what = MSG_AUTH_COMPLETE;
        message.obj = platform;
        handler.sendMessage(message);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) { // 微信授权失败
        // The error details are dropped. The handler only shows a toast and re-enables the button.
        handler.sendEmptyMessage(MSG_AUTH_ERROR);
    }

    @Override
    public void onCancel(Platform platform, int i) { // 微信授权取消
        handler.sendEmptyMessage(MSG_AUTH_CANCEL);
    }
}
