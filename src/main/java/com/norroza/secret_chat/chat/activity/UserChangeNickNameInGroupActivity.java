/*
 * Edits the user's nickname inside one group. The intent gives the group id and the current name,
 * which fills the field with the cursor at its end, and a clear icon empties the field. Saving
 * rejects blank input, trims the text and sends it through the injected presenter. Either callback
 * closes the loading popup, and success also broadcasts the new name over EventBus and closes the
 * screen.
 */
package com.norroza.secret_chat.chat.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseMvpActivity;
import com.norroza.secret_chat.base.POPConfig;
import com.norroza.secret_chat.chat.contract.UserChangeNickNameInGroupContract;
import com.norroza.secret_chat.chat.presenter.UserChangeNickNameInGroupPresenter;
import com.norroza.secret_chat.chat.values.FlushGroupValues;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.Util;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：修改群内昵称
 */
public class UserChangeNickNameInGroupActivity extends BaseMvpActivity<UserChangeNickNameInGroupPresenter> implements UserChangeNickNameInGroupContract.View {

    @BindView(R.id.ed_user_nick_name_in_group)
    EditText edUserNickNameInGroup;
    @BindView(R.id.img_clear)
    ImageView imgClear;
    @BindView(R.id.btn_save)
    TextView btnSave;

    /**
     * Sent as "group_id", and 0 when the extra is absent.
     */
    private int groupId;
    private String userNickNameInGroup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_change_nick_name_in_group;
    }

    @Override
    protected boolean isShowStatusBar() {
        return true;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.bgColor_white;
    }

    @Override
    protected void initialize() {
        setTitleText("修改群內昵称");
        if (getIntent() != null) {
            groupId = getIntent().getIntExtra("groupId", 0);
            userNickNameInGroup = getIntent().getStringExtra("userNickNameInGroup");
            edUserNickNameInGroup.setText(userNickNameInGroup);
            // Places the cursor after the current name.
            edUserNickNameInGroup.setSelection(userNickNameInGroup.length());
        }

    }

    @OnClick({R.id.img_clear, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_clear:
                // Clearing only empties the field; a save right afterwards is then stopped by the
                // blank check.
                edUserNickNameInGroup.setText("");
                break;
            case R.id.btn_save:
                // Whitespace-only names are rejected the same way as empty ones.
                if (TextUtils.isEmpty(edUserNickNameInGroup.getText().toString().trim())) {
                    ToastUtils.toastText("群内昵称不能为空！");
                    return;
                }
                Util.hideSoftKeyboard(mContext);
                changeUserNickName();
                break;
            default:
        }
    }

    /**
     * Opens the loading popup, then sends "group_id" and the trimmed "name"; for example, "  Ann "
     * goes out as "Ann".
     */
    private void changeUserNickName() {
        showLoadPop("更新中...");
        Map<String, Object> map = new HashMap<>();
        map.put("group_id", groupId);
        map.put("name", edUserNickNameInGroup.getText().toString().trim());
        mPresenter.postChangeNickNameInGroup(map);
    }

    @Override
    public void postChangeNickNameInGroupSuccess(String msg) {
        closeLoadPop();
        ToastUtils.toastText("修改成功");
        // Subscribers receive the trimmed name tagged USER_EDIT_NICKNAME_IN_GROUP, and then the
        // screen closes.
        EventBus.getDefault().post(new FlushGroupValues(POPConfig.USER_EDIT_NICKNAME_IN_GROUP, edUserNickNameInGroup.getText().toString().trim()));
        finish();
    }

    @Override
    public void postChangeNickNameInGroupFail(String msg) {
        // The popup closes and the typed name stays in place, so the user can retry.
        closeLoadPop();
        ToastUtils.toastText(msg);
    }

    @Override
    protected void initInject() {
        // Builds and injects the activity component, which sets mPresenter before
        // changeUserNickName uses it.
        DaggerActivityComponent.builder().appComponent(getAppComponent()).activityModule(new ActivityModule(this)).build().inject(this);
    }
}
