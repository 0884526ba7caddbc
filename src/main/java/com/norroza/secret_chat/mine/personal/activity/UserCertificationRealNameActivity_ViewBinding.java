/*
 * Binds the real-name activity's views with ButterKnife. The constructor finds both input fields
 * and the certification button in the source view, stores them in the activity's fields, and
 * attaches a debouncing click listener that forwards to onClick. unbind reverses each step. The
 * one-argument constructor uses the window's decor view as the source.
 */
package com.norroza.secret_chat.mine.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;

public class UserCertificationRealNameActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserCertificationRealNameActivity target;

  /**
   * Keeps the certification button so unbind can detach its listener after the activity field is
   * cleared.
   */
  private View view7f0900a9;

  @UiThread
  public UserCertificationRealNameActivity_ViewBinding(UserCertificationRealNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCertificationRealNameActivity_ViewBinding(final UserCertificationRealNameActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails if the view is missing or not an EditText, naming the field in
    // its message.
    target.edRealName = Utils.findRequiredViewAsType(source, R.id.ed_real_name, "field 'edRealName'", EditText.class);
    target.edIdentificationCard = Utils.findRequiredViewAsType(source, R.id.ed_identification_card, "field 'edIdentificationCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_certification, "field 'btnCertification' and method 'onClick'");
    target.btnCertification = Utils.castView(view, R.id.btn_certification, "field 'btnCertification'", TextView.class);
    view7f0900a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserCertificationRealNameActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edRealName = null;
    target.edIdentificationCard = null;
    target.btnCertification = null;

    // The listener is detached before the reference is dropped, so the button no longer calls into
    // the finished activity.
    view7f0900a9.setOnClickListener(null);
    view7f0900a9 = null;

    super.unbind();
  }
}
