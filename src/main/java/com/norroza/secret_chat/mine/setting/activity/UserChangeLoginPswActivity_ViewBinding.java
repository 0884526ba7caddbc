/*
 * Connects the login-password change screen's views to fields of UserChangeLoginPswActivity. The
 * constructor looks up each view by id in the given root, casts it and stores it on the activity.
 * Clicks on the code button, the submit button and both eye icons all go to the activity's
 * onViewClicked. unbind reverses this by nulling the activity's fields and detaching the
 * listeners, and it can succeed only once per binding.
 */
package com.norroza.secret_chat.mine.setting.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;

public class UserChangeLoginPswActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind can clear the activity's fields. It becomes null after unbind, which marks the
   * binding as spent.
   */
  private UserChangeLoginPswActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, so unbind can still detach
   * their listeners after it has nulled those fields.
   */
  private View btnGetCodeView;

  private View btnSubmitView;

  private View imgEyesLoginPswView;

  private View imgEyesLoginPswAgainView;

  @UiThread
  public UserChangeLoginPswActivity_ViewBinding(UserChangeLoginPswActivity target) {
    // When only the activity is given, its window's decor view is the search root, so every bound
    // id must exist somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserChangeLoginPswActivity_ViewBinding(final UserChangeLoginPswActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is absent or the view
    // has another type, so the layout and the field types must agree.
    target.tvUserMobile = Utils.findRequiredViewAsType(source, R.id.tv_user_mobile, "field 'tvUserMobile'", TextView.class);
    target.edMobileCode = Utils.findRequiredViewAsType(source, R.id.ed_mobile_code, "field 'edMobileCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", TextView.class);
    btnGetCodeView = view;
    // The debouncing listener suppresses rapid repeat taps, so a double tap yields one
    // onViewClicked call. The activity tells the four views apart by the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edNewLoginPsw = Utils.findRequiredViewAsType(source, R.id.ed_new_login_psw, "field 'edNewLoginPsw'", EditText.class);
    target.edNewLoginPswAgain = Utils.findRequiredViewAsType(source, R.id.ed_new_login_psw_again, "field 'edNewLoginPswAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_eyes_login_psw, "field 'imgEyesLoginPsw' and method 'onViewClicked'");
    target.imgEyesLoginPsw = Utils.castView(view, R.id.img_eyes_login_psw, "field 'imgEyesLoginPsw'", ImageView.class);
    imgEyesLoginPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_eyes_login_psw_again, "field 'imgEyesLoginPswAgain' and method 'onViewClicked'");
    target.imgEyesLoginPswAgain = Utils.castView(view, R.id.img_eyes_login_psw_again, "field 'imgEyesLoginPswAgain'", ImageView.class);
    imgEyesLoginPswAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserChangeLoginPswActivity target = this.target;
    // A second unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserMobile = null;
    target.edMobileCode = null;
    target.btnGetCode = null;
    target.edNewLoginPsw = null;
    target.edNewLoginPswAgain = null;
    target.btnSubmit = null;
    target.imgEyesLoginPsw = null;
    target.imgEyesLoginPswAgain = null;

    // Detaching the listeners drops the references the views hold to the activity through the
    // anonymous listener classes.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    imgEyesLoginPswView.setOnClickListener(null);
    imgEyesLoginPswView = null;
    imgEyesLoginPswAgainView.setOnClickListener(null);
    imgEyesLoginPswAgainView = null;

    // The base binding's own cleanup runs last, after this class has released everything it set.
    super.unbind();
  }
}
