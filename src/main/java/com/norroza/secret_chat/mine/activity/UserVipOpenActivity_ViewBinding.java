/*
 * Connects UserVipOpenActivity's view fields and its onViewClicked handler to the inflated layout.
 * The constructor first lets the base binding run, then looks up each view by id, casts it to the
 * field's type and stores it. It also attaches a click listener on the three payment layouts and
 * the confirm button, each forwarding to onViewClicked. unbind reverses all of this, and it may be
 * called only once.
 */
package com.norroza.secret_chat.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;

public class UserVipOpenActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserVipOpenActivity target;

  private View layoutWxView;

  private View layoutAlipayView;

  private View layoutWalletBalanceView;

  private View btnConfirmRechargeView;

  /**
   * The window's decor view is used as the root when searching for views by id.
   */
  @UiThread
  public UserVipOpenActivity_ViewBinding(UserVipOpenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserVipOpenActivity_ViewBinding(final UserVipOpenActivity target, View source) {
    // The base class binds its own views before this class binds the activity's fields.
    super(target, source);

    this.target = target;

    // A single temporary variable is reused for each clickable view before that view's listener is
    // attached.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the message
    // names the field, which helps when the layout changes.
    target.rvRechargeOptions = Utils.findRequiredViewAsType(source, R.id.rv_recharge_options, "field 'rvRechargeOptions'", RecyclerView.class);
    target.imgPayWx = Utils.findRequiredViewAsType(source, R.id.img_pay_wx, "field 'imgPayWx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_wx, "field 'layoutWx' and method 'onViewClicked'");
    target.layoutWx = Utils.castView(view, R.id.layout_wx, "field 'layoutWx'", LinearLayout.class);
    // Clickable views are kept in fields so unbind can remove their listeners.
    layoutWxView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together. For example, a quick
    // double tap on the confirm button starts only one order request.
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
    view = Utils.findRequiredView(source, R.id.btn_confirm_recharge, "field 'btnConfirmRecharge' and method 'onViewClicked'");
    target.btnConfirmRecharge = Utils.castView(view, R.id.btn_confirm_recharge, "field 'btnConfirmRecharge'", TextView.class);
    btnConfirmRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserVipOpenActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so the binding no longer refers to the activity.
    this.target = null;

    target.rvRechargeOptions = null;
    target.imgPayWx = null;
    target.layoutWx = null;
    target.imgPayAlipay = null;
    target.layoutAlipay = null;
    target.imgPayWalletBalance = null;
    target.layoutWalletBalance = null;
    target.btnConfirmRecharge = null;

    // Removing each listener drops the anonymous listener that holds a reference to the activity,
    // so a view that outlives the activity does not keep it in memory.
    layoutWxView.setOnClickListener(null);
    layoutWxView = null;
    layoutAlipayView.setOnClickListener(null);
    layoutAlipayView = null;
    layoutWalletBalanceView.setOnClickListener(null);
    layoutWalletBalanceView = null;
    btnConfirmRechargeView.setOnClickListener(null);
    btnConfirmRechargeView = null;

    // The base class's views are released last, after this class's own bindings.
    super.unbind();
  }
}
