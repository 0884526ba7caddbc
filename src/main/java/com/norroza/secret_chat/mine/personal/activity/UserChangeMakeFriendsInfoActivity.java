/*
 * Screen that edits the user's friends-info text. initialize fills the field from the value stored
 * in UserUtils and keeps a counter label in the form "n/30" up to date as the user types. Save
 * rejects blank input, hides the keyboard, shows a loading popup and sends the trimmed text to the
 * presenter under the key "jiaoyou". The presenter then calls back on success or failure. Success
 * stores the text locally, posts a UserDetailsFlushBean on EventBus and closes the screen. Failure
 * only closes the popup and shows the message, so the user can retry.
 */
package com.norroza.secret_chat.mine.personal.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.norroza.secret_chat.mine.personal.values.UserDetailsFlushBean;
import com.norroza.secret_chat.user.contract.UserUpdateInformationContract;
import com.norroza.secret_chat.user.presenter.UserUpdateInformationPresenter;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.UserUtils;
import com.norroza.secret_chat.utils.Util;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改交友信息
 */
public class UserChangeMakeFriendsInfoActivity extends BaseMvpActivity<UserUpdateInformationPresenter> implements UserUpdateInformationContract.View {

    @BindView(R.id.ed_user_make_friends_info)
    EditText edUserMakeFriendsInfo;
    @BindView(R.id.tv_input_num)
    TextView tvInputNum;
    @BindView(R.id.btn_save)
    TextView btnSave;
    /**
     * Holds the counter text; a new buffer is built on every text change rather than editing the
     * old one.
     */
    private StringBuffer stringBuffer;

    @Override
    protected void initInject() {
        // Builds an activity component from the app component and an ActivityModule for this
        // screen, then injects it; that fills mPresenter, which changeUserSpecialSign needs.
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .build().inject(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_change_make_friends_info;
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
        setTitleText("修改交友信息");
        edUserMakeFriendsInfo.setText(UserUtils.getUserMakeFriendsInfo());
        // The trimmed length is never longer than the text, so the cursor lands at the end, or
        // just before any trailing whitespace.
        edUserMakeFriendsInfo.setSelection(edUserMakeFriendsInfo.getText().toString().trim().length());
        stringBuffer = new StringBuffer();
        // The first counter uses the trimmed length, so a stored value of "hi " shows "2/30".
        stringBuffer.append(edUserMakeFriendsInfo.getText().toString().trim().length());
        stringBuffer.append("/");
        stringBuffer.append(30);
        tvInputNum.setText(stringBuffer.toString());
        edUserMakeFriendsInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Later updates count every character of the current text, spaces included: typing
                // "abc " shows "4/30".
                stringBuffer = new StringBuffer();
                stringBuffer.append(s.length());
                stringBuffer.append("/");
                stringBuffer.append(30);
                tvInputNum.setText(stringBuffer.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.btn_save)
    public void onViewClicked(View view) {
        // btn_save is the only id bound to this handler, so the switch has one case.
        switch (view.getId()) {
            case R.id.btn_save:
                // Input made only of whitespace trims to "" and is rejected like an empty field.
                if (TextUtils.isEmpty(edUserMakeFriendsInfo.getText().toString().trim())) {
                    ToastUtils.toastText("交友信息不能为空！");
                    return;
                }
                Util.hideSoftKeyboard(mContext);
                changeUserSpecialSign();
                break;
        }
    }

    /**
     * 修改交友信息
     */
    private void changeUserSpecialSign() {
        showLoadPop("更新中...");
        Map<String, Object> map = new HashMap<>();
        // The value is sent trimmed, and the same trimmed text is what the success callback saves
        // locally.
        map.put("jiaoyou", edUserMakeFriendsInfo.getText().toString().trim());
        mPresenter.userUpdateInformation(map);
    }

    @Override
    public void userUpdateInformationSuccess(String message) {
        // The popup opened in changeUserSpecialSign is closed on both the success path and the
        // failure path.
        closeLoadPop();
        ToastUtils.toastText(message);
        //记录交友信息
        UserUtils.setUserMakeFriendsInfo(edUserMakeFriendsInfo.getText().toString().trim());
        //EventBus 通知交友信息更新
        EventBus.getDefault().post(new UserDetailsFlushBean(POPConfig.EDIT_USER_MAKE_FRIENDS_INFO));
        // The screen closes only after the local value is saved and the event is posted.
        finish();
    }

    @Override
    public void userUpdateInformationFail(String message) {
        // On failure the typed text and the screen stay as they are.
        closeLoadPop();
        ToastUtils.toastText(message);
    }

}
