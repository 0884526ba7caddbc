/*
 * ButterKnife binding that finds the password field and the withdraw button in the activity's view
 * tree and assigns them to the activity's fields. It routes withdraw-button clicks to
 * onViewClicked through a debouncing listener. unbind clears the fields and the listener and then
 * calls the base unbind.
 */
package com.norroza.secret_chat.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;
import com.norroza.secret_chat.widget.PasswordInputView;

public class UserWalletWithDrawPayPswActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserWalletWithDrawPayPswActivity target;

  private View btnWithdrawView;

  @UiThread
  public UserWalletWithDrawPayPswActivity_ViewBinding(UserWalletWithDrawPayPswActivity target) {
    // The one-argument form searches the window's decor view, so the whole activity layout is the
    // lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserWalletWithDrawPayPswActivity_ViewBinding(final UserWalletWithDrawPayPswActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // change fails at bind time rather than on later use.
    target.passwordInputView = Utils.findRequiredViewAsType(source, R.id.passwordInputView, "field 'passwordInputView'", PasswordInputView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onViewClicked'");
    target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", TextView.class);
    btnWithdrawView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before onViewClicked is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserWalletWithDrawPayPswActivity target = this.target;
    // target is cleared before anything else, so a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordInputView = null;
    target.btnWithdraw = null;

    btnWithdrawView.setOnClickListener(null);
    btnWithdrawView = null;

    super.unbind();
  }
}
