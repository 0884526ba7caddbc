/*
 * ButterKnife binding for UserSingleCertificationActivity: the constructor finds the WebView and
 * the certification button in the source view, assigns them to the activity's fields, and sends
 * button clicks to onClick through a debouncing listener. unbind clears both fields and the
 * listener, and calling it twice throws IllegalStateException. The base binding is built first and
 * unbound last.
 */
package com.norroza.secret_chat.mine.personal.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;

public class UserSingleCertificationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserSingleCertificationActivity target;

  private View btnCertificationView;

  @UiThread
  public UserSingleCertificationActivity_ViewBinding(UserSingleCertificationActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSingleCertificationActivity_ViewBinding(final UserSingleCertificationActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    View view;
    // Found once as a plain View so it can fill btnCertification and also be kept for detaching
    // the listener in unbind.
    view = Utils.findRequiredView(source, R.id.btn_certification, "field 'btnCertification' and method 'onClick'");
    target.btnCertification = Utils.castView(view, R.id.btn_certification, "field 'btnCertification'", TextView.class);
    btnCertificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserSingleCertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.btnCertification = null;

    btnCertificationView.setOnClickListener(null);
    btnCertificationView = null;

    super.unbind();
  }
}
