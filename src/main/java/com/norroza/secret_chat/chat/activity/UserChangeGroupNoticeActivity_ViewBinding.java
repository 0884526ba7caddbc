/*
 * Connects the group-notice activity's fields to views in its layout and routes clicks on the save
 * button to onViewClicked. The single-argument constructor uses the window's decor view as the
 * source in which each view is looked up. unbind undoes all of this exactly once, clearing the
 * fields and the click listener.
 */
package com.norroza.secret_chat.chat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;

public class UserChangeGroupNoticeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserChangeGroupNoticeActivity target;

  /**
   * Kept so that unbind can remove the listener set on the save button.
   */
  private View view7f0900eb;

  @UiThread
  public UserChangeGroupNoticeActivity_ViewBinding(UserChangeGroupNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserChangeGroupNoticeActivity_ViewBinding(final UserChangeGroupNoticeActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so the layout and the fields must stay in step.
    target.edGroupNotice = Utils.findRequiredViewAsType(source, R.id.ed_group_notice, "field 'edGroupNotice'", EditText.class);
    target.tvInputNum = Utils.findRequiredViewAsType(source, R.id.tv_input_num, "field 'tvInputNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    view7f0900eb = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, which limits repeated save requests from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserChangeGroupNoticeActivity target = this.target;
    // A second call throws IllegalStateException, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edGroupNotice = null;
    target.tvInputNum = null;
    target.btnSave = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the finished activity.
    view7f0900eb.setOnClickListener(null);
    view7f0900eb = null;

    super.unbind();
  }
}
