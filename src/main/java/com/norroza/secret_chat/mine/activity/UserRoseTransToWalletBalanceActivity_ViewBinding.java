/*
 * Connects UserRoseTransToWalletBalanceActivity to its layout with ButterKnife. The constructor
 * looks up each required view by id and stores it in the activity's fields. It routes taps on the
 * transfer-all and confirm buttons to the activity's single onViewClicked method. unbind undoes
 * all of this and may run only once per binding.
 */
package com.norroza.secret_chat.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;

public class UserRoseTransToWalletBalanceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserRoseTransToWalletBalanceActivity target;

  /**
   * Kept apart from target.btnTransAll so that unbind can still remove the listener after it has
   * nulled the activity's field.
   */
  private View btnTransAllView;

  private View btnConfirmTransView;

  @UiThread
  public UserRoseTransToWalletBalanceActivity_ViewBinding(UserRoseTransToWalletBalanceActivity target) {
    // The window's decor view is the search root, so each id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserRoseTransToWalletBalanceActivity_ViewBinding(final UserRoseTransToWalletBalanceActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class, so a layout mismatch fails during binding instead of leaving a null field.
    target.tvRoseTransToBalance = Utils.findRequiredViewAsType(source, R.id.tv_rose_trans_to_balance, "field 'tvRoseTransToBalance'", TextView.class);
    target.tvRemainRoseNum = Utils.findRequiredViewAsType(source, R.id.tv_remain_rose_num, "field 'tvRemainRoseNum'", TextView.class);
    target.edTransRoseNum = Utils.findRequiredViewAsType(source, R.id.ed_trans_rose_num, "field 'edTransRoseNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_trans_all, "field 'btnTransAll' and method 'onViewClicked'");
    target.btnTransAll = Utils.castView(view, R.id.btn_trans_all, "field 'btnTransAll'", TextView.class);
    btnTransAllView = view;
    // Both buttons call the same onViewClicked, so the activity must tell them apart by view id.
    // The debouncing listener ignores further taps until the main thread has re-enabled clicks
    // after the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTransRule = Utils.findRequiredViewAsType(source, R.id.tv_trans_rule, "field 'tvTransRule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm_trans, "field 'btnConfirmTrans' and method 'onViewClicked'");
    target.btnConfirmTrans = Utils.castView(view, R.id.btn_confirm_trans, "field 'btnConfirmTrans'", TextView.class);
    btnConfirmTransView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserRoseTransToWalletBalanceActivity target = this.target;
    // target doubles as the "still bound" flag, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRoseTransToBalance = null;
    target.tvRemainRoseNum = null;
    target.edTransRoseNum = null;
    target.btnTransAll = null;
    target.tvTransRule = null;
    target.btnConfirmTrans = null;

    // Listeners are detached through the saved views, which drops their references back to the
    // activity.
    btnTransAllView.setOnClickListener(null);
    btnTransAllView = null;
    btnConfirmTransView.setOnClickListener(null);
    btnConfirmTransView = null;

    // The base class releases its own bindings after this class's.
    super.unbind();
  }
}
