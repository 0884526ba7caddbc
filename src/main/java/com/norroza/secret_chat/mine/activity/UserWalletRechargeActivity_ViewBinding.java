/*
 * Wires the recharge screen's views into UserWalletRechargeActivity. The constructor looks up each
 * view by id under the given root and stores it in the activity's field. Clicks on the layout_wx
 * row, the layout_alipay row and the confirm button all go to the activity's single onClick, which
 * must tell them apart by the view it receives. unbind reverses this: it clears the activity's
 * fields and the three click listeners, then lets the base binding clean up, and it works only
 * once per binding.
 */
package com.norroza.secret_chat.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;

public class UserWalletRechargeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserWalletRechargeActivity target;

  private View layoutWxView;

  private View layoutAlipayView;

  private View btnConfirmRechargeView;

  @UiThread
  public UserWalletRechargeActivity_ViewBinding(UserWalletRechargeActivity target) {
    // The one-argument form binds against the window's decor view, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserWalletRechargeActivity_ViewBinding(UserWalletRechargeActivity target, View source) {
    super(target, source);

    this.target = target;

    // The same local is reused for each clickable view: the raw View is kept in a field so unbind
    // can detach its listener, and it is also cast to the type the activity field declares.
    View view;
    target.edRechargeMoney = Utils.findRequiredViewAsType(source, R.id.ed_recharge_money, "field 'edRechargeMoney'", EditText.class);
    target.imgPayWx = Utils.findRequiredViewAsType(source, R.id.img_pay_wx, "field 'imgPayWx'", ImageView.class);
    // Every lookup is required; the description string names the field and method and goes into
    // the error raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.layout_wx, "field 'layoutWx' and method 'onClick'");
    target.layoutWx = Utils.castView(view, R.id.layout_wx, "field 'layoutWx'", LinearLayout.class);
    layoutWxView = view;
    // Clicks pass through a debouncing listener, so a quick double tap does not reach onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgPayAlipay = Utils.findRequiredViewAsType(source, R.id.img_pay_alipay, "field 'imgPayAlipay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_alipay, "field 'layoutAlipay' and method 'onClick'");
    target.layoutAlipay = Utils.castView(view, R.id.layout_alipay, "field 'layoutAlipay'", LinearLayout.class);
    layoutAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_recharge, "field 'btnConfirmRecharge' and method 'onClick'");
    target.btnConfirmRecharge = Utils.castView(view, R.id.btn_confirm_recharge, "field 'btnConfirmRecharge'", TextView.class);
    btnConfirmRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserWalletRechargeActivity target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edRechargeMoney = null;
    target.imgPayWx = null;
    target.layoutWx = null;
    target.imgPayAlipay = null;
    target.layoutAlipay = null;
    target.btnConfirmRecharge = null;

    // Listeners are removed through the kept View fields, because the activity's own fields were
    // nulled just above.
    layoutWxView.setOnClickListener(null);
    layoutWxView = null;
    layoutAlipayView.setOnClickListener(null);
    layoutAlipayView = null;
    btnConfirmRechargeView.setOnClickListener(null);
    btnConfirmRechargeView = null;

    super.unbind();
  }
}
