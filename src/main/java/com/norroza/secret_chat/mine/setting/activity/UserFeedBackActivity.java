/*
 * Collects feedback text and a contact string and submits both through the presenter. On a submit
 * click, each trimmed field is checked in order, content first and then contact. The first empty
 * field stops the submit with a toast. Otherwise the keyboard is hidden and both trimmed values
 * are sent under the keys content and contact. Success closes the screen and shows the returned
 * message, while failure leaves the form as it is.
 */
package com.norroza.secret_chat.mine.setting.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseMvpActivity;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.mine.setting.contract.UserFeedBackContract;
import com.norroza.secret_chat.mine.setting.presenter.UserFeedBackPresenter;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.Util;

import java.util.HashMap;
import java.util.Map;

/**
 * 意见与反馈
 */

public class UserFeedBackActivity extends BaseMvpActivity<UserFeedBackPresenter>
                                implements UserFeedBackContract.View {

    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.ed_contact)
    EditText edContact;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;


    @Override
    protected void initialize() {
        setTitleText("意见与反馈");
    }

    @OnClick({R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit: {
                // trim makes whitespace-only input count as empty.
                if (TextUtils.isEmpty(edContent.getText().toString().trim())) {
                    ToastUtils.toastText("反馈内容不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(edContact.getText().toString().trim())) {
                    ToastUtils.toastText("联系方式不能为空！");
                    return;
                }
                Util.hideSoftKeyboard(mContext);
                userFeedBack();
            }
                break;
        }
    }

    private void userFeedBack() {
        // No loading popup is shown, so neither callback has one to close.
        Map<String, Object> map = new HashMap<>();
        map.put("content", edContent.getText().toString().trim());
        map.put("contact", edContact.getText().toString().trim());
        mPresenter.postUserFeedBack(map);
    }

    @Override
    public void postUserFeedBackSuccess(String message) {
        // The screen closes only on success.
        finish();
        ToastUtils.toastText(message);
    }

    @Override
    public void postUserFeedBackFail(String message) {
        // Failure only shows the message, so the typed text stays in place for another try.
        ToastUtils.toastText(message);
    }

    @Override
    protected void initInject() {
        // Injects this activity through the activity component so that mPresenter is set.
        DaggerActivityComponent
                .builder()
                .appComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_feed_back;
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
