/*
 * Collects the payment password that finishes a withdrawal and hands it to the injected presenter,
 * together with withdrawal parameters passed in from the previous screen. initialize reads the
 * "params" intent extra, turns it into the params map and opens the soft keyboard on the password
 * field. A tap on the withdraw button checks that the password is not blank, disables the button
 * and sends the map with a "password" entry added. The presenter's success callback opens the
 * result screen. The failure callback re-enables the button and shows the message.
 */
package com.norroza.secret_chat.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseMvpActivity;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.mine.contract.UserWithdrawContract;
import com.norroza.secret_chat.mine.presenter.UserWithdrawPresenter;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.Util;
import com.norroza.secret_chat.widget.PasswordInputView;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户钱包提现 支付密码
 *
 */
public class UserWalletWithDrawPayPswActivity extends BaseMvpActivity<UserWithdrawPresenter> implements UserWithdrawContract.View {

    @BindView(R.id.passwordInputView)
    PasswordInputView passwordInputView;//支付密码
    @BindView(R.id.btn_withdraw)
    TextView btnWithdraw;

    private String paramsStr;
    /**
     * Starts as an empty map, so a missing or empty "params" extra still leaves userWithdraw a map
     * to put the password into.
     */
    Map<String, Object> params=new HashMap<>();

    @SuppressLint("WrongConstant")
    @Override
    protected void initialize() {
        setTitleText("提现");

        if (getIntent() != null) {
            paramsStr = getIntent().getStringExtra("params");
        }

        if (!TextUtils.isEmpty(paramsStr)){
            params= Util.getStringToMap(paramsStr);
        }

        // Posting with a 200 ms delay makes the keyboard request run after initialize has
        // returned, once the field is part of the shown layout.
        passwordInputView.postDelayed(new Runnable() {
            @Override
            public void run() {
                Util.viewKeyBord(mContext, passwordInputView);
            }
        }, 200);
    }

    @OnClick(R.id.btn_withdraw)
    public void onViewClicked(View view) {
        if(view.getId()==R.id.btn_withdraw){
            // The text is trimmed first, so input made only of spaces counts as empty and nothing
            // is sent.
            if (TextUtils.isEmpty(passwordInputView.getText().toString().trim())){
                ToastUtils.toastText("支付密码你们为空！");
                return;
            }

            // Stays disabled while the request is pending so repeated taps send nothing more; only
            // userWithdrawFail turns it back on.
            btnWithdraw.setEnabled(false);
            userWithdraw();
        }
    }

    private void userWithdraw(){
        // put overwrites the "password" key, so a retry after a failure sends the latest input
        // instead of adding a second entry.
        params.put("password",passwordInputView.getText().toString().trim());
        mPresenter.userWithdraw(params);
    }

    /**
     * 用户提现成功
     * @param msg
     */
    @Override
    public void userWithdrawSuccess(String msg) {
        Util.hideSoftKeyboard(mContext);
        // The button stays disabled here; the result screen's back handling finishes this
        // activity.
        startActivity(new Intent(mContext, UserWalletWithDrawResultActivity.class));
    }

    /**
     * 用户提现失败
     * @param msg
     */
    @Override
    public void userWithdrawFail(String msg) {
        btnWithdraw.setEnabled(true);
        ToastUtils.toastText(msg);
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
    protected int getLayoutId() {
        return R.layout.activity_user_wallet_withdraw_pay_psw;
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
