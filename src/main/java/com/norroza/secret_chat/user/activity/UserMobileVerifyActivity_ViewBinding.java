/*
 * Fills the mobile-verify screen's title, underline, country-code button, number field and
 * get-code button fields, and wires both buttons to the single onViewClicked, which tells them
 * apart by view id. Any missing id or wrong view type fails at lookup. The two clickable views are
 * held in view2131296437 and view2131296452 so that unbind can remove their listeners. unbind
 * clears the activity's fields, then the listeners, then the base bindings, and a second call
 * throws.
 */
package com.norroza.secret_chat.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;

public class UserMobileVerifyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserMobileVerifyActivity target;

  private View view2131296437;

  private View view2131296452;

  @UiThread
  public UserMobileVerifyActivity_ViewBinding(UserMobileVerifyActivity target) {
    // Uses the window's decor view as the search root, so this must run after the activity's
    // layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserMobileVerifyActivity_ViewBinding(UserMobileVerifyActivity target, View source) {
    super(target, source);

    this.target = target;

    // This one local is reused for both clickable lookups, so each view is saved to its own field
    // before the next lookup overwrites it.
    View view;
    target.tvMobileVerifyTitle = Utils.findRequiredViewAsType(source, R.id.tv_mobile_verify_title, "field 'tvMobileVerifyTitle'", TextView.class);
    target.tvMobileVerifyTitleLine = Utils.findRequiredViewAsType(source, R.id.tv_mobile_verify_title_line, "field 'tvMobileVerifyTitleLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_country_code, "field 'btnCountryCode' and method 'onViewClicked'");
    target.btnCountryCode = Utils.castView(view, R.id.btn_country_code, "field 'btnCountryCode'", TextView.class);
    view2131296437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edUserMobile = Utils.findRequiredViewAsType(source, R.id.ed_user_mobile, "field 'edUserMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_mobile_code, "field 'btnGetMobileCode' and method 'onViewClicked'");
    target.btnGetMobileCode = Utils.castView(view, R.id.btn_get_mobile_code, "field 'btnGetMobileCode'", TextView.class);
    view2131296452 = view;
    // Both listeners call the same activity method, which switches on the id of the view that was
    // clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserMobileVerifyActivity target = this.target;
    // A null target means unbind already ran, and this check stops a second pass over cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMobileVerifyTitle = null;
    target.tvMobileVerifyTitleLine = null;
    target.btnCountryCode = null;
    target.edUserMobile = null;
    target.btnGetMobileCode = null;

    view2131296437.setOnClickListener(null);
    view2131296437 = null;
    view2131296452.setOnClickListener(null);
    view2131296452 = null;

    // The base class releases its own bindings last, after this screen's views and listeners are
    // cleared.
    super.unbind();
  }
}
