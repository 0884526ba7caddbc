/*
 * Binds the login activity's view fields and click handling to a root view. For each clickable id
 * it finds the required view, casts it into the activity's field and keeps its own reference. It
 * then installs a debouncing listener that forwards the click to onViewClicked. imgLogo and
 * edUserMobile are bound without listeners. unbind undoes all of this and must run only once.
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

public class LoginForMobileActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind. A null value marks that the bindings are already
   * released.
   */
  private LoginForMobileActivity target;

  /**
   * The view fields exist only so unbind can detach the listeners it installed.
   */
  private View view7f0900b5;

  private View view7f090220;

  private View view7f0900c3;

  private View view7f0900d6;

  private View view7f0900d7;

  private View view7f090241;

  private View view7f0900e1;

  private View view7f0902e2;

  @UiThread
  public LoginForMobileActivity_ViewBinding(LoginForMobileActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginForMobileActivity_ViewBinding(final LoginForMobileActivity target, View source) {
    // The base class binds its own views before this class fills in the activity's fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is missing from the layout or the
    // view has the wrong type, so a layout change shows up at bind time.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_login_for_mobile_logo, "field 'imgLogo'", ImageView.class);
    // Each clickable view is first found as a plain View, then cast into the field, so the same
    // instance also gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_country_code, "field 'btnCountryCode' and method 'onViewClicked'");
    target.btnCountryCode = Utils.castView(view, R.id.btn_country_code, "field 'btnCountryCode'", TextView.class);
    view7f0900b5 = view;
    // DebouncingOnClickListener drops a click that arrives before its pending reset has run, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edUserMobile = Utils.findRequiredViewAsType(source, R.id.ed_user_mobile, "field 'edUserMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'imgCear' and method 'onViewClicked'");
    target.imgCear = Utils.castView(view, R.id.img_clear, "field 'imgCear'", ImageView.class);
    view7f090220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_code_login, "field 'btnGetCodeLogin' and method 'onViewClicked'");
    target.btnGetCodeLogin = Utils.castView(view, R.id.btn_get_code_login, "field 'btnGetCodeLogin'", TextView.class);
    view7f0900c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_for_psw, "field 'btnLoginForPsw' and method 'onViewClicked'");
    target.btnLoginForPsw = Utils.castView(view, R.id.btn_login_for_psw, "field 'btnLoginForPsw'", TextView.class);
    view7f0900d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_for_wx, "field 'btnLoginForWx' and method 'onViewClicked'");
    target.btnLoginForWx = Utils.castView(view, R.id.btn_login_for_wx, "field 'btnLoginForWx'", TextView.class);
    view7f0900d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_select, "field 'imgSelect' and method 'onViewClicked'");
    target.imgSelect = Utils.castView(view, R.id.img_select, "field 'imgSelect'", ImageView.class);
    view7f090241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_protocol, "field 'btnProtocol' and method 'onViewClicked'");
    target.btnProtocol = Utils.castView(view, R.id.btn_protocol, "field 'btnProtocol'", TextView.class);
    view7f0900e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_protocol, "field 'layoutProtocol' and method 'onViewClicked'");
    target.layoutProtocol = Utils.castView(view, R.id.layout_protocol, "field 'layoutProtocol'", LinearLayout.class);
    view7f0902e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginForMobileActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields releases its references to the view tree.
    target.imgLogo = null;
    target.btnCountryCode = null;
    target.edUserMobile = null;
    target.imgCear = null;
    target.btnGetCodeLogin = null;
    target.btnLoginForPsw = null;
    target.btnLoginForWx = null;
    target.imgSelect = null;
    target.btnProtocol = null;
    target.layoutProtocol = null;

    // Detaching the listeners drops the anonymous listeners that still capture target, so the
    // views no longer hold the activity.
    view7f0900b5.setOnClickListener(null);
    view7f0900b5 = null;
    view7f090220.setOnClickListener(null);
    view7f090220 = null;
    view7f0900c3.setOnClickListener(null);
    view7f0900c3 = null;
    view7f0900d6.setOnClickListener(null);
    view7f0900d6 = null;
    view7f0900d7.setOnClickListener(null);
    view7f0900d7 = null;
    view7f090241.setOnClickListener(null);
    view7f090241 = null;
    view7f0900e1.setOnClickListener(null);
    view7f0900e1 = null;
    view7f0902e2.setOnClickListener(null);
    view7f0902e2 = null;

    // The base class is unbound last, after this class has released its own bindings.
    super.unbind();
  }
}
