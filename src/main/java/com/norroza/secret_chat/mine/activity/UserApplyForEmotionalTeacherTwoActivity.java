/*
 * Collects a name, mobile number, email and details, checks them when the apply button is tapped,
 * and submits them as a map through the injected presenter. Dagger fills mPresenter in initInject,
 * and ButterKnife fills the EditText fields and routes the button to onClick. The presenter
 * answers through the contract callbacks: success broadcasts a refresh event and closes both step
 * screens, while failure only shows the message.
 */
package com.norroza.secret_chat.mine.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseApplication;
import com.norroza.secret_chat.base.BaseMvpActivity;
import com.norroza.secret_chat.base.POPConfig;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.mine.contract.UserApplyForEmotionalTeacherContract;
import com.norroza.secret_chat.mine.personal.values.UserDetailsFlushBean;
import com.norroza.secret_chat.mine.presenter.UserApplyForEmotionalTeacherPresenter;
import com.norroza.secret_chat.utils.TextUtil;
import com.norroza.secret_chat.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请情感导师
 */
public class UserApplyForEmotionalTeacherTwoActivity extends BaseMvpActivity<UserApplyForEmotionalTeacherPresenter> implements UserApplyForEmotionalTeacherContract.View
{

    @BindView(R.id.ed_user_name)
    EditText edUserName;
    @BindView(R.id.ed_user_mobile)
    EditText edUserMobile;
    @BindView(R.id.ed_user_email)
    EditText edUserEmail;
    /**
     * 	详细资料:
     */
    @BindView(R.id.ed_user_details)
    EditText edUserDetails;
    @BindView(R.id.btn_apply_for_emotional_teacher)
    TextView btnApplyForEmotionalTeacher;
    @SuppressLint("WrongConstant")
    @Override
    protected void initialize ()
    {
        setTitleText("申请情感导师");
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.btn_apply_for_emotional_teacher})
    public void onClick(View v) {
        // The switch on the view id lets one handler serve several buttons. Only the apply button
        // is wired here, and any other id does nothing.
        switch (v.getId()) {
            case R.id.btn_apply_for_emotional_teacher:
                //申请情感导师
                if (TextUtils.isEmpty(edUserName.getText().toString().trim())) {
                    ToastUtils.toastText("姓名不能为空！");
                return;
            }
                if (!TextUtil.isMobile(edUserMobile.getText().toString().trim())) {
                    ToastUtils.toastText("手机号码格式不正确！");
                    return;
                }
                if (!TextUtil.emailFormat(edUserEmail.getText().toString().trim())) {
                    ToastUtils.toastText("电子邮箱格式不正确！");
                    return;
                }
                if (TextUtils.isEmpty(edUserDetails.getText().toString().trim())) {
                    ToastUtils.toastText("详细资料不能为空！");
                    return;
                }
                userApplyForEmotionalTeacher();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the request body with the keys name, phone, email and content. Each field is read and
     * trimmed again, so the values match what validation saw. This needs mPresenter to have been
     * set in initInject.
     */
    private void userApplyForEmotionalTeacher() {
        Map<String, Object> map = new HashMap<>();
        map.put("name", edUserName.getText().toString().trim());
        map.put("phone", edUserMobile.getText().toString().trim());
        map.put("email", edUserEmail.getText().toString().trim());
        map.put("content", edUserDetails.getText().toString().trim());
        mPresenter.userApplyForEmotionalTeacher(map);
    }

    /**
     * 申请情感导师成功
     *
     */
    @Override
    public void userApplyForEmotionalTeacherSuccess(String msg) {
        // Shows the message passed in, then posts the USER_APPLY_FOR_EMOTIONAL_TEACHER flush event
        // on the default EventBus so subscribers can refresh user details.
        ToastUtils.toastText(msg);
        EventBus.getDefault().post(new UserDetailsFlushBean(POPConfig.USER_APPLY_FOR_EMOTIONAL_TEACHER));
        // Finishes every step-one and step-two application activity in the application's activity
        // list, this one included, which takes the user out of the whole flow.
        for (Activity activity : BaseApplication.getInstance().getList()) {
            if (activity instanceof UserApplyForEmotionalTeacherTwoActivity || activity instanceof UserApplyForEmotionalTeacherOneActivity) {
                activity.finish();
            }
        }
    }
    /**
     * 申请情感导师失败
     *
     */
    @Override
    public void userApplyForEmotionalTeacherFail(String msg) {
        // The fields keep what was typed, so the user can correct them and tap apply again.
        ToastUtils.toastText(msg);
    }
    @Override
    protected void initInject ()
    {
        // Builds an activity component from the app component and an ActivityModule for this
        // activity, then injects this activity, which is how mPresenter gets set.
        DaggerActivityComponent
                .builder()
                .appComponent( getAppComponent() )
                .activityModule( new ActivityModule(this) )
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId ()
    {
        return R.layout.activity_user_apply_for_emotional_teacher_two;
    }

    @Override
    protected int getStatusBarColor ()
    {
        return R.color.bgColor_white;
    }

    @Override
    protected boolean isShowStatusBar ()
    {
        return true;
    }
}
