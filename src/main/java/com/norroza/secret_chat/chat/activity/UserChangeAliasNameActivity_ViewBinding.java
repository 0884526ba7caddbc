/*
 * Connects UserChangeAliasNameActivity to its layout. It looks up the edit box, the clear icon and
 * the save button by id under a root view. Clicks on the icon and the button are both routed to
 * onViewClicked, which switches on the view id. unbind undoes this in reverse: it clears the
 * fields, detaches both listeners, then lets the superclass release the base-activity bindings.
 */
package com.norroza.secret_chat.chat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;

public class UserChangeAliasNameActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserChangeAliasNameActivity target;

  /**
   * Each clickable view is kept here so unbind can remove the listener from that same view.
   */
  private View imgClearClickView;

  private View btnSaveClickView;

  @UiThread
  public UserChangeAliasNameActivity_ViewBinding(UserChangeAliasNameActivity target) {
    // Uses the decor view as the root, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserChangeAliasNameActivity_ViewBinding(final UserChangeAliasNameActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Fails at bind time if the id is missing or the view is not an EditText, naming the field in
    // the error.
    target.edUserAliasName = Utils.findRequiredViewAsType(source, R.id.ed_user_alias_name, "field 'edUserAliasName'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'imgClear' and method 'onViewClicked'");
    target.imgClear = Utils.castView(view, R.id.img_clear, "field 'imgClear'", ImageView.class);
    imgClearClickView = view;
    // DebouncingOnClickListener drops clicks that follow each other too closely, so a rapid double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    btnSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserChangeAliasNameActivity target = this.target;
    // The target is nulled right after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edUserAliasName = null;
    target.imgClear = null;
    target.btnSave = null;

    // Removing the listeners drops their hold on the activity, which the anonymous classes capture
    // through target.
    imgClearClickView.setOnClickListener(null);
    imgClearClickView = null;
    btnSaveClickView.setOnClickListener(null);
    btnSaveClickView = null;

    super.unbind();
  }
}
