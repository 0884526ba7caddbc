/*
 * ButterKnife view binding for the step-two activity. The constructor looks up each required view
 * in the given root, assigns it to the activity's fields and attaches click listeners that forward
 * to onViewClicked. It keeps its own references to most of the clickable views so that unbind can
 * detach their listeners. unbind clears the activity's fields and may run only once per binding.
 */
package com.norroza.secret_chat.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;

public class UserApplyForRedWomanTwoActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the binding as already
     * released, and a second unbind then throws.
     */
    private UserApplyForRedWomanTwoActivity target;

    /**
     * Clickable views kept so unbind can remove their listeners after the activity's fields have
     * been nulled.
     */
    private View viewLayoutWx;
    private View viewLayoutAlipay;
    private View viewLayoutWalletBalance;
    private View viewBtnDetails;
    private View viewBtnConfirmOpen;

    @UiThread
    public UserApplyForRedWomanTwoActivity_ViewBinding(UserApplyForRedWomanTwoActivity target) {
        // With only an activity, views are looked up under its window's decor view, so they are
        // found only if the layout has already been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserApplyForRedWomanTwoActivity_ViewBinding(final UserApplyForRedWomanTwoActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field if the id is
        // missing from the layout or has a different type, so a layout change breaks at binding
        // time rather than later.
        target.layoutApplyForRedWomanTop = Utils.findRequiredViewAsType(source, R.id.layout_apply_for_red_woman_top, "field 'layoutApplyForRedWomanTop'", RelativeLayout.class);
        // DebouncingOnClickListener drops clicks that arrive in the same quick burst, so a double
        // tap on the banner opens step one only once.
        target.layoutApplyForRedWomanTop.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAuthenticationCost = Utils.findRequiredViewAsType(source, R.id.tv_authentication_cost, "field 'tvAuthenticationCost'", TextView.class);
        target.imgPayWx = Utils.findRequiredViewAsType(source, R.id.img_pay_wx, "field 'imgPayWx'", ImageView.class);
        // Each clickable view is first found as a plain View so the same reference can be cast for
        // the field, kept for unbind and given a listener.
        View view;
        // The description names both the field and the method, so the error for a missing view
        // lists everything that depends on it.
        view = Utils.findRequiredView(source, R.id.layout_wx, "field 'layoutWx' and method 'onViewClicked'");
        target.layoutWx = Utils.castView(view, R.id.layout_wx, "field 'layoutWx'", LinearLayout.class);
        viewLayoutWx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgPayAlipay = Utils.findRequiredViewAsType(source, R.id.img_pay_alipay, "field 'imgPayAlipay'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_alipay, "field 'layoutAlipay' and method 'onViewClicked'");
        target.layoutAlipay = Utils.castView(view, R.id.layout_alipay, "field 'layoutAlipay'", LinearLayout.class);
        viewLayoutAlipay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgPayWalletBalance = Utils.findRequiredViewAsType(source, R.id.img_pay_wallet_balance, "field 'imgPayWalletBalance'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_wallet_balance, "field 'layoutWalletBalance' and method 'onViewClicked'");
        target.layoutWalletBalance = Utils.castView(view, R.id.layout_wallet_balance, "field 'layoutWalletBalance'", LinearLayout.class);
        viewLayoutWalletBalance = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_details, "field 'btnDetails' and method 'onViewClicked'");
        target.btnDetails = Utils.castView(view, R.id.btn_details, "field 'btnDetails'", TextView.class);
        viewBtnDetails = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The confirm button shares onViewClicked with the other rows, and that method's switch on
        // the view id tells them apart.
        view = Utils.findRequiredView(source, R.id.btn_confirm_open, "field 'btnConfirmOpen' and method 'onViewClicked'");
        target.btnConfirmOpen = Utils.castView(view, R.id.btn_confirm_open, "field 'btnConfirmOpen'", TextView.class);
        viewBtnConfirmOpen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied and cleared first, so a repeated call fails with IllegalStateException
        // instead of clearing the fields twice.
        UserApplyForRedWomanTwoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this point the activity's view fields are null, and code that reaches them after
        // unbind gets a NullPointerException.
        target.layoutApplyForRedWomanTop = null;
        target.tvAuthenticationCost = null;
        target.imgPayWx = null;
        target.layoutWx = null;
        target.imgPayAlipay = null;
        target.layoutAlipay = null;
        target.imgPayWalletBalance = null;
        target.layoutWalletBalance = null;
        target.btnDetails = null;
        target.btnConfirmOpen = null;

        // The anonymous listeners hold the activity, so removing them stops the views from keeping
        // it reachable.
        viewLayoutWx.setOnClickListener(null);
        viewLayoutWx = null;
        viewLayoutAlipay.setOnClickListener(null);
        viewLayoutAlipay = null;
        viewLayoutWalletBalance.setOnClickListener(null);
        viewLayoutWalletBalance = null;
        viewBtnDetails.setOnClickListener(null);
        viewBtnDetails = null;
        viewBtnConfirmOpen.setOnClickListener(null);
        viewBtnConfirmOpen = null;

        // The base binding is released last, after this class has cleared its own fields and
        // listeners.
        super.unbind();
    }
}
