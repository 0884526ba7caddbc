/*
 * Wires PayPswDialog's bound fields and click handler for ButterKnife. ButterKnife.bind(target,
 * view) reaches this through its two-argument constructor. The constructor looks up each view id
 * in the source view, casts it and assigns it to the dialog's fields. It also gives the close,
 * forgot-password and OK views a debouncing listener that forwards to onViewClicked. Those three
 * views are kept so that unbind() can detach their listeners after nulling the target's fields.
 * unbind() works once and throws on a second call.
 */
package com.norroza.secret_chat.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroza.secret_chat.R;

public class PayPswDialog_ViewBinding implements Unbinder {
  private PayPswDialog target;

  private View imgCloseView;
  private View btnForgetPswView;
  private View btnOkView;

  @UiThread
  public PayPswDialog_ViewBinding(PayPswDialog target) {
    // Uses the dialog window's decor view as the search root, so the dialog's content must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPswDialog_ViewBinding(final PayPswDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source, using the quoted description in
    // the error message.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    // The debouncing listener suppresses a rapid repeat click before passing the click on to the
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.passwordInputView = Utils.findRequiredViewAsType(source, R.id.passwordInputView, "field 'passwordInputView'", PasswordInputView.class);
    view = Utils.findRequiredView(source, R.id.btn_forget_payPsw, "field 'btnForgetPayPsw' and method 'onViewClicked'");
    target.btnForgetPayPsw = Utils.castView(view, R.id.btn_forget_payPsw, "field 'btnForgetPayPsw'", TextView.class);
    btnForgetPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayPswDialog target = this.target;
    // A null target means unbind already ran, which is how a double unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.tvTitle = null;
    target.tvType = null;
    target.tvMoney = null;
    target.passwordInputView = null;
    target.btnForgetPayPsw = null;
    target.btnOk = null;

    // Removing the listeners drops the anonymous listener objects that hold the dialog, so the
    // views no longer reference it.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    btnForgetPswView.setOnClickListener(null);
    btnForgetPswView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
