/*
 * ButterKnife binding for the withdrawal result screen. It finds the status image, the status text
 * and the back button, assigns them to the activity, and routes back-button clicks to
 * onViewClicked. unbind clears these references and the listener before calling the base unbind.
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

public class UserWalletWithDrawResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserWalletWithDrawResultActivity target;

  private View btnBackView;

  @UiThread
  public UserWalletWithDrawResultActivity_ViewBinding(UserWalletWithDrawResultActivity target) {
    // The one-argument form uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserWalletWithDrawResultActivity_ViewBinding(final UserWalletWithDrawResultActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Required lookups throw if an id is missing from the layout or the view has the wrong type.
    target.imgWithdrawStatus = Utils.findRequiredViewAsType(source, R.id.img_withdraw_status, "field 'imgWithdrawStatus'", ImageView.class);
    target.tvWithdrawStatus = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_status, "field 'tvWithdrawStatus'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", TextView.class);
    btnBackView = view;
    // The debouncing listener suppresses rapid repeat taps, so the close-and-refresh logic is not
    // started twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserWalletWithDrawResultActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgWithdrawStatus = null;
    target.tvWithdrawStatus = null;
    target.btnBack = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;

    super.unbind();
  }
}
