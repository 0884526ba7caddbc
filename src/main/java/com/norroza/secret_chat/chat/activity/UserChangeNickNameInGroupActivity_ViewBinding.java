/*
 * Links the nickname activity's fields to views in its layout and sends clicks on the clear icon
 * and the save button to onViewClicked. The single-argument constructor searches the window's
 * decor view. unbind runs once, nulling the fields and detaching both click listeners.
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

public class UserChangeNickNameInGroupActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserChangeNickNameInGroupActivity target;

  /**
   * Both clickable views are kept so unbind can detach their listeners. Each click reaches the
   * same onViewClicked, which tells the two apart by view id.
   */
  private View view7f090220;

  private View view7f0900eb;

  @UiThread
  public UserChangeNickNameInGroupActivity_ViewBinding(UserChangeNickNameInGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserChangeNickNameInGroupActivity_ViewBinding(
      final UserChangeNickNameInGroupActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the id is absent or the view is not an EditText, so the layout must match the
    // field types.
    target.edUserNickNameInGroup = Utils.findRequiredViewAsType(source, R.id.ed_user_nick_name_in_group, "field 'edUserNickNameInGroup'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'imgClear' and method 'onViewClicked'");
    target.imgClear = Utils.castView(view, R.id.img_clear, "field 'imgClear'", ImageView.class);
    view7f090220 = view;
    // The debouncing listener ignores a click that comes before the previous one has been handled,
    // so a quick double tap on save sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    view7f0900eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserChangeNickNameInGroupActivity target = this.target;
    // Calling unbind twice throws IllegalStateException, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edUserNickNameInGroup = null;
    target.imgClear = null;
    target.btnSave = null;

    // Listeners are removed before the references are dropped, so neither view calls into the
    // activity after unbinding.
    view7f090220.setOnClickListener(null);
    view7f090220 = null;
    view7f0900eb.setOnClickListener(null);
    view7f0900eb = null;

    super.unbind();
  }
}
