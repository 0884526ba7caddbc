/*
 * Binds UserApplyForRedWomanThreeActivity's status image, status text and back button from its
 * layout with ButterKnife. Back-button clicks go to onViewClicked, which posts the refresh event
 * and closes the application screens. unbind() clears target first, then nulls the three fields
 * and detaches the listener, and a second call throws.
 */
package com.norroza.secret_chat.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;

public class UserApplyForRedWomanThreeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private UserApplyForRedWomanThreeActivity target;

    private View btnBackView;

    @UiThread
    public UserApplyForRedWomanThreeActivity_ViewBinding(UserApplyForRedWomanThreeActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserApplyForRedWomanThreeActivity_ViewBinding(final UserApplyForRedWomanThreeActivity target, View source) {
        super(target, source);

        this.target = target;

        target.imgApplyForResWomanStatus = Utils.findRequiredViewAsType(source, R.id.img_apply_for_res_woman_status, "field 'imgApplyForResWomanStatus'", ImageView.class);
        target.tvApplyForResWomanStatus = Utils.findRequiredViewAsType(source, R.id.tv_apply_for_res_woman_status, "field 'tvApplyForResWomanStatus'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", TextView.class);
        btnBackView = view;
        // The debouncing listener drops rapid repeat taps, so one double tap does not make
        // onViewClicked post the refresh event twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        UserApplyForRedWomanThreeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgApplyForResWomanStatus = null;
        target.tvApplyForResWomanStatus = null;
        target.btnBack = null;

        btnBackView.setOnClickListener(null);
        btnBackView = null;

        super.unbind();
    }
}
