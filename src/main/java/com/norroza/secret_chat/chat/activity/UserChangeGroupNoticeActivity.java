/*
 * Shows a group's notice and, when the logged-in user owns the group, lets them edit and save it.
 * The intent supplies the group id, the owner id and the current text, and a text watcher keeps an
 * "n/100" counter in step with the field. Saving trims the text and hands it to the injected
 * presenter. The presenter answers through the success or fail callback, and both close the
 * loading popup. Success also broadcasts the new notice over EventBus and closes the screen.
 */
package com.norroza.secret_chat.chat.activity;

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
import com.norroza.secret_chat.chat.contract.UserChangeGroupNoticeContract;
import com.norroza.secret_chat.chat.presenter.UserChangeGroupNoticePresenter;
import com.norroza.secret_chat.chat.values.FlushGroupValues;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.UserUtils;
import com.norroza.secret_chat.utils.Util;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：修改群公告/群公告
 */
public class UserChangeGroupNoticeActivity extends BaseMvpActivity<UserChangeGroupNoticePresenter> implements UserChangeGroupNoticeContract.View {

    @BindView(R.id.ed_group_notice)
    EditText edGroupNotice;
    @BindView(R.id.tv_input_num)
    TextView tvInputNum;
    @BindView(R.id.btn_save)
    TextView btnSave;

    /**
     * Read from the intent, and 0 when the extra is absent; groupId is sent as the "id" field of
     * the update request.
     */
    private int groupId;
    /**
     * Compared with the logged-in user's id to choose between edit mode and read-only mode.
     */
    private int groupOwnerId;
    private String groupNotice;

    /**
     * Rebuilt on every text change to format the counter label.
     */
    private StringBuffer stringBuffer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_change_group_notice;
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
        if (getIntent() != null) {
            groupId = getIntent().getIntExtra("groupId", 0);
            groupOwnerId = getIntent().getIntExtra("groupOwnerId", 0);
            groupNotice = getIntent().getStringExtra("groupNotice");
            edGroupNotice.setText(groupNotice);
            // Puts the cursor after the existing text so typing continues from its end.
            edGroupNotice.setSelection(groupNotice.length());
        }
        // Only the owner sees the save button. For anyone else it is GONE, so onViewClicked is
        // never reached and the screen only displays the notice.
        if (groupOwnerId == UserUtils.getUserId()) {
            setTitleText("修改群公告");
            btnSave.setVisibility(View.VISIBLE);
        } else {
            setTitleText("群公告");
            btnSave.setVisibility(View.GONE);
        }
        stringBuffer = new StringBuffer();
        // The first counter value uses the trimmed text, so a notice of "  Hi " starts as "2/100".
        stringBuffer.append(edGroupNotice.getText().toString().trim().length());
        stringBuffer.append("/");
        stringBuffer.append(100);
        tvInputNum.setText(stringBuffer.toString());
        edGroupNotice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts s as it stands, spaces included, so typing "Hi " shows "3/100"; the 100
                // is only displayed as the denominator.
                stringBuffer = new StringBuffer();
                stringBuffer.append(s.length());
                stringBuffer.append("/");
                stringBuffer.append(100);
                tvInputNum.setText(stringBuffer.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick({R.id.btn_save})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_save) {
            // Blank or whitespace-only input is refused with a toast, and no request is sent.
            if (TextUtils.isEmpty(edGroupNotice.getText().toString().trim())) {
                ToastUtils.toastText("群公告不能为空！");
                return;
            }
            Util.hideSoftKeyboard(mContext);
            changeUserSpecialSign();
        }
    }

    /**
     * Shows the loading popup, then puts the group id under "id" and the trimmed notice under
     * "notice" for the presenter. The popup stays open until one of the two callbacks below closes
     * it.
     */
    private void changeUserSpecialSign() {
        showLoadPop("更新中...");
        Map<String, Object> map = new HashMap<>();
        map.put("id", groupId);
        map.put("notice", edGroupNotice.getText().toString().trim());
        mPresenter.postChangeGroupNotice(map);
    }

    @Override
    public void postChangeGroupNoticeSuccess(String msg) {
        closeLoadPop();
        ToastUtils.toastText("修改成功");
        // Sends the trimmed notice tagged USER_EDIT_GROUP_NOTICE so subscribers can refresh their
        // copy before this screen finishes.
        EventBus.getDefault().post(new FlushGroupValues(POPConfig.USER_EDIT_GROUP_NOTICE, edGroupNotice.getText().toString().trim()));
        finish();
    }

    @Override
    public void postChangeGroupNoticeFail(String msg) {
        // Leaves the screen open with the edit intact and shows the message the presenter passed
        // in.
        closeLoadPop();
        ToastUtils.toastText(msg);
    }

    @Override
    protected void initInject() {
        // Builds the activity component from the app component and an ActivityModule bound to this
        // activity, then injects it. This is what fills the mPresenter that changeUserSpecialSign
        // calls.
        DaggerActivityComponent.builder().appComponent(getAppComponent()).activityModule(new ActivityModule(this)).build().inject(this);
    }
}
