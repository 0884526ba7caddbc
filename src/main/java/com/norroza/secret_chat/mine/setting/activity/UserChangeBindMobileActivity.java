/*
 * Screen for moving the account to a new phone number: the user types the number, asks for an SMS
 * code, then submits the number with the code. Both text watchers post REFRESH_UI to the handler,
 * which re-evaluates whether submit may be enabled. A successful code request disables the code
 * button and starts a 60-second MyCount that shows the seconds left and re-enables it on finish.
 * Back, system back and destroy all cancel the timer. A successful submit stores the new number
 * through UserUtils and closes the screen.
 */
package com.norroza.secret_chat.mine.setting.activity;

import android.annotation.SuppressLint;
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
import com.norroza.secret_chat.base.BaseActivity;
import com.norroza.secret_chat.base.BaseApplication;
import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.utils.TextUtil;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.UserUtils;
import com.norroza.secret_chat.utils.Util;

import java.util.HashMap;
import java.util.Map;

public class UserChangeBindMobileActivity extends BaseActivity {

    @BindView(R.id.ed_new_mobile)
    EditText edNewMobile;
    @BindView(R.id.ed_mobile_code)
    EditText edMobileCode;
    @BindView(R.id.btn_get_code)
    TextView btnGetCode;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;

    /**
     * Stays null until the first code request succeeds, hence the null checks before each cancel.
     */
    private MyCount myCount;
    private static final int REFRESH_UI = 0x1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_change_bind_mobile;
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

        setTitleText("修改绑定手机");

        // Runs the enable check once before any typing, so submit starts disabled while both
        // fields are empty.
        handler.sendEmptyMessage(REFRESH_UI);
        edNewMobile.addTextChangedListener(textWatcher);
        edMobileCode.addTextChangedListener(textWatcher);
    }

    @Override
    public void onBackClick(View v) {
        if (myCount != null){
            myCount.cancel();
        }
        finish();
    }

    @Override
    public void onBackPressedSupport() {
        if (myCount != null){
            myCount.cancel();
        }
        super.onBackPressedSupport();
    }

    @Override
    protected void onDestroy() {
        if (myCount != null){
            myCount.cancel();
        }
        super.onDestroy();
    }

    /**
     * Shared by both fields; any edit to either one triggers a full recheck of both.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            handler.sendEmptyMessage(REFRESH_UI);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Created with the no-argument constructor while the activity is built, so messages are
     * handled on that thread's looper, where touching the views is allowed.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == REFRESH_UI){
                // The code must be exactly six characters after trimming and the number must pass
                // TextUtil.isMobile; for example a five-digit code "12345" keeps submit disabled
                // whatever the number.
                if ( !TextUtils.isEmpty(edMobileCode.getText().toString().trim()) && edMobileCode.getText().toString().trim().length() == 6 && TextUtil.isMobile(edNewMobile.getText().toString().trim())){
                    btnSubmit.setEnabled(true);
                }else {
                    btnSubmit.setEnabled(false);
                }
            }
        }
    };

    @OnClick({R.id.btn_get_code, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                // The code is sent to whatever is currently in the new-number field, so it is
                // validated first.
                if (!TextUtil.isMobile(edNewMobile.getText().toString().trim())){
                    ToastUtils.toastText("手机号码不正确！");
                }else {
                    getMobileCode();
                }
                break;
            case R.id.btn_submit:
                // These checks do not repeat the six-character rule; they only reject an invalid
                // number or an empty code.
                if (!TextUtil.isMobile(edNewMobile.getText().toString().trim())){
                    ToastUtils.toastText("手机号码不正确！");
                }else if (TextUtils.isEmpty(edMobileCode.getText().toString().trim())){
                    ToastUtils.toastText("验证码不能为空！");
                }else {
                    // The keyboard is hidden before the request so the loading popup is not
                    // covered.
                    Util.hideSoftKeyboard(mContext);
                    changeUserBindMobile();
                }
                break;
        }
    }

    //获取新手机号的验证码
    @SuppressLint("CheckResult")
    private void getMobileCode() {
        Map<String, Object> map = new HashMap<>();
        showLoadPop("发送中...");
        map.put("phone", edNewMobile.getText().toString().trim());
        // The request also carries a fixed "mold" value of "login" alongside the phone number.
        map.put("mold", "login");
        BaseApplication.getInstance().getAppComponent().getHttpApi().sendSms(map).subscribeWith(new BaseSubscriber<ResultData>() {
            @Override
            public void onSuccess(ResultData data) {
                closeLoadPop();
                ToastUtils.toastText(data.getMessage());
                // The button is disabled only after the server accepts the request; on failure it
                // stays clickable so the user can retry at once.
                btnGetCode.setEnabled(false);
                // Counts down 60000 ms with a tick every 1000 ms; onFinish restores the button.
                myCount = new MyCount(60000, 1000);
                myCount.start();
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                closeLoadPop();
                ToastUtils.toastText(errorMessage);
            }
        });
    }

    //修改绑定手机
    @SuppressLint("CheckResult")
    private void changeUserBindMobile() {
        showLoadPop("更新中...");
        // Captured once, so the number saved after success is the one that was sent even if the
        // field is edited while the request runs.
        final String mobile = edNewMobile.getText().toString().trim();
        Map<String, Object> map = new HashMap<>();
        map.put("account", mobile);
        map.put("smscode", edMobileCode.getText().toString().trim());
        BaseApplication.getInstance().getAppComponent().getHttpApi().userChangeBindMobile(map).subscribeWith(new BaseSubscriber<ResultData>() {
            @Override
            public void onSuccess(ResultData data) {
                closeLoadPop();
                ToastUtils.toastText(data.getMessage());
                // Keeps the locally stored mobile in step with the server so other screens show
                // the new number.
                UserUtils.setUserMobile(mobile);
                // The countdown is stopped before finishing so it does not keep updating this
                // screen's button.
                if (myCount != null){
                    myCount.cancel();
                }
                finish();
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                closeLoadPop();
                ToastUtils.toastText(errorMessage);
            }
        });
    }

    /**
     * Inner class so it can reach btnGetCode; onTick and onFinish drive the button's label and
     * enabled state.
     */
    class MyCount extends CountDownTimer {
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
            // Integer division drops the remainder, e.g. 59400 ms left shows as 59 seconds.
            btnGetCode.setText(millisUntilFinished / 1000 + "秒后再次获取");
        }
    }
}
