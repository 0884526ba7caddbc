/*
 * Binds the activity's views by id, assigns them to its fields, and routes clicks on eight of them
 * to onViewClicked. Construction looks up every required view. unbind reverses the work: it nulls
 * the activity's fields, detaches each click listener and then lets the base binding clear its own
 * part. A binding can be unbound once; a second call throws.
 */
package com.norroza.secret_chat.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;

public class LoginForPswActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which doubles as the already-unbound marker.
   */
  private LoginForPswActivity target;

  /**
   * The clickable views are kept separately from the target's fields so unbind can detach their
   * listeners after those fields are nulled.
   */
  private View btnLoginView;

  private View btnCountryCodeView;

  private View imgClearView;

  private View btnLoginForMobileView;

  private View btnForgetPswView;

  private View layoutProtocolView;

  private View imgEyesLoginPswView;

  private View imgSelectView;

  @UiThread
  public LoginForPswActivity_ViewBinding(LoginForPswActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginForPswActivity_ViewBinding(final LoginForPswActivity target, View source) {
    // The base binding handles the fields declared in the base activity.
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a wrong view type raises an error naming this field and method; the
    // description string is used only for that message.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    btnLoginView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on login sends one
    // request. Every listener passes the clicked view on, and onViewClicked branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_country_code, "field 'btnCountryCode' and method 'onViewClicked'");
    target.btnCountryCode = Utils.castView(view, R.id.btn_country_code, "field 'btnCountryCode'", TextView.class);
    btnCountryCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No click handler is bound for the two input fields, so only the lookup and cast are needed.
    target.edUserMobile = Utils.findRequiredViewAsType(source, R.id.ed_user_mobile, "field 'edUserMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'imgCear' and method 'onViewClicked'");
    target.imgCear = Utils.castView(view, R.id.img_clear, "field 'imgCear'", ImageView.class);
    imgClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edUserPsw = Utils.findRequiredViewAsType(source, R.id.ed_user_psw, "field 'edUserPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login_for_mobile, "field 'btnLoginForMobile' and method 'onViewClicked'");
    target.btnLoginForMobile = Utils.castView(view, R.id.btn_login_for_mobile, "field 'btnLoginForMobile'", TextView.class);
    btnLoginForMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_forget_psw, "field 'btnForgetPsw' and method 'onViewClicked'");
    target.btnForgetPsw = Utils.castView(view, R.id.btn_forget_psw, "field 'btnForgetPsw'", TextView.class);
    btnForgetPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_protocol, "field 'layoutProtocol' and method 'onViewClicked'");
    target.layoutProtocol = Utils.castView(view, R.id.layout_protocol, "field 'layoutProtocol'", LinearLayout.class);
    layoutProtocolView = view;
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
    view = Utils.findRequiredView(source, R.id.img_select, "field 'imgSelect' and method 'onViewClicked'");
    target.imgSelect = Utils.castView(view, R.id.img_select, "field 'imgSelect'", ImageView.class);
    imgSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * After this runs, the activity's view fields are null and must not be touched.
   */
  @Override
  public void unbind() {
    LoginForPswActivity target = this.target;
    // Guards against a second call, which would otherwise dereference the already nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLogin = null;
    target.btnCountryCode = null;
    target.edUserMobile = null;
    target.imgCear = null;
    target.edUserPsw = null;
    target.btnLoginForMobile = null;
    target.btnForgetPsw = null;
    target.layoutProtocol = null;
    target.imgEyesLoginPsw = null;
    target.imgSelect = null;

    // Listeners are removed so the views no longer call back into the activity after unbinding.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnCountryCodeView.setOnClickListener(null);
    btnCountryCodeView = null;
    imgClearView.setOnClickListener(null);
    imgClearView = null;
    btnLoginForMobileView.setOnClickListener(null);
    btnLoginForMobileView = null;
    btnForgetPswView.setOnClickListener(null);
    btnForgetPswView = null;
    layoutProtocolView.setOnClickListener(null);
    layoutProtocolView = null;
    imgEyesLoginPswView.setOnClickListener(null);
    imgEyesLoginPswView = null;
    imgSelectView.setOnClickListener(null);
    imgSelectView = null;

    // Called last so the base binding's fields are cleared after this class's own.
    super.unbind();
  }
}
