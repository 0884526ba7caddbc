/*
 * Shows the outcome of a certification from two intent extras. "status" chooses the icon, text and
 * button label, and "from" chooses the title and, after a failure, which form to reopen. A status
 * other than 1, 2 or 3, including the default -1, leaves the views as the layout sets them; an
 * unmatched "from" sets no title. The button reopens the matching form on failure; otherwise it,
 * like the system back action, finishes every activity of the certification flow found in
 * BaseApplication's activity list.
 */
package com.norroza.secret_chat.mine.personal.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity;
import com.norroza.secret_chat.base.BaseApplication;
import com.norroza.secret_chat.mine.activity.UserApplyForEmotionalTeacherOneActivity;
import com.norroza.secret_chat.mine.activity.UserApplyForEmotionalTeacherTwoActivity;

/**
 *     @desc: 认证结果
 */
public class UserCertificationResultActivity extends BaseActivity {
    @BindView(R.id.img_certification_status)
    ImageView imgCertificationStatus;
    @BindView(R.id.tv_certification_status)
    TextView tvCertificationStatus;
    @BindView(R.id.btn_back)
    TextView btnBack;
    /**
     * Stays at -1 when the intent has no "status" extra, and then no case of the switch below
     * matches.
     */
    private int status;   // 1:审核中 2：认证成功 3：认证失败
    /**
     * Drives both the title here and the choice of form reopened after a failure.
     */
    private String from;  // single:单身认证 car:车辆认证 house:房产认证 education:学历认证 emotional_teacher:情感导师认证
    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_certification_result;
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
    @SuppressLint("WrongConstant")
    protected void initialize() {
        if (getIntent() != null){
            status = getIntent().getIntExtra("status",-1);
            from = getIntent().getStringExtra("from");
        }
        if (TextUtils.equals(from,"single")){
            setTitleText("单身认证");
        } else if (TextUtils.equals(from,"car")){
            setTitleText("车辆认证");
        } else if (TextUtils.equals(from,"house")){
            setTitleText("房产认证");
        } else if (TextUtils.equals(from,"education")){
            setTitleText("学历认证");
        } else if (TextUtils.equals(from,"emotional_teacher")){
            setTitleText("情感导师认证");
        }
        // Only status 3 changes the button label to "重新提交", which matches the retry branch in
        // onViewClicked.
        switch (status){
            case 1:
                imgCertificationStatus.setImageResource(R.mipmap.icon_certification_ing);
                tvCertificationStatus.setText("审核中");
                btnBack.setText("返回");
                break;
            case 2:
                imgCertificationStatus.setImageResource(R.mipmap.icon_certification_success);
                tvCertificationStatus.setText("认证成功");
                btnBack.setText("返回");
                break;
            case 3:
                imgCertificationStatus.setImageResource(R.mipmap.icon_certification_fail);
                tvCertificationStatus.setText("认证失败");
                btnBack.setText("重新提交");
                break;
        }
    }

    @OnClick({R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
               // On failure, "from" picks the form to reopen; "emotional_teacher" goes back to
               // step one of that flow. If nothing matches, no form starts but this screen still
               // finishes.
               if (status == 3){
                   if (TextUtils.equals(from,"single")){
                       startActivity(new Intent(mContext, UserSingleCertificationActivity.class));
                   } else if (TextUtils.equals(from,"car")){
                       startActivity(new Intent(mContext, UserCertificationCarActivity.class));
                   } else if (TextUtils.equals(from,"house")){
                       startActivity(new Intent(mContext, UserCertificationHouseActivity.class));
                   } else if (TextUtils.equals(from,"education")){
                       startActivity(new Intent(mContext, UserCertificationEducationActivity.class));
                   } else if (TextUtils.equals(from,"emotional_teacher")){
                       startActivity(new Intent(mContext, UserApplyForEmotionalTeacherOneActivity.class));
                   }
                   finish();
               } else {
                   // Walks BaseApplication's activity list and finishes every screen of the
                   // certification flow, including this one and the real-name screen, so the user
                   // leaves the whole flow at once.
                   for (Activity activity : BaseApplication.getInstance().getList()) {
                       if (activity instanceof UserCertificationRealNameActivity ||
                               activity instanceof UserCertificationResultActivity ||
                               activity instanceof UserSingleCertificationActivity ||
                               activity instanceof UserCertificationCarActivity ||
                               activity instanceof UserCertificationHouseActivity ||
                               activity instanceof UserCertificationEducationActivity ||
                               activity instanceof UserApplyForEmotionalTeacherOneActivity ||
                               activity instanceof UserApplyForEmotionalTeacherTwoActivity) {
                           activity.finish();
                       }
                   }
               }
                break;
        }
    }

    @Override
    public void onBackPressedSupport() {
        // The parent handles back first; the loop then closes the rest of the flow, so back does
        // the same as the button for a non-failure status.
        super.onBackPressedSupport();
        for (Activity activity : BaseApplication.getInstance().getList()) {
            if (activity instanceof UserCertificationRealNameActivity ||
                    activity instanceof UserCertificationResultActivity ||
                    activity instanceof UserSingleCertificationActivity ||
                    activity instanceof UserCertificationCarActivity ||
                    activity instanceof UserCertificationHouseActivity ||
                    activity instanceof UserCertificationEducationActivity ||
                    activity instanceof UserApplyForEmotionalTeacherOneActivity ||
                    activity instanceof UserApplyForEmotionalTeacherTwoActivity) {
                activity.finish();
            }
        }
    }
}
