/*
 * Screen for changing the login password, confirmed by an SMS code sent to the account's stored
 * mobile number, which is shown through TextUtil.transStrToSecret. The activity gathers the code
 * and the new password twice. It hands both network calls to the injected presenter, which reports
 * back through the success and fail methods of the contract view. As on the bind-mobile screen,
 * text watchers post REFRESH_UI to a handler that gates the submit button, and a 60-second MyCount
 * throttles code requests. Two eye icons toggle each password field between masked and visible.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseMvpActivity;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.mine.setting.contract.UserChangeLoginPswContract;
import com.norroza.secret_chat.mine.setting.presenter.UserChangeLoginPswPresenter;
import com.norroza.secret_chat.utils.TextUtil;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.UserUtils;
import com.norroza.secret_chat.utils.Util;

import java.util.HashMap;
import java.util.Map;

public class UserChangeLoginPswActivity extends BaseMvpActivity<UserChangeLoginPswPresenter> implements UserChangeLoginPswContract.View {
    @BindView(R.id.tv_user_mobile)
    TextView tvUserMobile;
    @BindView(R.id.ed_new_login_psw)
    EditText edNewLoginPsw;
    @BindView(R.id.img_eyes_login_psw)
    ImageView imgEyesLoginPsw;
    @BindView(R.id.ed_new_login_psw_again)
    EditText edNewLoginPswAgain;
    @BindView(R.id.img_eyes_login_psw_again)
    ImageView imgEyesLoginPswAgain;
    @BindView(R.id.ed_mobile_code)
    EditText edMobileCode;
    @BindView(R.id.btn_get_code)
    TextView btnGetCode;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    /**
     * Both flags start false, so the first tap on an eye icon takes the else branch and masks that
     * field.
     */
    private boolean isHidPass;
    private boolean isHidPassAgain;
    /**
     * Stays null until a code request succeeds; each exit path checks it before cancelling.
     */
    private MyCount myCount;
    private static final int REFRESH_UI = 0x1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_change_login_psw;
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
        setTitleText("修改登录密码");
        tvUserMobile.setText(TextUtil.transStrToSecret(UserUtils.getUserMobile()));
        // Initial check so submit is disabled before anything is typed.
        handler.sendEmptyMessage(REFRESH_UI);
        edMobileCode.addTextChangedListener(textWatcher);
        edNewLoginPsw.addTextChangedListener(textWatcher);
        edNewLoginPswAgain.addTextChangedListener(textWatcher);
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

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == REFRESH_UI){
                // Enabled only if the code is six characters and both passwords are non-empty and
                // equal after trimming; for example "abc " and "abc" count as equal, while "abc"
                // and "abd" keep submit disabled.
                if ( !TextUtils.isEmpty(edMobileCode.getText().toString().trim()) && edMobileCode.getText().toString().trim().length() == 6 && !TextUtils.isEmpty(edNewLoginPsw.getText().toString().trim()) && !TextUtils.isEmpty(edNewLoginPswAgain.getText().toString().trim()) && TextUtils.equals(edNewLoginPsw.getText().toString().trim(), edNewLoginPswAgain.getText().toString().trim())){
                    btnSubmit.setEnabled(true);
                }else {
                    btnSubmit.setEnabled(false);
                }
            }
        }
    };

    /**
     * Attached to the code field and both password fields, so any edit re-runs the check above.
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

    @OnClick({R.id.img_eyes_login_psw, R.id.img_eyes_login_psw_again, R.id.btn_get_code, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_eyes_login_psw:
                if (isHidPass){
                    isHidPass = false;
                    // Keeps the text input class and swaps only the password variation, which
                    // switches between showing and masking characters.
                    edNewLoginPsw.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    imgEyesLoginPsw.setImageResource(R.mipmap.ic_show_pass);
                }else {
                    isHidPass = true;
                    edNewLoginPsw.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    imgEyesLoginPsw.setImageResource(R.mipmap.ic_hid_pass);
                }
                break;

            case R.id.img_eyes_login_psw_again:
                if (isHidPassAgain){
                    isHidPassAgain = false;
                    edNewLoginPswAgain.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    imgEyesLoginPswAgain.setImageResource(R.mipmap.ic_show_pass);
                }else {
                    isHidPassAgain = true;
                    edNewLoginPswAgain.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    imgEyesLoginPswAgain.setImageResource(R.mipmap.ic_hid_pass);
                }
                break;

            case R.id.btn_get_code:
                // The code goes to the stored account number, not to a typed field, so that stored
                // value is what gets validated.
                if (!TextUtil.isMobile(UserUtils.getUserMobile())){
                    ToastUtils.toastText("手机号码不正确！");
                }else {
                    getMobileCode();
                }
                break;

            case R.id.btn_submit:
                // The conditions are checked in order, so only the first failing one is shown as a
                // toast.
                if (TextUtils.isEmpty(edMobileCode.getText().toString().trim())){
                    ToastUtils.toastText("验证码不能为空！");
                }else if (TextUtils.isEmpty(edNewLoginPsw.getText().toString().trim())){
                    ToastUtils.toastText("新密码不能为空！");
                } else if (TextUtils.isEmpty(edNewLoginPswAgain.getText().toString().trim())){
                    ToastUtils.toastText("确认密码不能为空！");
                }else if (!TextUtils.equals(edNewLoginPsw.getText().toString().trim(), edNewLoginPswAgain.getText().toString().trim())){
                    ToastUtils.toastText("两次新密码不一致！");
                }else {
                    Util.hideSoftKeyboard(mContext);
                    userChangeLoginPsw();
                }
                break;
        }
    }

    //获取手机验证码
    private void getMobileCode() {
        Map<String, Object> map = new HashMap<>();
        showLoadPop("发送中...");
        map.put("phone", UserUtils.getUserMobile());
        map.put("mold", "login");
        // The presenter's outcome arrives later in userGetMobileCodeSuccess or
        // userGetMobileCodeFail, which close the popup opened above.
        mPresenter.userGetMobileCode(map);
    }

    @Override
    public void userGetMobileCodeSuccess(String msg) {
        closeLoadPop();
        ToastUtils.toastText(msg);
        // The button is locked only after success; a failure leaves it enabled for an immediate
        // retry.
        btnGetCode.setEnabled(false);
        // 60000 ms with 1000 ms ticks, so the label counts down once per second until onFinish
        // re-enables the button.
        myCount = new MyCount(60000, 1000);
        myCount.start();
    }

    @Override
    public void userGetMobileCodeFail(String error) {
        closeLoadPop();
        ToastUtils.toastText(error);
    }

    //更改登录密码
    private void userChangeLoginPsw() {
        showLoadPop("更新中...");
        Map<String, Object> mapPwd = new HashMap<>();
        mapPwd.put("smscode", edMobileCode.getText().toString());
        mapPwd.put("password", edNewLoginPsw.getText().toString());
        mapPwd.put("repass", edNewLoginPswAgain.getText().toString());
        // The result comes back through userChangeLoginPswSuccess or userChangeLoginPswFail.
        mPresenter.userChangeLoginPsw(mapPwd);
    }

    @Override
    public void userChangeLoginPswSuccess(String msg) {
        closeLoadPop();
        ToastUtils.toastText(msg);
        // No explicit cancel here; finish leads to onDestroy, which stops any running countdown.
        finish();
    }

    @Override
    public void userChangeLoginPswFail(String error) {
        closeLoadPop();
        ToastUtils.toastText(error);
    }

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
            // Integer division, so 30900 ms remaining shows as 30.
            btnGetCode.setText(millisUntilFinished / 1000 + "秒后再次获取");
        }
    }

    @Override
    protected void initInject() {
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent()).activityModule(new ActivityModule(this))
                .build().inject(this);
    }
}
