/*
 * Binds the views of the matchmaker purchase screen for ButterKnife. The constructor looks up each
 * annotated view by id in the source view, assigns it to the activity's field, and attaches a
 * debouncing click listener to the four clickable ids. Each listener forwards to onViewClicked.
 * The clickable views are also kept in this object. unbind clears the activity's fields, removes
 * those listeners and drops the stored views, and a second unbind throws. The base class binds and
 * unbinds the fields it declares, before and after this class's own work.
 */
package com.norroza.secret_chat.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;

public class UserBuyRedWomanServiceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserBuyRedWomanServiceActivity target;

  private View layoutWxView;
  private View layoutAlipayView;
  private View layoutWalletBalanceView;
  private View btnConfirmOpenView;

  @UiThread
  public UserBuyRedWomanServiceActivity_ViewBinding(UserBuyRedWomanServiceActivity target) {
    // Without an explicit source, the window's decor view is searched, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserBuyRedWomanServiceActivity_ViewBinding(final UserBuyRedWomanServiceActivity target,
      View source) {
    // The base class binds its own views first, so the subclass fields are set afterwards.
    super(target, source);

    this.target = target;

    // Each lookup throws when the id is missing from the layout or the view has another type. The
    // quoted text names the field in that error.
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvServiceContent = Utils.findRequiredViewAsType(source, R.id.tv_service_content, "field 'tvServiceContent'", TextView.class);
    target.tvServiceTimes = Utils.findRequiredViewAsType(source, R.id.tv_service_times, "field 'tvServiceTimes'", TextView.class);
    target.tvServiceTimeLength = Utils.findRequiredViewAsType(source, R.id.tv_service_time_length, "field 'tvServiceTimeLength'", TextView.class);
    target.imgPayWx = Utils.findRequiredViewAsType(source, R.id.img_pay_wx, "field 'imgPayWx'", ImageView.class);
    // One local is reused for every clickable view before it is cast and stored.
    View view;
    view = Utils.findRequiredView(source, R.id.layout_wx, "field 'layoutWx' and method 'onViewClicked'");
    target.layoutWx = Utils.castView(view, R.id.layout_wx, "field 'layoutWx'", LinearLayout.class);
    // Stored so unbind can remove the listener from this exact view.
    layoutWxView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap on confirm does not start
    // two orders.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgPayAlipay = Utils.findRequiredViewAsType(source, R.id.img_pay_alipay, "field 'imgPayAlipay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_alipay, "field 'layoutAlipay' and method 'onViewClicked'");
    target.layoutAlipay = Utils.castView(view, R.id.layout_alipay, "field 'layoutAlipay'", LinearLayout.class);
    layoutAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgPayWalletBalance = Utils.findRequiredViewAsType(source, R.id.img_pay_wallet_balance, "field 'imgPayWalletBalance'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_wallet_balance, "field 'layoutWalletBalance' and method 'onViewClicked'");
    target.layoutWalletBalance = Utils.castView(view, R.id.layout_wallet_balance, "field 'layoutWalletBalance'", LinearLayout.class);
    layoutWalletBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_open, "field 'btnConfirmOpen' and method 'onViewClicked'");
    target.btnConfirmOpen = Utils.castView(view, R.id.btn_confirm_open, "field 'btnConfirmOpen'", TextView.class);
    btnConfirmOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserBuyRedWomanServiceActivity target = this.target;
    // A second unbind throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so this binding no longer holds the activity.
    this.target = null;

    target.tvPayMoney = null;
    target.tvServiceContent = null;
    target.tvServiceTimes = null;
    target.tvServiceTimeLength = null;
    target.imgPayWx = null;
    target.layoutWx = null;
    target.imgPayAlipay = null;
    target.layoutAlipay = null;
    target.imgPayWalletBalance = null;
    target.layoutWalletBalance = null;
    target.btnConfirmOpen = null;

    // Removing each listener stops the views from calling back into the activity after unbinding.
    layoutWxView.setOnClickListener(null);
    layoutWxView = null;
    layoutAlipayView.setOnClickListener(null);
    layoutAlipayView = null;
    layoutWalletBalanceView.setOnClickListener(null);
    layoutWalletBalanceView = null;
    btnConfirmOpenView.setOnClickListener(null);
    btnConfirmOpenView = null;

    // The base class unbinds last, mirroring the constructor's order.
    super.unbind();
  }
}
