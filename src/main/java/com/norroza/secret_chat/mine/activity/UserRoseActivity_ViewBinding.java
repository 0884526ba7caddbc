/*
 * Binds the rose screen's views to fields of a UserRoseActivity, sends clicks on five of them to
 * its one onViewClicked handler, and undoes both on unbind. The constructor finds each id under
 * the source view, checks the view's type and stores it on the target. For the five clickable
 * views it also keeps its own reference, so unbind can detach their listeners. The base binding is
 * set up before these fields and released after them. A second unbind finds target already null
 * and throws IllegalStateException.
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

public class UserRoseActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private UserRoseActivity target;

  /**
   * Kept apart from the target's field so unbind can still remove the click listener after it has
   * nulled that field; the other four View fields below do the same.
   */
  private View btnRoseTransToWalletView;

  private View layoutWxView;

  private View layoutAlipayView;

  private View layoutWalletBalanceView;

  private View btnConfirmRechargeView;

  @UiThread
  public UserRoseActivity_ViewBinding(UserRoseActivity target) {
    // Uses the window's decor view as the search root, so every id only has to exist somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserRoseActivity_ViewBinding(final UserRoseActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the quoted field if the id is missing or
    // the view has another type, so layout and field types must match.
    target.tvRemainRoseNum = Utils.findRequiredViewAsType(source, R.id.tv_remain_rose_num, "field 'tvRemainRoseNum'", TextView.class);
    target.tvRemainRoseMoney = Utils.findRequiredViewAsType(source, R.id.tv_remain_rose_money, "field 'tvRemainRoseMoney'", TextView.class);
    // Looked up as a plain View first because the same view serves both a field and a click
    // handler; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.btn_rose_trans_to_wallet, "field 'btnRoseTransToWallet' and method 'onViewClicked'");
    target.btnRoseTransToWallet = Utils.castView(view, R.id.btn_rose_trans_to_wallet, "field 'btnRoseTransToWallet'", TextView.class);
    btnRoseTransToWalletView = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share this handler, which has to tell them apart by the id of
        // p0.
        target.onViewClicked(p0);
      }
    });
    target.rvRechargeOptions = Utils.findRequiredViewAsType(source, R.id.rv_recharge_options, "field 'rvRechargeOptions'", RecyclerView.class);
    target.imgPayWx = Utils.findRequiredViewAsType(source, R.id.img_pay_wx, "field 'imgPayWx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_wx, "field 'layoutWx' and method 'onViewClicked'");
    target.layoutWx = Utils.castView(view, R.id.layout_wx, "field 'layoutWx'", LinearLayout.class);
    layoutWxView = view;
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
    UserRoseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that any later unbind fails at the check above.
    this.target = null;

    target.tvRemainRoseNum = null;
    target.tvRemainRoseMoney = null;
    target.btnRoseTransToWallet = null;
    target.rvRechargeOptions = null;
    target.imgPayWx = null;
    target.layoutWx = null;
    target.imgPayAlipay = null;
    target.layoutAlipay = null;
    target.imgPayWalletBalance = null;
    target.layoutWalletBalance = null;
    target.btnConfirmRecharge = null;

    // Listeners are detached so the views no longer hold the anonymous classes that capture
    // target.
    btnRoseTransToWalletView.setOnClickListener(null);
    btnRoseTransToWalletView = null;
    layoutWxView.setOnClickListener(null);
    layoutWxView = null;
    layoutAlipayView.setOnClickListener(null);
    layoutAlipayView = null;
    layoutWalletBalanceView.setOnClickListener(null);
    layoutWalletBalanceView = null;
    btnConfirmRechargeView.setOnClickListener(null);
    btnConfirmRechargeView = null;

    // The base bindings are released last, the reverse of the constructor, where super ran first.
    super.unbind();
  }
}
