/*
 * ButterKnife binding for UserChangeSpecialSignActivity: the constructor finds the signature
 * field, the counter label and the save button in the source view, assigns them to the activity's
 * fields, and routes save clicks to onViewClicked through a debouncing listener. unbind clears
 * those fields and the listener, and calling it twice throws IllegalStateException. The base
 * binding is built first and unbound last.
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

public class UserChangeSpecialSignActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserChangeSpecialSignActivity target;

  private View btnSaveView;

  @UiThread
  public UserChangeSpecialSignActivity_ViewBinding(UserChangeSpecialSignActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserChangeSpecialSignActivity_ViewBinding(final UserChangeSpecialSignActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.edUserSpecialSign = Utils.findRequiredViewAsType(source, R.id.ed_user_special_sign, "field 'edUserSpecialSign'", EditText.class);
    target.tvInputNum = Utils.findRequiredViewAsType(source, R.id.tv_input_num, "field 'tvInputNum'", TextView.class);
    View view;
    // Found once as a plain View so it can fill btnSave and also be kept in btnSaveView for
    // detaching the listener in unbind.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserChangeSpecialSignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edUserSpecialSign = null;
    target.tvInputNum = null;
    target.btnSave = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;

    super.unbind();
  }
}
