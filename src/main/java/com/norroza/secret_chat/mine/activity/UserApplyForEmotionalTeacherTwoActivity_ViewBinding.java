/*
 * Binds the four form EditTexts and the apply button of UserApplyForEmotionalTeacherTwoActivity
 * and sends apply clicks to its onClick, where validation and submission happen. Every lookup is
 * required, so a layout missing any of these ids fails at bind time rather than later in onClick.
 * unbind() nulls the fields and detaches the listener once, and calling it again throws.
 */
package com.norroza.secret_chat.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;

public class UserApplyForEmotionalTeacherTwoActivity_ViewBinding extends BaseActivity_ViewBinding {
    private UserApplyForEmotionalTeacherTwoActivity target;

    private View btnApplyView;

    @UiThread
    public UserApplyForEmotionalTeacherTwoActivity_ViewBinding(UserApplyForEmotionalTeacherTwoActivity target) {
        // The single-argument form starts lookups at the window's decor view, so the activity's
        // content must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserApplyForEmotionalTeacherTwoActivity_ViewBinding(final UserApplyForEmotionalTeacherTwoActivity target, View source) {
        super(target, source);

        this.target = target;

        target.edUserName = Utils.findRequiredViewAsType(source, R.id.ed_user_name, "field 'edUserName'", EditText.class);
        target.edUserMobile = Utils.findRequiredViewAsType(source, R.id.ed_user_mobile, "field 'edUserMobile'", EditText.class);
        target.edUserEmail = Utils.findRequiredViewAsType(source, R.id.ed_user_email, "field 'edUserEmail'", EditText.class);
        target.edUserDetails = Utils.findRequiredViewAsType(source, R.id.ed_user_details, "field 'edUserDetails'", EditText.class);
        // The required-view lookup and the cast are separate steps so that the raw view can be
        // kept and its listener detached in unbind().
        View view = Utils.findRequiredView(source, R.id.btn_apply_for_emotional_teacher, "field 'btnApplyForEmotionalTeacher' and method 'onClick'");
        target.btnApplyForEmotionalTeacher = Utils.castView(view, R.id.btn_apply_for_emotional_teacher, "field 'btnApplyForEmotionalTeacher'", TextView.class);
        btnApplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        UserApplyForEmotionalTeacherTwoActivity target = this.target;
        // Clearing target first means any later unbind call hits this check and throws instead of
        // nulling the fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edUserName = null;
        target.edUserMobile = null;
        target.edUserEmail = null;
        target.edUserDetails = null;
        target.btnApplyForEmotionalTeacher = null;

        btnApplyView.setOnClickListener(null);
        btnApplyView = null;

        super.unbind();
    }
}
