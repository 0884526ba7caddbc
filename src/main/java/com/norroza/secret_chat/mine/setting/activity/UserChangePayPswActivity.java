/*
 * Runs the change-pay-password screen. The user requests an SMS code for the stored mobile number,
 * types the code and a new password twice, then submits. Both requests go through the injected
 * presenter, which answers through the userGetMobileCode and userChangePayPsw success and failure
 * callbacks. Every text change posts REFRESH_UI to a main-thread handler, which enables the submit
 * button only when the inputs pass its checks. After a code is sent, a 60-second CountDownTimer
 * relabels the code button, and the timer is cancelled on back or destroy.
 */
package com.norroza.secret_chat.mine.setting.activity;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseMvpActivity;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.mine.setting.contract.UserChangePayPswContract;
import com.norroza.secret_chat.mine.setting.presenter.UserChangePayPswPresenter;
import com.norroza.secret_chat.utils.TextUtil;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.UserUtils;
import com.norroza.secret_chat.utils.Util;

import java.util.HashMap;
import java.util.Map;

public class UserChangePayPswActivity extends BaseMvpActivity<UserChangePayPswPresenter>
        implements UserChangePayPswContract.View {


    @BindView(R.id.tv_user_mobile)
    TextView tvUserMobile;
    @BindView(R.id.ed_mobile_code)
    EditText edMobileCode;
    @BindView(R.id.btn_get_code)
    TextView btnGetCode;
    @BindView(R.id.ed_new_pay_psw)
    EditText edNewPayPsw;
    @BindView(R.id.img_eyes_pay_psw)
    ImageView imgEyesPayPsw;
    @BindView(R.id.ed_new_pay_psw_again)
    EditText edNewPayPswAgain;
    @BindView(R.id.img_eyes_pay_psw_again)
    ImageView imgEyesPayPswAgain;
    @BindView(R.id.btn_change_pay_psw)
    TextView btnChangePayPsw;

    /**
     * A new timer is created on each successful code request. It is null until then, which is why
     * each exit path checks it.
     */
    private MyCount myCount;
    /**
     * These flags record whether each password field is currently masked. Both start false, so the
     * first tap on an eye icon masks its field.
     */
    private boolean isHidPass,isHidPassAgain;

    /**
     * Message code that asks the handler to re-evaluate whether submit is enabled.
     */
    private static final int REFRESH_UI = 0X01;

    @Override
    protected void initialize() {
        setTitleText("修改支付密码");
        tvUserMobile.setText(TextUtil.transStrToSecret(UserUtils.getUserMobile()));
        // This initial pass runs before any typing, so the submit button starts disabled while the
        // fields are empty.
        handler.sendEmptyMessage(REFRESH_UI);
        edMobileCode.addTextChangedListener(textWatcher);
        edNewPayPsw.addTextChangedListener(textWatcher);
        edNewPayPswAgain.addTextChangedListener(textWatcher);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case REFRESH_UI:
                    // Submit is enabled only if the trimmed code has exactly 6 characters and both
                    // trimmed passwords are non-empty and equal. For example, code 12345 with
                    // matching passwords stays disabled, and code 123456 with abc and abd also
                    // stays disabled.
                    if (!TextUtils.isEmpty(edMobileCode.getText().toString().trim()) &&
                            edMobileCode.getText().toString().trim().length() == 6 &&
                            !TextUtils.isEmpty(edNewPayPsw.getText().toString().trim()) &&
                            !TextUtils.isEmpty(edNewPayPswAgain.getText().toString().trim()) &&
                            TextUtils.equals(edNewPayPsw.getText().toString().trim(),
                                    edNewPayPswAgain.getText().toString().trim())){
                        btnChangePayPsw.setEnabled(true);
                    }else {
                        btnChangePayPsw.setEnabled(false);
                    }
                    break;
                default:break;
            }
        }
    };

    /**
     * One watcher is shared by all three input fields. It only posts a refresh, so the check runs
     * on a later pass of the main thread's loop, reading the updated text.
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
        public void afterTextChanged(Editable editable) {
        }
    };

    @Override
    public void onBackClick(View view) {
        // Cancelling stops the timer from relabelling btnGetCode after the screen closes.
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
        // Covers exits that do not go through either back handler.
        if (myCount != null){
            myCount.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.btn_get_code, R.id.btn_change_pay_psw,R.id.img_eyes_pay_psw,R.id.img_eyes_pay_psw_again})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                // The stored number is checked first. If it fails, the button stays enabled and no
                // request is made.
                if (!TextUtil.isMobile(UserUtils.getUserMobile())){
                    ToastUtils.toastText("手机号码不正确！");
                    return;
                }
                // The button stays disabled until the failure callback or the countdown's onFinish
                // re-enables it, which blocks a second request in the meantime.
                btnGetCode.setEnabled(false);
                getMobileCode();
                break;
            case R.id.btn_change_pay_psw:
                // These checks repeat the handler's password rules but not its 6-character code
                // rule, and each shows a toast naming the first rule that fails.
                if (TextUtils.isEmpty(edNewPayPsw.getText().toString().trim())){
                    ToastUtils.toastText("新支付密码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(edNewPayPswAgain.getText().toString().trim())){
                    ToastUtils.toastText("确认支付密码不能为空");
                    return;
                }
                if (!TextUtils.equals(edNewPayPsw.getText().toString().trim(),
                        edNewPayPswAgain.getText().toString().trim())){
                    ToastUtils.toastText("两次支付密码不一致");
                    return;
                }
                Util.hideSoftKeyboard(mContext);
                changePayPsw();
                break;
            case R.id.img_eyes_pay_psw:
                // Each eye icon flips only its own flag. A masked field switches to
                // visible-password input with the show icon; otherwise it switches to password
                // input with the hide icon.
                if (isHidPass){
                    isHidPass = false;
                    edNewPayPsw.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    imgEyesPayPsw.setImageResource(R.mipmap.ic_show_pass);
                }else {
                    isHidPass = true;
                    edNewPayPsw.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    imgEyesPayPsw.setImageResource(R.mipmap.ic_hid_pass);
                }
                break;
            case R.id.img_eyes_pay_psw_again:
                if (isHidPassAgain){
                    isHidPassAgain = false;
                    edNewPayPswAgain.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    imgEyesPayPswAgain.setImageResource(R.mipmap.ic_show_pass);
                }else {
                    isHidPassAgain = true;
                    edNewPayPswAgain.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    imgEyesPayPswAgain.setImageResource(R.mipmap.ic_hid_pass);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取短信验证码
     */
    private void getMobileCode(){
        showLoadPop("发送中...");
        // The request carries the stored mobile number and the mold value "login". The reply
        // arrives in userGetMobileCodeSuccess or userGetMobileCodeFail, both of which close the
        // loading popup.
        Map<String, Object> map = new HashMap<>();
        map.put("phone",UserUtils.getUserMobile());
        map.put("mold","login");
        mPresenter.userGetMobileCode(map);
    }

    @Override
    public void userGetMobileCodeSuccess(String success) {
        closeLoadPop();
        ToastUtils.toastText(success);
        // Counts 60,000 ms in 1,000 ms steps. btnGetCode stays disabled throughout, because only
        // onFinish and the failure path re-enable it.
        myCount = new MyCount(60*1000,1000);
        myCount.start();
    }

    @Override
    public void userGetMobileCodeFail(String failure) {
        closeLoadPop();
        btnGetCode.setEnabled(true);
        ToastUtils.toastText(failure);
    }

    /**
     * 修改密码
     */
    private void changePayPsw(){
        showLoadPop("更新中...");
        Map<String, Object> map = new HashMap<>();
        // The fields are sent as typed, without the trimming applied during validation.
        map.put("smscode",edMobileCode.getText().toString());
        map.put("security",edNewPayPsw.getText().toString());
        map.put("resecurity",edNewPayPswAgain.getText().toString());
        mPresenter.userChangePayPsw(map);
    }

    @Override
    public void userChangePayPswSuccess(String success) {
        closeLoadPop();
        // Stores 1 through UserUtils.setIsSecurity before closing the screen.
        UserUtils.setIsSecurity(1);
        ToastUtils.toastText(success);
        finish();
    }

    @Override
    public void userChangePayPswFail(String failure) {
        closeLoadPop();
        ToastUtils.toastText(failure);
    }

    /**
     * 验证码倒计时
     */
    class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the original label returns and the button accepts another
            // request.
            btnGetCode.setText("获取验证码");
            btnGetCode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59,400 ms remaining shows 59.
            btnGetCode.setText(millisUntilFinished / 1000+"秒后再次获取");
        }
    }

    @Override
    protected void initInject() {
        // Builds the Dagger activity component from the app component and an ActivityModule for
        // this activity, then injects this instance. That injection sets mPresenter through
        // UserChangePayPswActivity_MembersInjector.
        DaggerActivityComponent.builder().appComponent(getAppComponent())
                .activityModule(new ActivityModule(this)).build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every id that UserChangePayPswActivity_ViewBinding looks up.
        return R.layout.activity_user_change_pay_psw;
    }

    @Override
    protected int getStatusBarColor() {
        // Together with isShowStatusBar, this asks for a visible status bar coloured with the
        // bgColor_white resource.
        return R.color.bgColor_white;
    }

    @Override
    protected boolean isShowStatusBar() {
        return true;
    }
}
