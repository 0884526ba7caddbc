/*
 * Screen for editing the user's nickname. initialize fills the field from the stored nickname, but
 * only when one exists. The clear icon empties the field without saving. Save rejects blank input,
 * hides the keyboard, shows a loading popup and sends the trimmed text to the presenter under the
 * key "name". On success the callback stores the nickname, posts a UserDetailsFlushBean with code
 * 7001 and closes the screen. On failure it only closes the popup and shows the message.
 */
package com.norroza.secret_chat.mine.personal.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseMvpActivity;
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
 * 修改昵称界面
 */
public class UserChangeNickNameActivity extends BaseMvpActivity<UserUpdateInformationPresenter> implements UserUpdateInformationContract.View {

    @BindView(R.id.ed_user_nick_name)
    EditText edUserNickName;
    @BindView(R.id.img_clear)
    ImageView imgClear;
    @BindView(R.id.btn_save)
    TextView btnSave;

    @Override
    protected void initInject() {
        // Builds the Dagger component for this activity and injects it, which fills mPresenter
        // before changeUserNickName can use it.
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_change_nick_name;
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
        setTitleText("修改昵称");
        // An empty or missing stored nickname leaves the field at its layout default and skips
        // setSelection.
        if (!TextUtils.isEmpty(UserUtils.getUserNickName())) {
            edUserNickName.setText(UserUtils.getUserNickName());
            // The selection uses the same untrimmed stored value that was just set, so the cursor
            // goes to the very end.
            edUserNickName.setSelection(UserUtils.getUserNickName().length());
        }
    }

    @OnClick({R.id.img_clear, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_clear://清除
                // Clearing only changes the field; nothing is sent until save is pressed.
                edUserNickName.setText("");
                break;
            case R.id.btn_save://保存
                // A nickname made only of spaces trims to "" and is rejected.
                if (TextUtils.isEmpty(edUserNickName.getText().toString().trim())) {
                    ToastUtils.toastText("昵称不能为空！");
                    return;
                }
                Util.hideSoftKeyboard(mContext);
                changeUserNickName();
                break;
        }
    }

    /**
     * 修改用户昵称
     */
    private void changeUserNickName() {
        showLoadPop("更新中...");
        Map<String, Object> map = new HashMap<>();
        // The value is trimmed here, and the same trimmed text is what the success callback saves
        // locally.
        map.put("name", edUserNickName.getText().toString().trim());
        mPresenter.userUpdateInformation(map);
    }

    @Override
    public void userUpdateInformationSuccess(String message) {
        // Closes the popup opened in changeUserNickName before reporting the result.
        closeLoadPop();
        ToastUtils.toastText(message);
        //记住当前用户昵称
        UserUtils.setUserNickName(edUserNickName.getText().toString().trim());
        //EventBus 通知昵称更新
        EventBus.getDefault().post(new UserDetailsFlushBean(7001));
        // The screen closes only after the nickname is stored and the event is posted.
        finish();
    }

    @Override
    public void userUpdateInformationFail(String message) {
        // On failure the typed nickname stays in the field so the user can try again.
        closeLoadPop();
        ToastUtils.toastText(message);
    }
}
