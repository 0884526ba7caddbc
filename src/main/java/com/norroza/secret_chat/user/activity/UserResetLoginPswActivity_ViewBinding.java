/*
 * Wires the password-reset screen's views into its activity with ButterKnife. The constructor
 * looks up each view by id under the given root and stores it in the activity's fields. It also
 * routes clicks on the confirm button and on both eye icons to the activity's onViewClicked.
 * unbind undoes this by clearing the fields and listeners, and it may run only once per binding.
 */
package com.norroza.secret_chat.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;

public class UserResetLoginPswActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only so unbind can reach the activity. It is set to null on the first unbind, which is
   * how a repeated unbind is detected.
   */
  private UserResetLoginPswActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * activity's own fields have been nulled.
   */
  private View confirmClick;
  private View eyesLoginClick;
  private View eyesLoginPswAgainClick;

  @UiThread
  public UserResetLoginPswActivity_ViewBinding(UserResetLoginPswActivity target) {
    // With no explicit root, every lookup searches the window's decor view, that is, the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserResetLoginPswActivity_ViewBinding(UserResetLoginPswActivity target, View source) {
    // The base class binds its own views from the same root before this class binds any of its
    // own.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view has another type. The quoted text only
    // names the field in that error message.
    target.tvResetPswTitle = Utils.findRequiredViewAsType(source, R.id.tv_reset_psw_title, "field 'tvResetPswTitle'", TextView.class);
    target.tvResetPswTitleLine = Utils.findRequiredViewAsType(source, R.id.tv_reset_psw_title_line, "field 'tvResetPswTitleLine'", TextView.class);
    target.edUserLoginPsw = Utils.findRequiredViewAsType(source, R.id.ed_user_login_psw, "field 'edUserLoginPsw'", EditText.class);
    target.edUserLoginPswAgain = Utils.findRequiredViewAsType(source, R.id.ed_user_login_psw_again, "field 'edUserLoginPswAgain'", EditText.class);
    View view;
    // Each clickable view is found once as a plain View and then cast for the field, so one
    // instance holds both the field value and the listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm_and_login, "field 'btnConfirmAndLogin' and method 'onViewClicked'");
    target.btnConfirmAndLogin = Utils.castView(view, R.id.btn_confirm_and_login, "field 'btnConfirmAndLogin'", TextView.class);
    confirmClick = view;
    // All three listeners forward to one shared handler, which tells the views apart by the View
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_eyes_login_psw, "field 'imgEyesLoginPsw' and method 'onViewClicked'");
    target.imgEyesLoginPsw = Utils.castView(view, R.id.img_eyes_login_psw, "field 'imgEyesLoginPsw'", ImageView.class);
    eyesLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_eyes_login_psw_again, "field 'imgEyesLoginPswAgain' and method 'onViewClicked'");
    target.imgEyesLoginPswAgain = Utils.castView(view, R.id.img_eyes_login_psw_again, "field 'imgEyesLoginPswAgain'", ImageView.class);
    eyesLoginPswAgainClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserResetLoginPswActivity target = this.target;
    // A second unbind ends here, because the first unbind set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvResetPswTitle = null;
    target.tvResetPswTitleLine = null;
    target.edUserLoginPsw = null;
    target.edUserLoginPswAgain = null;
    target.btnConfirmAndLogin = null;
    target.imgEyesLoginPsw = null;
    target.imgEyesLoginPswAgain = null;

    confirmClick.setOnClickListener(null);
    confirmClick = null;
    eyesLoginClick.setOnClickListener(null);
    eyesLoginClick = null;
    eyesLoginPswAgainClick.setOnClickListener(null);
    eyesLoginPswAgainClick = null;

    // The base class releases its bindings last, after this class has released its own.
    super.unbind();
  }
}
