/*
 * Binds the views of UserFeedBackActivity. The constructor looks up both text fields and the
 * submit button by id, assigns them to the activity, and sends submit clicks to onViewClicked
 * through a debouncing listener. unbind clears the fields and the listener, and may run only once.
 */
package com.norroza.secret_chat.mine.setting.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;

public class UserFeedBackActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserFeedBackActivity target;

  private View view7f0900f2;

  @UiThread
  public UserFeedBackActivity_ViewBinding(UserFeedBackActivity target) {
    // Uses the window's decor view as the search root, which requires the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserFeedBackActivity_ViewBinding(UserFeedBackActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.edContact = Utils.findRequiredViewAsType(source, R.id.ed_contact, "field 'edContact'", EditText.class);
    // Throws if the button id is missing from the layout; the description string identifies the
    // field and method.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    view7f0900f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserFeedBackActivity target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edContent = null;
    target.edContact = null;
    target.btnSubmit = null;

    // Detaching the listener stops the button from keeping a reference to the activity.
    view7f0900f2.setOnClickListener(null);
    view7f0900f2 = null;

    super.unbind();
  }
}
