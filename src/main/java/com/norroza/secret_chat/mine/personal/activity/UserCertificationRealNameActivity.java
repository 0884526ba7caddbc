/*
 * Collects a real name and an ID card number, checks that both are non-blank, and sends them
 * through the presenter as "name" and "idcard". A loading popup opens before the request and is
 * closed in both result callbacks. On success the screen shows the server message, posts a
 * UserDetailsFlushBean tagged USER_CERTIFICATION_REAL_NAME, and finishes; on failure it shows the
 * error and stays open for another try.
 */
package com.norroza.secret_chat.mine.personal.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseMvpActivity;
import com.norroza.secret_chat.base.POPConfig;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.mine.personal.contract.UserCertificationRealNameContract;
import com.norroza.secret_chat.mine.personal.presenter.UserCertificationRealNamePresenter;
import com.norroza.secret_chat.mine.personal.values.UserDetailsFlushBean;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.Util;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 *     @desc: 实名认证
 */

public class UserCertificationRealNameActivity extends BaseMvpActivity<UserCertificationRealNamePresenter> implements
        UserCertificationRealNameContract.View {
    @BindView(R.id.ed_real_name)
    EditText edRealName;
    @BindView(R.id.ed_identification_card)
    EditText edIdentificationCard;
    @BindView(R.id.btn_certification)
    TextView btnCertification;

    @Override
    protected void initInject() {
        // Builds the Dagger component and injects this activity, which fills the presenter through
        // the members injector before any click can use it.
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_real_name_certification;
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
        setTitleText("实名认证");

    }

    @OnClick({R.id.btn_certification})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_certification:
                // Input is trimmed first, so whitespace alone counts as empty; the name is checked
                // first, so with both fields empty only the name toast shows.
                if (TextUtils.isEmpty(edRealName.getText().toString().trim())) {
                    ToastUtils.toastText("真实姓名不能为空！");
                    return;
                } else if (TextUtils.isEmpty(edIdentificationCard.getText().toString().trim())) {
                    ToastUtils.toastText("身份证号码不能为空！");
                    return;
                }
                // Hides the keyboard before the loading popup appears over the form.
                Util.hideSoftKeyboard(mContext);
                userCertificationRealName();
                break;
        }
    }

    private void userCertificationRealName(){
        showLoadPop("更新中...");
        Map<String, Object> params = new HashMap<>();
        // The values are trimmed again here, so the request carries exactly the text that passed
        // the checks.
        params.put("name",edRealName.getText().toString().trim());
        params.put("idcard",edIdentificationCard.getText().toString().trim());
        mPresenter.userCertificationRealName(params);
    }
    @Override
    public void userCertificationRealNameSuccess(String msg) {
        closeLoadPop();
        ToastUtils.toastText(msg);
        // Subscribers receive USER_CERTIFICATION_REAL_NAME so they can refresh user details before
        // this screen closes.
        EventBus.getDefault().post(new UserDetailsFlushBean(POPConfig.USER_CERTIFICATION_REAL_NAME));
        finish();
    }

    @Override
    public void userCertificationRealNameFail(String error) {
        closeLoadPop();
        ToastUtils.toastText(error);
    }
}
