/*
 * Connects RedWomanCommissionRuleActivity's fields to its layout with ButterKnife. The constructor
 * finds the web view and back button under the given root view and routes back-button clicks to
 * onViewClicked, and unbind() undoes all of this. Binding needs the layout already set, and unbind
 * may be called only once because a second call throws.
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

public class RedWomanCommissionRuleActivity_ViewBinding extends BaseActivity_ViewBinding {
    private RedWomanCommissionRuleActivity target;

    private View btnBackView;

    @UiThread
    public RedWomanCommissionRuleActivity_ViewBinding(RedWomanCommissionRuleActivity target) {
        // With no explicit root, lookups start from the window's decor view, so the activity's
        // content view must already be in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RedWomanCommissionRuleActivity_ViewBinding(final RedWomanCommissionRuleActivity target, View source) {
        super(target, source);

        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        View view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", TextView.class);
        btnBackView = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a double
        // tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        RedWomanCommissionRuleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.btnBack = null;

        btnBackView.setOnClickListener(null);
        btnBackView = null;

        super.unbind();
    }
}
