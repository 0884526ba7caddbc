/*
 * Lets the signed-in user close their account with an SMS code. The masked phone number is shown.
 * The get-code button asks the presenter to send a code, then starts a 60-second countdown that
 * keeps the button locked. The delete button sends the phone number together with the typed code.
 * A TextWatcher posts REFRESH_UI to a main-thread Handler on every edit, and the Handler turns the
 * delete button on only when the trimmed code is exactly six characters. On successful deletion
 * the user is logged out, the timer is cancelled, every listed activity is finished and
 * MainActivity is opened.
 */
package com.norroza.secret_chat.mine.setting.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseApplication;
import com.norroza.secret_chat.base.BaseMvpActivity;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.home.MainActivity;
import com.norroza.secret_chat.mine.setting.contract.UserDeleteAccountContract;
import com.norroza.secret_chat.mine.setting.presenter.UserDeleteAccountPresenter;
import com.norroza.secret_chat.utils.TextUtil;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.UserUtils;
import com.norroza.secret_chat.utils.Util;

import java.util.HashMap;
import java.util.Map;

/**
 * 账号注销
 */

public class UserDeleteAccountActivity extends BaseMvpActivity<UserDeleteAccountPresenter>
                                    implements UserDeleteAccountContract.View {

    @BindView(R.id.tv_user_mobile)
    TextView tvUserMobile;
    @BindView(R.id.ed_mobile_code)
    EditText edMobileCode;
    @BindView(R.id.btn_get_code)
    TextView btnGetCode;
    @BindView(R.id.btn_delete_account)
    TextView btnDeleteAccount;
    /**
     * Holds the timer from the latest successful code request; it is null until then, so each
     * cancel site checks for null first.
     */
    private MyCount myCount;

    @Override
    protected void initialize() {
        setTitleText("账号注销");

        // Shows the number through TextUtil.transStrToSecret instead of in full; the requests
        // still send the unmasked number from UserUtils.
        tvUserMobile.setText(TextUtil.transStrToSecret(UserUtils.getUserMobile()));
        // Runs the enable check once at start, so the delete button begins disabled while the code
        // field is empty.
        handler.sendEmptyMessage(REFRESH_UI);
        edMobileCode.addTextChangedListener(textWatcher);
    }


    /**
     * 返回键
     */
    @Override
    public void onBackClick(View view) {
        // Stops the countdown before leaving, because a CountDownTimer keeps calling onTick until
        // it is cancelled.
        if (myCount != null) myCount.cancel();
        finish();
    }

    /**
     * 监听按键（设备，点击事件）
     */
    @Override
    public void onBackPressedSupport() {
        if (myCount != null) myCount.cancel();
        super.onBackPressedSupport();
    }

    @Override
    protected void onDestroy() {
        if (myCount != null) myCount.cancel();
        super.onDestroy();
    }

    /**
     * A single handler serves both buttons and tells them apart by view id.
     */
    @OnClick({R.id.btn_get_code,
              R.id.btn_delete_account})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code: {
                //判断手机号码格式是否合法
                if (!TextUtil.isMobile(UserUtils.getUserMobile())) {
                    ToastUtils.toastText("手机号码不正确！");
                    return;
                }
                // Disabled before the request so repeated taps cannot ask for several codes; the
                // fail callback or the countdown's onFinish turns it back on.
                btnGetCode.setEnabled(false);
                getMobileCode();
            }
            break;

            case R.id.btn_delete_account: {
                // Only an empty code is rejected here; the length rule lives in the Handler, which
                // enables this button.
                if (TextUtils.isEmpty(edMobileCode.getText().toString().trim())) {
                    ToastUtils.toastText("验证码不能为空");
                    return;
                }
                Util.hideSoftKeyboard(mContext);
                userDeleteAccount();
            }
            break;
        }
    }

    private void getMobileCode() {
        showLoadPop("发送中...");

        Map<String, Object> map = new HashMap<>();
        // The phone comes from UserUtils, and mold is always sent as "login".
        map.put("phone", UserUtils.getUserMobile());
        map.put("mold", "login");
        mPresenter.userGetMobileCode(map);
    }

    @Override
    public void userGetMobileCodeSuccess(String message) {
        closeLoadPop();
        ToastUtils.toastText(message);

        // 60000 ms in total with 1000 ms ticks relabels the button about once a second for a
        // minute, and then onFinish restores it.
        myCount = new MyCount(60000, 1000);//开启倒计时
        myCount.start();
    }

    @Override
    public void userGetMobileCodeFail(String message) {
        closeLoadPop();
        btnGetCode.setEnabled(true);
        ToastUtils.toastText(message);
    }

    private void userDeleteAccount() {
        showLoadPop("注销中...");

        Map<String, Object> map = new HashMap<>();
        // The account is identified by the stored mobile number, and the trimmed code goes under
        // smscode.
        map.put("account", UserUtils.getUserMobile());
        map.put("smscode", edMobileCode.getText().toString().trim());
        mPresenter.userDeleteAccount(map);
    }

    @Override
    public void userDeleteAccountSuccess(String message) {
        closeLoadPop();

        //注销成功后退出登录
        UserUtils.logout();

        //关闭验证码倒计时
        if (myCount != null) myCount.cancel();
        // Once the reference is cleared, the later cancel checks in onBackPressedSupport and
        // onDestroy skip this timer.
        myCount = null;

        //关闭所有Activity
        for (Activity activity : BaseApplication.getInstance().getList()) {
            // Finishes every activity held in the application's list before MainActivity is
            // started from this context.
            activity.finish();
        }

        //跳转到MainActivity
        startActivity(new Intent(mContext, MainActivity.class));

        ToastUtils.toastText(message);
    }

    @Override
    public void userDeleteAccountFail(String message) {
        closeLoadPop();
        ToastUtils.toastText(message);
    }

    /**
     * 获取验证码倒计时
     */
    class MyCount extends CountDownTimer {

        /**
         * @param millisInFuture：时长
         * @param countDownInterval：间隔
         */
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            btnGetCode.setText("获取验证码");
            btnGetCode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder, so 59400 ms left shows as 59.
            btnGetCode.setText(millisUntilFinished / 1000 + "秒后再次获取");
        }
    }

    /**
     * The only message code the Handler acts on; any other what value falls through the switch and
     * is ignored.
     */
    private static final int REFRESH_UI = 1;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REFRESH_UI: {
                    // The length test alone decides the result: "12345" or "1234567" keep the
                    // button disabled, and only six trimmed characters enable it.
                    if (!TextUtils.isEmpty(edMobileCode.getText().toString().trim())
                            && edMobileCode.getText().toString().trim().length()==6) {
                        btnDeleteAccount.setEnabled(true);
                    } else {
                        btnDeleteAccount.setEnabled(false);
                    }
                }
                break;
            }
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each change posts a message instead of updating directly, so the check runs on the
            // main looper after the edit is applied.
            handler.sendEmptyMessage(REFRESH_UI);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected void initInject() {
        // Builds the activity component from the app component and injects this activity, which
        // fills mPresenter before it is used.
        DaggerActivityComponent
                .builder()
                .appComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_delete_account;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.bgColor_white;
    }

    @Override
    protected boolean isShowStatusBar() {
        return true;
    }

}
