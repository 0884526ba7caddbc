package com.norroza.secret_chat.mine.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseApplication;
import com.norroza.secret_chat.base.BaseMvpActivity;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.home.MainActivity;
import com.norroza.secret_chat.mine.setting.contract.SettingContract;
import com.norroza.secret_chat.mine.setting.presenter.SettingPresenter;
import com.norroza.secret_chat.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置: started from MineFragment's settings icon. Each row opens one of the setting screens;
 * 退出登录 marks the user offline (updateUserStatus({online:0})), clears the stored account
 * whatever the answer, closes every screen and starts MainActivity again, as the account
 * deletion screen does.
 */
public class SettingActivity extends BaseMvpActivity<SettingPresenter> implements SettingContract.View {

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
        return R.layout.activity_setting;
    }

    @Override
    protected void initialize() {
        setTitleText("设置");
    }

    @OnClick({R.id.layout_change_login_psw, R.id.layout_change_pay_psw, R.id.layout_change_bind_mobile,
            R.id.layout_black_list, R.id.layout_feed_back, R.id.layout_about_us, R.id.layout_delete_account,
            R.id.btn_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_change_login_psw:
                startActivity(new Intent(mContext, UserChangeLoginPswActivity.class));
                break;
            case R.id.layout_change_pay_psw:
                startActivity(new Intent(mContext, UserChangePayPswActivity.class));
                break;
            case R.id.layout_change_bind_mobile:
                startActivity(new Intent(mContext, UserChangeBindMobileActivity.class));
                break;
            case R.id.layout_black_list:
                startActivity(new Intent(mContext, UserBlackListActivity.class));
                break;
            case R.id.layout_feed_back:
                startActivity(new Intent(mContext, UserFeedBackActivity.class));
                break;
            case R.id.layout_about_us:
                startActivity(new Intent(mContext, AboutUsActivity.class));
                break;
            case R.id.layout_delete_account:
                startActivity(new Intent(mContext, UserDeleteAccountActivity.class));
                break;
            case R.id.btn_logout:
                showLoadPop("退出中...");
                Map<String, Object> map = new HashMap<>();
                map.put("online", 0);
                mPresenter.updateUserStatus(map);
                break;
            default:
                break;
        }
    }

    private void logout() {
        closeLoadPop();
        UserUtils.logout();
        for (Activity activity : BaseApplication.getInstance().getList()) {
            activity.finish();
        }
        startActivity(new Intent(mContext, MainActivity.class));
    }

    @Override
    public void updateUserStatusSuccess(String msg) {
        logout();
    }

    @Override
    public void updateUserStatusFail(String msg) {
        logout();
    }
}
