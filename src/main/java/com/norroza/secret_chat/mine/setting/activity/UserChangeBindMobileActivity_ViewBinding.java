/*
 * Binds the new-number and code fields plus the get-code and submit buttons to the activity's
 * fields. Clicks on either button go to onViewClicked through a debouncing listener. The two
 * clickable views are kept in fields so unbind can remove their listeners before clearing
 * everything.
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

public class UserChangeBindMobileActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserChangeBindMobileActivity target;

  /**
   * Holds the clicked view itself, apart from the activity field, so its listener can still be
   * detached after the field is nulled.
   */
  private View btnGetCodeView;

  private View btnSubmitView;

  @UiThread
  public UserChangeBindMobileActivity_ViewBinding(UserChangeBindMobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserChangeBindMobileActivity_ViewBinding(final UserChangeBindMobileActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.edNewMobile = Utils.findRequiredViewAsType(source, R.id.ed_new_mobile, "field 'edNewMobile'", EditText.class);
    target.edMobileCode = Utils.findRequiredViewAsType(source, R.id.ed_mobile_code, "field 'edMobileCode'", EditText.class);
    // The view is found once and cast for the field, so the same instance holds both the field and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", TextView.class);
    btnGetCodeView = view;
    // DebouncingOnClickListener ignores repeated clicks arriving in quick succession before
    // passing the click on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons route to the same handler, which uses the view id to tell them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserChangeBindMobileActivity target = this.target;
    // Guards against a second unbind after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edNewMobile = null;
    target.edMobileCode = null;
    target.btnGetCode = null;
    target.btnSubmit = null;

    // Listeners are removed so the views no longer refer back to the activity through the
    // anonymous listener classes.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    super.unbind();
  }
}
