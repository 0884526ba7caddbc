/*
 * Wires the views of UserDeleteAccountActivity. The constructor finds the four views by id within
 * the source view and stores them in the activity's fields. It also sends clicks on both buttons
 * to the activity's onClick through debouncing listeners. unbind undoes all of this, and it may be
 * called only once.
 */
package com.norroza.secret_chat.mine.setting.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;

public class UserDeleteAccountActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserDeleteAccountActivity target;

  private View view7f0900c2;

  private View view7f0900b8;

  @UiThread
  public UserDeleteAccountActivity_ViewBinding(UserDeleteAccountActivity target) {
    // When no source is given, the window's decor view is searched, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDeleteAccountActivity_ViewBinding(UserDeleteAccountActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvUserMobile = Utils.findRequiredViewAsType(source, R.id.tv_user_mobile, "field 'tvUserMobile'", TextView.class);
    target.edMobileCode = Utils.findRequiredViewAsType(source, R.id.ed_mobile_code, "field 'edMobileCode'", EditText.class);
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in the error.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onClick'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", TextView.class);
    // Kept so that unbind can detach this button's listener later.
    view7f0900c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete_account, "field 'btnDeleteAccount' and method 'onClick'");
    target.btnDeleteAccount = Utils.castView(view, R.id.btn_delete_account, "field 'btnDeleteAccount'", TextView.class);
    view7f0900b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserDeleteAccountActivity target = this.target;
    // A second unbind throws IllegalStateException, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserMobile = null;
    target.edMobileCode = null;
    target.btnGetCode = null;
    target.btnDeleteAccount = null;

    // Removes the listeners so the buttons stop holding a reference back to the activity.
    view7f0900c2.setOnClickListener(null);
    view7f0900c2 = null;
    view7f0900b8.setOnClickListener(null);
    view7f0900b8 = null;

    super.unbind();
  }
}
