/*
 * Connects the pay-password screen's views to fields of UserChangePayPswActivity. The constructor
 * finds each view by id, checks its type and stores it on the activity. Clicks on the code button,
 * both eye icons and the submit button go to the activity's onClick, matching that method's
 * @OnClick id list. unbind nulls the activity's fields, detaches the listeners and then lets the
 * base binding clean up, and it can succeed only once.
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

public class UserChangePayPswActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept for unbind, and set to null there so a repeated unbind is detected.
   */
  private UserChangePayPswActivity target;

  /**
   * Clickable views are stored separately so their listeners can still be removed after the
   * activity's fields are cleared.
   */
  private View btnGetCodeView;

  private View imgEyesPayPswView;

  private View imgEyesPayPswAgainView;

  private View btnChangePayPswView;

  @UiThread
  public UserChangePayPswActivity_ViewBinding(UserChangePayPswActivity target) {
    // Using the window's decor view as the root means the lookups search the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserChangePayPswActivity_ViewBinding(final UserChangePayPswActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws an exception naming the field, so layout
    // and field types must stay in step.
    target.tvUserMobile = Utils.findRequiredViewAsType(source, R.id.tv_user_mobile, "field 'tvUserMobile'", TextView.class);
    target.edMobileCode = Utils.findRequiredViewAsType(source, R.id.ed_mobile_code, "field 'edMobileCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onClick'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", TextView.class);
    btnGetCodeView = view;
    // The debouncing listener suppresses rapid repeat taps. Without it, a double tap on btnGetCode
    // could call onClick twice before the first call disables the button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edNewPayPsw = Utils.findRequiredViewAsType(source, R.id.ed_new_pay_psw, "field 'edNewPayPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_eyes_pay_psw, "field 'imgEyesPayPsw' and method 'onClick'");
    target.imgEyesPayPsw = Utils.castView(view, R.id.img_eyes_pay_psw, "field 'imgEyesPayPsw'", ImageView.class);
    imgEyesPayPswView = view;
    // The eye icons also go through onClick, where each tap toggles its field's masking.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edNewPayPswAgain = Utils.findRequiredViewAsType(source, R.id.ed_new_pay_psw_again, "field 'edNewPayPswAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_eyes_pay_psw_again, "field 'imgEyesPayPswAgain' and method 'onClick'");
    target.imgEyesPayPswAgain = Utils.castView(view, R.id.img_eyes_pay_psw_again, "field 'imgEyesPayPswAgain'", ImageView.class);
    imgEyesPayPswAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_pay_psw, "field 'btnChangePayPsw' and method 'onClick'");
    target.btnChangePayPsw = Utils.castView(view, R.id.btn_change_pay_psw, "field 'btnChangePayPsw'", TextView.class);
    btnChangePayPswView = view;
    // A debounced tap on submit reaches onClick, which validates the passwords before calling the
    // presenter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserChangePayPswActivity target = this.target;
    // A second unbind throws here instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserMobile = null;
    target.edMobileCode = null;
    target.btnGetCode = null;
    target.edNewPayPsw = null;
    target.imgEyesPayPsw = null;
    target.edNewPayPswAgain = null;
    target.imgEyesPayPswAgain = null;
    target.btnChangePayPsw = null;

    // Removing the listeners drops the references the views hold to the activity through the
    // anonymous listeners.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    imgEyesPayPswView.setOnClickListener(null);
    imgEyesPayPswView = null;
    imgEyesPayPswAgainView.setOnClickListener(null);
    imgEyesPayPswAgainView = null;
    btnChangePayPswView.setOnClickListener(null);
    btnChangePayPswView = null;

    // The base binding releases its own bindings only after this class has released everything it
    // set.
    super.unbind();
  }
}
