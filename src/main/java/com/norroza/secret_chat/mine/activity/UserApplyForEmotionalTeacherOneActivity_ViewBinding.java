/*
 * Binds UserApplyForEmotionalTeacherOneActivity's web view and next button from its layout with
 * ButterKnife and sends next-button clicks to the activity's onClick. The second constructor does
 * the work, and the first only supplies the window's decor view as the root. unbind() clears the
 * fields and the listener once, so the activity's views can be released.
 */
package com.norroza.secret_chat.mine.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;

public class UserApplyForEmotionalTeacherOneActivity_ViewBinding extends BaseActivity_ViewBinding {
    private UserApplyForEmotionalTeacherOneActivity target;

    private View btnNextView;

    @UiThread
    public UserApplyForEmotionalTeacherOneActivity_ViewBinding(UserApplyForEmotionalTeacherOneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserApplyForEmotionalTeacherOneActivity_ViewBinding(final UserApplyForEmotionalTeacherOneActivity target, View source) {
        super(target, source);

        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        // This lookup throws if btn_next is missing, and its message names both the field and the
        // click method that depend on it.
        View view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        UserApplyForEmotionalTeacherOneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.btnNext = null;

        // Removing the listener breaks the link from the view back to this binding and its target.
        // A repeated unbind has already thrown on the null target check above.
        btnNextView.setOnClickListener(null);
        btnNextView = null;

        super.unbind();
    }
}
