/*
 * Lets the user enter a mobile number and request an SMS code for it. The number is checked
 * locally, then the presenter is asked to send the code, and on success
 * UserGetMobileCodeAndLoginActivity opens with the number and the "type" extra this screen
 * received. initInject must have set mPresenter before the get-code click path runs. The presenter
 * answers through userGetMobileCodeSuccess or userGetMobileCodeFail, and both close the loading
 * popup that getMobileCode opened.
 */
package com.norroza.secret_chat.user.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseMvpActivity;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.user.contract.UserMobileVerifyCodeContract;
import com.norroza.secret_chat.user.presenter.UserMobileVerifyCodePresenter;
import com.norroza.secret_chat.utils.TextUtil;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.UserUtils;
import com.norroza.secret_chat.utils.Util;

import java.util.HashMap;
import java.util.Map;

public class UserMobileVerifyActivity extends BaseMvpActivity<UserMobileVerifyCodePresenter> implements UserMobileVerifyCodeContract.View {


    @BindView(R.id.tv_mobile_verify_title)
    TextView tvMobileVerifyTitle;
    @BindView(R.id.tv_mobile_verify_title_line)
    TextView tvMobileVerifyTitleLine;
    @BindView(R.id.btn_country_code)
    TextView btnCountryCode;
    @BindView(R.id.ed_user_mobile)
    EditText edUserMobile;
    @BindView(R.id.btn_get_mobile_code)
    TextView btnGetMobileCode;

    /**
     * Not used here except to pass on to the next screen. It is null if the starting intent had no
     * "type" extra.
     */
    private String type;

    @Override
    protected void initialize() {
        if (getIntent() != null) {
            type = getIntent().getStringExtra("type");
        }

        // Prefills the field with the mobile number held in UserUtils, so a returning user can
        // request a code without retyping it.
        edUserMobile.setText(UserUtils.getUserMobile());

        // The underline width grows with the title's character count. For example, a 4-character
        // title gives 4 × 28dp = 112dp, converted to pixels, and the height stays fixed at 8dp.
        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) tvMobileVerifyTitleLine.getLayoutParams();
        titleParams.width = tvMobileVerifyTitle.getText().toString().length() * Util.dip2px(mContext, 28);
        titleParams.height = Util.dip2px(mContext, 8);
        tvMobileVerifyTitleLine.setLayoutParams(titleParams);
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
        return R.layout.activity_user_mobile_verify;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.bgColor_white;
    }

    @Override
    protected boolean isShowStatusBar() {
        return true;
    }


    @OnClick({R.id.btn_country_code, R.id.btn_get_mobile_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The country-code button has no action, so its clicks do nothing.
            case R.id.btn_country_code:
                break;
            case R.id.btn_get_mobile_code:
                // The trimmed number is checked first for emptiness and then for format with
                // TextUtil.isMobile. Either failure shows a toast and returns before any request
                // is sent.
                if (TextUtils.isEmpty(edUserMobile.getText().toString().trim())) {
                    ToastUtils.toastText("手机号码不能为空！");
                    return;
                }
                if (!TextUtil.isMobile(edUserMobile.getText().toString().trim())) {
                    ToastUtils.toastText("手机号码格式不正确！");
                    return;
                }
                getMobileCode();

                break;
        }
    }

    private void getMobileCode() {
        showLoadPop("获取验证码...");
        Map<String, Object> params = new HashMap<>();
        params.put("phone", edUserMobile.getText().toString().trim());
        // The mold parameter is always "login", whatever value type holds.
        params.put("mold", "login");
        mPresenter.userGetMobileCode(params);
    }


    @Override
    public void userGetMobileCodeSuccess(String msg) {
        closeLoadPop();
        ToastUtils.toastText(msg);
        // The number is read from the field again at success time, so it is whatever the field
        // holds when the response arrives.
        startActivity(new Intent(mContext, UserGetMobileCodeAndLoginActivity.class).putExtra("type", type).putExtra("mobile", edUserMobile.getText().toString().trim()));
    }

    @Override
    public void userGetMobileCodeFail(String msg) {
        // On failure the user stays on this screen and can tap the button again to retry.
        closeLoadPop();
        ToastUtils.toastText(msg);
    }
}
