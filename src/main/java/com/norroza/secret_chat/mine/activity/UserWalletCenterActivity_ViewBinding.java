package com.norroza.secret_chat.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

/**
 * Links the wallet screen's balance text, recharge button, tab layout and pager to views found
 * under a root view, and routes clicks on the recharge button to onViewClicked. The button view is
 * kept in a field so unbind can remove its listener. Base-class bindings are set up first and torn
 * down last.
 */
public class UserWalletCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserWalletCenterActivity target;

  private View btnRechargeView;

  @UiThread
  public UserWalletCenterActivity_ViewBinding(UserWalletCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserWalletCenterActivity_ViewBinding(final UserWalletCenterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws here, naming the field.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onViewClicked'");
    target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", TextView.class);
    // Kept so unbind can detach the click listener after the target fields have been set to null.
    btnRechargeView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // being handled, so a double tap opens the recharge screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    UserWalletCenterActivity target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;
    target.btnRecharge = null;
    target.tabLayout = null;
    target.mViewPager = null;

    // Removing the listener stops the button from calling into the activity after unbind.
    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;

    super.unbind();
  }
}
