/*
 * Binds SplashActivity's two views by id. The constructor looks up img_splash and btn_step under
 * the given root, stores them in the activity's fields and routes clicks on both to onViewClicked.
 * unbind undoes all of that and may run only once, because a second call finds target already null
 * and throws.
 */
package com.norroza.secret_chat.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;

public class SplashActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SplashActivity target;

    private View imgSplashView;
    private View btnStepView;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target) {
        // The one-argument form searches from the window's decor view, so the activity's layout
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_splash, "field 'imgSplash' and method 'onViewClicked'");
        target.imgSplash = Utils.castView(view, R.id.img_splash, "field 'imgSplash'", ImageView.class);
        imgSplashView = view;
        // The debouncing listener collapses rapid repeat clicks before forwarding to
        // onViewClicked, which tells the two views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_step, "field 'btnStep' and method 'onViewClicked'");
        target.btnStep = Utils.castView(view, R.id.btn_step, "field 'btnStep'", TextView.class);
        btnStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgSplash = null;
        target.btnStep = null;

        // Removing the listeners means the views no longer hold the activity through these inner
        // listener objects.
        imgSplashView.setOnClickListener(null);
        imgSplashView = null;
        btnStepView.setOnClickListener(null);
        btnStepView = null;

        super.unbind();
    }
}
