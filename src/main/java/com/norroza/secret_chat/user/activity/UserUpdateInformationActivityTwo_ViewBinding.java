/*
 * Connects the activity to its layout: the constructor finds the web view and the open button
 * under a root view, stores them in the activity's fields and routes button clicks to
 * onViewClicked, and unbind undoes all of it. The base-class binding runs first when constructing
 * and last when unbinding.
 */
package com.norroza.secret_chat.user.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;

public class UserUpdateInformationActivityTwo_ViewBinding extends BaseActivity_ViewBinding {
    private UserUpdateInformationActivityTwo target;
    /**
     * Kept so that unbind can still reach the button's listener after the activity's field has
     * been cleared.
     */
    private View view7f0900dd;

    @UiThread
    public UserUpdateInformationActivityTwo_ViewBinding(UserUpdateInformationActivityTwo target) {
        // Uses the window's decor view as the root, so the lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserUpdateInformationActivityTwo_ViewBinding(final UserUpdateInformationActivityTwo target, View source) {
        super(target, source);

        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_open_secret_chat, "field 'btnOpenSecretChat' and method 'onViewClicked'");
        target.btnOpenSecretChat = Utils.castView(view, R.id.btn_open_secret_chat, "field 'btnOpenSecretChat'", TextView.class);
        view7f0900dd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserUpdateInformationActivityTwo target = this.target;
        // target is cleared just below, so a second unbind fails here instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.btnOpenSecretChat = null;

        view7f0900dd.setOnClickListener(null);
        view7f0900dd = null;

        super.unbind();
    }
}
