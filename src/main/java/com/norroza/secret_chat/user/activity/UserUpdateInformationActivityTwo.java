/*
 * Sets the title and asks the presenter for the welcome text as soon as the screen starts. The
 * presenter answers through the contract's success and fail methods: success shows the text as
 * HTML in the WebView, failure only shows a toast. The WebView stays blank until an answer with
 * content arrives.
 */
package com.norroza.secret_chat.user.activity;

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
import com.norroza.secret_chat.home.MainActivity;
import com.norroza.secret_chat.user.contract.UserProtocolContract;
import com.norroza.secret_chat.user.presenter.UserProtocolPresenter;
import com.norroza.secret_chat.user.values.AppConfigValues;
import com.norroza.secret_chat.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 完善资料 step two, opened once step one has saved the profile: shows the welcome text (app
 * config of type "welcome"). btn_open_secret_chat closes every open screen (the login and
 * step-one screens among them) and enters the app at MainActivity.
 */
public class UserUpdateInformationActivityTwo extends BaseMvpActivity<UserProtocolPresenter> implements UserProtocolContract.View {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.btn_open_secret_chat)
    TextView btnOpenSecretChat;

    /**
     * Builds the activity component from the app component and injects this screen, which gives it
     * the presenter that initialize calls through mPresenter.
     */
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
        return R.layout.activity_user_improve_information_two;
    }

    @Override
    protected void initialize() {
        setTitleText("完善资料（2/2）");
        // The request map holds only the type key; no other parameters are sent.
        Map<String, Object> map = new HashMap<>();
        map.put("type", "welcome");
        mPresenter.getUserProtocol(map);
    }

    @OnClick(R.id.btn_open_secret_chat)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_open_secret_chat) {
            // finish only schedules each screen to close, so starting MainActivity afterwards
            // still works, and this screen closes too if it is in the list.
            for (Activity activity : BaseApplication.getInstance().getList()) {
                activity.finish();
            }
            startActivity(new Intent(mContext, MainActivity.class));
        }
    }

    @Override
    public void getUserProtocolSuccess(AppConfigValues appConfigValues) {
        // A null answer or empty content leaves the WebView as it was instead of loading an empty
        // page.
        if (appConfigValues != null && !TextUtils.isEmpty(appConfigValues.getContent())) {
            // With a null base URL the HTML has no origin for relative links, so pictures or links
            // in it need full URLs.
            webView.loadDataWithBaseURL(null, appConfigValues.getContent(), "text/html", "utf-8", null);
        }
    }

    @Override
    public void getUserProtocolFail(String message) {
        // The message is shown as it is; the screen stays open so the user can still tap the
        // button.
        ToastUtils.toastText(message);
    }
}
