/*
 * Loads the matchmaker notes of type "redwoman" and shows them as HTML. btn_next either opens step
 * two or, when a live step-two screen is already in the application's activity list, just finishes
 * this one. The check lets step two open this screen as a details page without a second step-two
 * screen being stacked above it.
 */
package com.norroza.secret_chat.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseApplication;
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
 * 申请红娘, step one: shows the matchmaker notes (app config of type "redwoman"). btn_next goes
 * on to the payment screen of step two; when this screen was opened from step two's details
 * button, step two is already below it and btn_next just returns there.
 */
public class UserApplyForRedWomanOneActivity extends BaseMvpActivity<UserProtocolPresenter> implements UserProtocolContract.View {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.btn_next)
    TextView btnNext;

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
        return R.layout.activity_user_apply_for_red_woman_one;
    }

    @Override
    protected void initialize() {
        setTitleText("申请红娘");
        btnNext.setText("下一步");
        Map<String, Object> map = new HashMap<>();
        map.put("type", "redwoman");
        mPresenter.getUserProtocol(map);
    }

    @OnClick(R.id.btn_next)
    public void onClick(View view) {
        if (view.getId() == R.id.btn_next) {
            // This walks every activity the application has in its list. It returns on the first
            // step-two screen that isn't finishing, so finishing here uncovers it.
            for (Activity activity : BaseApplication.getInstance().getList()) {
                // A step-two screen that is already closing doesn't count, so in that case a fresh
                // one is started instead of returning to a screen on its way out.
                if (activity instanceof UserApplyForRedWomanTwoActivity && !activity.isFinishing()) {
                    finish();
                    return;
                }
            }
            // This is reached only when the loop found no live step-two screen, for example when
            // the user came here first from the menu.
            startActivity(new Intent(mContext, UserApplyForRedWomanTwoActivity.class));
        }
    }

    @Override
    public void getUserProtocolSuccess(AppConfigValues appConfigValues) {
        if (appConfigValues != null && !TextUtils.isEmpty(appConfigValues.getContent())) {
            // The null base URL leaves relative links in the HTML unresolved, and an empty answer
            // leaves the WebView blank.
            webView.loadDataWithBaseURL(null, appConfigValues.getContent(), "text/html", "utf-8", null);
        }
    }

    @Override
    public void getUserProtocolFail(String message) {
        // On failure the screen stays usable, and btn_next still moves on.
        ToastUtils.toastText(message);
    }
}
