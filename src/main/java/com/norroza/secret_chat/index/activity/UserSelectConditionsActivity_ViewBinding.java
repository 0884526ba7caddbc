/*
 * Connects the activity's annotated fields to views in its layout and routes clicks on both rows
 * to onViewClicked. The constructor looks up each view under the given root, failing if one is
 * missing or of the wrong type. It keeps the two clickable views so unbind can detach their
 * listeners. unbind clears the fields and listeners and may be called only once.
 */
package com.norroza.secret_chat.index.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;

public class UserSelectConditionsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserSelectConditionsActivity target;

  private View view7f0902c1;

  private View view7f0902c2;

  @UiThread
  public UserSelectConditionsActivity_ViewBinding(UserSelectConditionsActivity target) {
    // The window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSelectConditionsActivity_ViewBinding(final UserSelectConditionsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // The quoted text names the field in the error thrown when the view is not found.
    target.tvConditions = Utils.findRequiredViewAsType(source, R.id.tv_conditions, "field 'tvConditions'", TextView.class);
    target.tvConditionsLine = Utils.findRequiredViewAsType(source, R.id.tv_conditions_line, "field 'tvConditionsLine'", TextView.class);
    target.tvConditionsAddress = Utils.findRequiredViewAsType(source, R.id.tv_conditions_address, "field 'tvConditionsAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_conditions_address, "field 'layoutConditionsAddress' and method 'onViewClicked'");
    target.layoutConditionsAddress = Utils.castView(view, R.id.layout_conditions_address, "field 'layoutConditionsAddress'", LinearLayout.class);
    view7f0902c1 = view;
    // Debouncing drops further clicks until the main thread has run its reset, so quick repeat
    // taps reach onViewClicked once, on top of the activity's own fast-double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvConditionsAge = Utils.findRequiredViewAsType(source, R.id.tv_conditions_age, "field 'tvConditionsAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_conditions_age, "field 'layoutConditionsAge' and method 'onViewClicked'");
    target.layoutConditionsAge = Utils.castView(view, R.id.layout_conditions_age, "field 'layoutConditionsAge'", LinearLayout.class);
    view7f0902c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserSelectConditionsActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConditions = null;
    target.tvConditionsLine = null;
    target.tvConditionsAddress = null;
    target.layoutConditionsAddress = null;
    target.tvConditionsAge = null;
    target.layoutConditionsAge = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, and through
    // them the activity, reachable.
    view7f0902c1.setOnClickListener(null);
    view7f0902c1 = null;
    view7f0902c2.setOnClickListener(null);
    view7f0902c2 = null;

    super.unbind();
  }
}
