/*
 * Fills the login-by-code screen's title, title underline, code input and get-code button fields
 * from the layout, and sends clicks on the button to the activity's onViewClicked. unbind undoes
 * both. Each lookup fails if its id is missing from the source view or the view has another type.
 * The button is also kept in view2131296452 so that unbind can remove its listener. unbind may run
 * only once after construction, and a second call throws.
 */
package com.norroza.secret_chat.user.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;
import com.wynsbin.vciv.VerificationCodeInputView;

public class UserGetMobileCodeAndLoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserGetMobileCodeAndLoginActivity target;

  private View view2131296452;

  @UiThread
  public UserGetMobileCodeAndLoginActivity_ViewBinding(UserGetMobileCodeAndLoginActivity target) {
    // With no source view given, views are searched under the window's decor view, so the
    // activity's content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserGetMobileCodeAndLoginActivity_ViewBinding(UserGetMobileCodeAndLoginActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvGetCodeTitle = Utils.findRequiredViewAsType(source, R.id.tv_get_code_title, "field 'tvGetCodeTitle'", TextView.class);
    target.tvGetCodeTitleLine = Utils.findRequiredViewAsType(source, R.id.tv_get_code_title_line, "field 'tvGetCodeTitleLine'", TextView.class);
    target.vcivCode = Utils.findRequiredViewAsType(source, R.id.vciv_code, "field 'vcivCode'", VerificationCodeInputView.class);
    view = Utils.findRequiredView(source, R.id.btn_get_mobile_code, "field 'btnGetMobileCode' and method 'onViewClicked'");
    target.btnGetMobileCode = Utils.castView(view, R.id.btn_get_mobile_code, "field 'btnGetMobileCode'", TextView.class);
    view2131296452 = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession before
    // forwarding one to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserGetMobileCodeAndLoginActivity target = this.target;
    // Clearing target first marks the binding as released, so a repeated unbind fails here instead
    // of touching views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGetCodeTitle = null;
    target.tvGetCodeTitleLine = null;
    target.vcivCode = null;
    target.btnGetMobileCode = null;

    // Removing the listener drops the anonymous class's reference to the activity, which is why
    // the button view was kept in a field.
    view2131296452.setOnClickListener(null);
    view2131296452 = null;

    super.unbind();
  }
}
