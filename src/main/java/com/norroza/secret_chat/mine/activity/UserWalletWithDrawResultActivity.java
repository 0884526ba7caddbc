/*
 * Shows the end of a withdrawal and closes the whole wallet flow when the user leaves. The back
 * button tap and the system back action do the same two steps. First they post a
 * UserDetailsFlushBean carrying USER_FLUSH_MINE_DATA through EventBus, so subscribers can reload
 * the user's data. Then they finish every tracked activity that is the wallet center, withdraw,
 * withdraw-password or result screen.
 */
package com.norroza.secret_chat.mine.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity;
import com.norroza.secret_chat.base.BaseApplication;
import com.norroza.secret_chat.base.POPConfig;
import com.norroza.secret_chat.mine.personal.values.UserDetailsFlushBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户钱包提现结果
 *
 */
public class UserWalletWithDrawResultActivity extends BaseActivity {

    @BindView(R.id.img_withdraw_status)
    ImageView imgWithdrawStatus;
    @BindView(R.id.tv_withdraw_status)
    TextView tvWithdrawStatus;
    @BindView(R.id.btn_back)
    TextView btnBack;

    @SuppressLint("WrongConstant")
    @Override
    protected void initialize() {
        setTitleText("提现");
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_back) {
            // Posted before the screens close, so subscribers learn that the balance changed even
            // if the wallet screens are gone.
            EventBus.getDefault().post(new UserDetailsFlushBean(POPConfig.USER_FLUSH_MINE_DATA));

            // Walks the application's activity list and finishes only the four wallet-flow screen
            // types; other open activities are left in place.
            for (Activity activity : BaseApplication.getInstance().getList()) {
                if ((activity instanceof UserWalletCenterActivity) || (activity instanceof UserWalletWithDrawActivity) || (activity instanceof UserWalletWithDrawPayPswActivity) || (activity instanceof UserWalletWithDrawResultActivity)) {
                    activity.finish();
                }
            }
        }
    }

    @Override
    public void onBackPressedSupport() {
        // super runs the default back handling first, then the same refresh-and-close steps as the
        // back button.
        super.onBackPressedSupport();

        EventBus.getDefault().post(new UserDetailsFlushBean(POPConfig.USER_FLUSH_MINE_DATA));

        for (Activity activity : BaseApplication.getInstance().getList()) {
            if ((activity instanceof UserWalletCenterActivity) || (activity instanceof UserWalletWithDrawActivity) || (activity instanceof UserWalletWithDrawPayPswActivity) || (activity instanceof UserWalletWithDrawResultActivity)) {
                activity.finish();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_wallet_withdraw_result;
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
