/*
 * Loads the tutor application notes through UserProtocolPresenter when the screen starts and shows
 * their HTML in the WebView. btn_next then opens step two, whether or not the notes arrived.
 */
package com.norroza.secret_chat.mine.activity;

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
 * 申请情感导师, step one: shows the application notes (app config of type "emotional");
 * btn_next opens the form of step two. Step two finishes both screens once the application
 * is sent.
 */
public class UserApplyForEmotionalTeacherOneActivity extends BaseMvpActivity<UserProtocolPresenter> implements UserProtocolContract.View {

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
        return R.layout.activity_user_apply_for_emotional_teacher_one;
    }

    @Override
    protected void initialize() {
        setTitleText("申请情感导师");
        btnNext.setText("下一步");
        Map<String, Object> map = new HashMap<>();
        map.put("type", "emotional");
        // The "emotional" type picks which configured text the presenter returns; the request map
        // carries nothing else.
        mPresenter.getUserProtocol(map);
    }

    @OnClick(R.id.btn_next)
    public void onClick(View view) {
        // The check matters only if more ids are added to the annotation, since only btn_next
        // reaches this method now.
        if (view.getId() == R.id.btn_next) {
            // No extras are passed and no result is awaited.
            startActivity(new Intent(mContext, UserApplyForEmotionalTeacherTwoActivity.class));
        }
    }

    @Override
    public void getUserProtocolSuccess(AppConfigValues appConfigValues) {
        if (appConfigValues != null && !TextUtils.isEmpty(appConfigValues.getContent())) {
            // HTML is loaded with a null base URL, so relative links in it don't resolve; a null
            // answer or empty content leaves the page blank.
            webView.loadDataWithBaseURL(null, appConfigValues.getContent(), "text/html", "utf-8", null);
        }
    }

    @Override
    public void getUserProtocolFail(String message) {
        // A failed load only toasts, and btn_next still works without the notes shown.
        ToastUtils.toastText(message);
    }
}
