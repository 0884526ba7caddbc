/*
 * Renames a group. initialize takes groupId and the current groupName from the launching Intent
 * and preloads the edit box with the cursor at the end. Save rejects blank input, hides the
 * keyboard and sends id and the trimmed name through the presenter. On success, a FlushGroupValues
 * event with the new name is posted on the default EventBus and the activity finishes. On failure,
 * only the popup closes and the message is shown.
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
import com.norroza.secret_chat.chat.contract.UserChangeGroupNameContract;
import com.norroza.secret_chat.chat.presenter.UserChangeGroupNamePresenter;
import com.norroza.secret_chat.chat.values.FlushGroupValues;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.Util;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UserChangeGroupNameActivity extends BaseMvpActivity<UserChangeGroupNamePresenter> implements UserChangeGroupNameContract.View {

    @BindView(R.id.ed_group_name)
    EditText edGroupName;
    @BindView(R.id.img_clear)
    ImageView imgClear;
    @BindView(R.id.btn_save)
    TextView btnSave;
    /**
     * Defaults to 0 when the Intent lacks a groupId extra; it is sent as the "id" field.
     */
    private int groupId;
    private String groupName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_change_group_name;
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
        setTitleText("修改群名称");
        if(null != getIntent()){
            groupId = getIntent().getIntExtra("groupId",0);
            groupName = getIntent().getStringExtra("groupName");
            edGroupName.setText(groupName);
            // Puts the cursor after the last character; for example, "Team" gives selection 4.
            edGroupName.setSelection(groupName.length());
        }
    }

    @Override
    protected void initInject() {
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @OnClick({R.id.btn_save, R.id.img_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // Whitespace-only input trims to an empty string and is rejected before any
                // request is made.
                if(TextUtils.isEmpty(edGroupName.getText().toString().trim())){
                    ToastUtils.toastText("群名称不能为空！");
                    return;
                }
                Util.hideSoftKeyboard(mContext);
                changeGroupName();
                break;
            case R.id.img_clear:
                edGroupName.setText("");
                break;
        }
    }

    private void changeGroupName(){
        // This popup is closed by whichever presenter callback runs.
        showLoadPop("更新中...");
        Map<String,Object> map = new HashMap<>();
        map.put("id",groupId);
        // The trimmed text is sent, so "  Team " is stored as "Team".
        map.put("name",edGroupName.getText().toString().trim());
        mPresenter.postChangeGroupName(map);
    }

    @Override
    public void postChangeGroupNameSuccess(String msg) {
        closeLoadPop();
        ToastUtils.toastText("修改成功");
        // The event tagged USER_EDIT_GROUP_NAME carries the same trimmed text read from the field.
        // It is posted before finish, while the view is still bound.
        EventBus.getDefault().post(new FlushGroupValues(POPConfig.USER_EDIT_GROUP_NAME, edGroupName.getText().toString().trim()));
        finish();
    }

    @Override
    public void postChangeGroupNameFail(String msg) {
        // The screen stays open with the input unchanged, so saving can be retried.
        closeLoadPop();
        ToastUtils.toastText(msg);
    }
}
