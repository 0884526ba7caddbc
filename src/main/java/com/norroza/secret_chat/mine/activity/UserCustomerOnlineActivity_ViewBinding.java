/*
 * Binds the activity's views for ButterKnife. The constructor finds the RecyclerView and the
 * contact row in the given root view, stores them in the activity's fields, and sends clicks on
 * the row to the activity's onClick through a debouncing listener. The one-argument constructor
 * uses the window's decor view as the root. unbind reverses this by clearing both fields and the
 * listener, and it throws if called a second time.
 */
package com.norroza.secret_chat.mine.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;

public class UserCustomerOnlineActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserCustomerOnlineActivity target;

  private View layoutOnlineCustomerView;

  @UiThread
  public UserCustomerOnlineActivity_ViewBinding(UserCustomerOnlineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCustomerOnlineActivity_ViewBinding(final UserCustomerOnlineActivity target,
      View source) {
    super(target, source);
    this.target = target;

    target.rvCustomer = Utils.findRequiredViewAsType(source, R.id.rv_customer, "field 'rvCustomer'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_online_customer, "field 'layoutOnlineCustomer' and method 'onClick'");
    target.layoutOnlineCustomer = Utils.castView(view, R.id.layout_online_customer, "field 'layoutOnlineCustomer'", LinearLayout.class);
    // Kept so unbind can remove the click listener after the activity's field has been cleared.
    layoutOnlineCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserCustomerOnlineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCustomer = null;
    target.layoutOnlineCustomer = null;

    layoutOnlineCustomerView.setOnClickListener(null);
    layoutOnlineCustomerView = null;

    super.unbind();
  }
}
