/*
 * Edits the alias a user keeps for a friend. initialize reads the friend's userId and current
 * aliasName from the launching Intent and loads the alias into the edit box with the cursor at the
 * end. Save rejects blank input, hides the keyboard and sends user_id and the trimmed name through
 * the presenter. On success, a FlushFriendValues event carrying the new alias is posted on the
 * default EventBus and the screen closes. On failure, the screen stays open with the server
 * message.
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
import com.norroza.secret_chat.chat.contract.UserChangeFriendAliasNameContract;
import com.norroza.secret_chat.chat.presenter.UserChangeFriendAliasNamePresenter;
import com.norroza.secret_chat.chat.values.FlushFriendValues;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.Util;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UserChangeAliasNameActivity extends BaseMvpActivity<UserChangeFriendAliasNamePresenter> implements UserChangeFriendAliasNameContract.View {

    @BindView(R.id.ed_user_alias_name)
    EditText edUserAliasName;
    @BindView(R.id.img_clear)
    ImageView imgClear;
    @BindView(R.id.btn_save)
    TextView btnSave;

    /**
     * Defaults to 0 when the Intent has no userId extra.
     */
    private int userId;
    private String aliasName;

    @Override
    protected void initialize() {
        setTitleText("修改昵称");
        if(null != getIntent()){
            userId = getIntent().getIntExtra("userId",0);
            aliasName = getIntent().getStringExtra("aliasName");
            edUserAliasName.setText(aliasName);
            // Puts the cursor after the last character; for example, alias "Tom" places the
            // selection at 3.
            edUserAliasName.setSelection(aliasName.length());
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_change_alias_name;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.bgColor_white;
    }

    @Override
    protected boolean isShowStatusBar() {
        return true;
    }

    @OnClick({R.id.btn_save, R.id.img_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // Whitespace-only input counts as empty: "   " trims to "" and is rejected without
                // any request.
                if(TextUtils.isEmpty(edUserAliasName.getText().toString().trim())){
                    ToastUtils.toastText("备注名不能为空！");
                    return;
                }
                Util.hideSoftKeyboard(mContext);
                changeUserNickName();
                break;
            case R.id.img_clear:
                edUserAliasName.setText("");
                break;
        }
    }

    private void changeUserNickName() {
        // The popup stays up until one of the two presenter callbacks closes it.
        showLoadPop("更新中...");
        Map<String,Object> map = new HashMap<>();
        map.put("user_id",userId);
        // The same trimmed text is sent and later broadcast; for example, "  Tom " is sent as
        // "Tom".
        map.put("name",edUserAliasName.getText().toString().trim());
        mPresenter.postChangeFriendAliasName(map);

    }

    @Override
    public void postChangeFriendAliasNameSuccess(String msg) {
        closeLoadPop();
        ToastUtils.toastText("修改成功");
        // The field is read again here and tagged with USER_EDIT_FRIEND_ALIAS. This happens before
        // finish, while the view is still bound.
        EventBus.getDefault().post(new FlushFriendValues(POPConfig.USER_EDIT_FRIEND_ALIAS, edUserAliasName.getText().toString().trim()));
        finish();
    }

    @Override
    public void postChangeFriendAliasNameFail(String msg) {
        // The typed text is kept, so the user can press save again.
        closeLoadPop();
        ToastUtils.toastText(msg);
    }
}
