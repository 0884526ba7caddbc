/*
 * Attaches UserApplyForRedWomanOneActivity's web view and next button from its layout with
 * ButterKnife and forwards next-button clicks to onClick through a debouncing listener. The
 * two-argument constructor does the lookups, and the one-argument form starts them at the window's
 * decor view. unbind() reverses the binding and throws if it is called again.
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

public class UserApplyForRedWomanOneActivity_ViewBinding extends BaseActivity_ViewBinding {
    private UserApplyForRedWomanOneActivity target;

    private View btnNextView;

    @UiThread
    public UserApplyForRedWomanOneActivity_ViewBinding(UserApplyForRedWomanOneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserApplyForRedWomanOneActivity_ViewBinding(final UserApplyForRedWomanOneActivity target, View source) {
        super(target, source);

        this.target = target;

        // Required lookups throw when an id is missing or its view has the wrong type, and the
        // message names the field.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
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
        // The local copy lets the method clear this.target first and still null the activity's
        // fields. A second call then finds null and throws.
        UserApplyForRedWomanOneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.btnNext = null;

        btnNextView.setOnClickListener(null);
        btnNextView = null;

        super.unbind();
    }
}
