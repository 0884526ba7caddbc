/*
 * Status screen of the red-woman application flow; it works without a presenter. Leaving it, by
 * the back button or the system back action, posts a USER_FLUSH_MINE_DATA event on the default
 * EventBus. It then finishes every step-one, step-two and step-three activity found in the
 * application's activity list.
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
 * 申请红娘
 */

public class UserApplyForRedWomanThreeActivity extends BaseActivity {



    @BindView(R.id.img_apply_for_res_woman_status)
    ImageView imgApplyForResWomanStatus;
    @BindView(R.id.tv_apply_for_res_woman_status)
    TextView tvApplyForResWomanStatus;
    @BindView(R.id.btn_back)
    TextView btnBack;

    @SuppressLint("WrongConstant")
    @Override
    protected void initialize() {
        setTitleText("申请红娘");
    }


    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
        // Only btn_back is handled, and the switch has no default branch, so other ids are
        // ignored.
        switch (view.getId()) {
            case R.id.btn_back:
                EventBus.getDefault().post(new UserDetailsFlushBean(POPConfig.USER_FLUSH_MINE_DATA));
                for (Activity activity : BaseApplication.getInstance().getList()) {
                    if (activity instanceof UserApplyForRedWomanOneActivity || activity instanceof UserApplyForRedWomanTwoActivity || activity instanceof UserApplyForRedWomanThreeActivity) {
                        activity.finish();
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressedSupport() {
        // The base back handling runs before the event is posted and the loop runs. The broadcast
        // and the closing therefore still happen after the base call has acted on this screen.
        super.onBackPressedSupport();
        EventBus.getDefault().post(new UserDetailsFlushBean(POPConfig.USER_FLUSH_MINE_DATA));
        // This is the same closing loop as the back button's, so both ways out close the same set
        // of screens.
        for (Activity activity : BaseApplication.getInstance().getList()) {
            if (activity instanceof UserApplyForRedWomanOneActivity || activity instanceof UserApplyForRedWomanTwoActivity || activity instanceof UserApplyForRedWomanThreeActivity) {
                activity.finish();
            }
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_apply_for_red_woman_three;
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
