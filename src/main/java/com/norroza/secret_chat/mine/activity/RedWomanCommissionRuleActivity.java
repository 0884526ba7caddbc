/*
 * Asks UserProtocolPresenter for the commission rules once the screen is set up and renders the
 * returned HTML in the WebView; a failed request only shows its message.
 */
package com.norroza.secret_chat.mine.activity;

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
 * 红娘佣金规则: shows the HTML of the app config of type "commission". Reached from the banner
 * and the service-rule popup of UserRedWomanServiceListActivity; btn_back closes it.
 */
public class RedWomanCommissionRuleActivity extends BaseMvpActivity<UserProtocolPresenter> implements UserProtocolContract.View {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.btn_back)
    TextView btnBack;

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
        return R.layout.activity_red_woman_commission_rule;
    }

    @Override
    protected void initialize() {
        setTitleText("佣金规则");
        btnBack.setText("返回");
        Map<String, Object> map = new HashMap<>();
        map.put("type", "commission");
        // The request is sent from initialize, after the views are bound, so either answer finds
        // webView ready to use.
        mPresenter.getUserProtocol(map);
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
        // Only btn_back is routed here, so the id check always passes today; it keeps the method
        // correct if more ids are added to the annotation.
        if (view.getId() == R.id.btn_back) {
            finish();
        }
    }

    @Override
    public void getUserProtocolSuccess(AppConfigValues appConfigValues) {
        if (appConfigValues != null && !TextUtils.isEmpty(appConfigValues.getContent())) {
            // With a null base URL, relative links inside the HTML have no page to resolve
            // against. A null answer or empty content leaves the WebView blank.
            webView.loadDataWithBaseURL(null, appConfigValues.getContent(), "text/html", "utf-8", null);
        }
    }

    @Override
    public void getUserProtocolFail(String message) {
        // The screen stays open on failure, so the user only sees the toast and an empty page.
        ToastUtils.toastText(message);
    }
}
