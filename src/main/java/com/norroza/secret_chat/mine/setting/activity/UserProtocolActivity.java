/*
 * Screen that builds its Dagger graph in initInject, then in initialize sets its title and asks
 * the presenter for the config. The presenter answers through getUserProtocolSuccess, which fills
 * the WebView, or getUserProtocolFail, which shows a toast. initInject has to have run before
 * initialize, because initialize uses mPresenter.
 */
package com.norroza.secret_chat.mine.setting.activity;

import android.text.TextUtils;
import android.webkit.WebView;

import butterknife.BindView;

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
 * 用户协议: asks the server for the app config of type "protocol" and shows its HTML text.
 * Started from both login screens without extras.
 */
public class UserProtocolActivity extends BaseMvpActivity<UserProtocolPresenter> implements UserProtocolContract.View {

    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void initInject() {
        // Builds the activity component on the app component and injects this activity; mPresenter
        // comes from this injection.
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_protocol;
    }

    @Override
    protected void initialize() {
        setTitleText("用户协议");
        // The request map holds the single key type; its value picks which config text comes back.
        Map<String, Object> map = new HashMap<>();
        map.put("type", "protocol");
        mPresenter.getUserProtocol(map);
    }

    @Override
    public void getUserProtocolSuccess(AppConfigValues appConfigValues) {
        // A null answer or empty content leaves the WebView as it was and shows no message.
        if (appConfigValues != null && !TextUtils.isEmpty(appConfigValues.getContent())) {
            // With a null base URL the HTML string is shown directly, and relative links in it
            // have no base to resolve against.
            webView.loadDataWithBaseURL(null, appConfigValues.getContent(), "text/html", "utf-8", null);
        }
    }

    @Override
    public void getUserProtocolFail(String message) {
        ToastUtils.toastText(message);
    }
}
