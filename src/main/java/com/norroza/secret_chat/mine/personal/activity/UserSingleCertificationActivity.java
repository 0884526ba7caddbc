package com.norroza.secret_chat.mine.personal.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseMvpActivity;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.user.contract.UserProtocolContract;
import com.norroza.secret_chat.user.presenter.UserProtocolPresenter;
import com.norroza.secret_chat.user.values.AppConfigValues;
import com.norroza.secret_chat.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 单身认证: shows the notes of the single certification (app config of type "single").
 * btn_certification goes on to the real-name certification form, the only form the app has for
 * proving who the user is.
 */
public class UserSingleCertificationActivity extends BaseMvpActivity<UserProtocolPresenter> implements UserProtocolContract.View {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.btn_certification)
    TextView btnCertification;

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
        return R.layout.activity_user_single_certification;
    }

    @Override
    protected void initialize() {
        setTitleText("单身认证");
        btnCertification.setText("去认证");
        Map<String, Object> map = new HashMap<>();
        map.put("type", "single");
        mPresenter.getUserProtocol(map);
    }

    @OnClick(R.id.btn_certification)
    public void onClick(View view) {
        if (view.getId() == R.id.btn_certification) {
            startActivity(new Intent(mContext, UserCertificationRealNameActivity.class));
        }
    }

    @Override
    public void getUserProtocolSuccess(AppConfigValues appConfigValues) {
        if (appConfigValues != null && !TextUtils.isEmpty(appConfigValues.getContent())) {
            webView.loadDataWithBaseURL(null, appConfigValues.getContent(), "text/html", "utf-8", null);
        }
    }

    @Override
    public void getUserProtocolFail(String message) {
        ToastUtils.toastText(message);
    }
}
