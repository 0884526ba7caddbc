/*
 * ButterKnife binding for UserChangeSpecialRemarksActivity: the constructor finds the two
 * RecyclerViews and the save button in the source view, assigns them to the activity's fields, and
 * routes save clicks to onViewClicked through a debouncing listener. unbind clears those fields
 * and the listener, and a second unbind throws IllegalStateException. The base binding is built
 * first and unbound last.
 */
package com.norroza.secret_chat.mine.personal.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;

public class UserChangeSpecialRemarksActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserChangeSpecialRemarksActivity target;

  private View btnSaveView;

  @UiThread
  public UserChangeSpecialRemarksActivity_ViewBinding(UserChangeSpecialRemarksActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserChangeSpecialRemarksActivity_ViewBinding(final UserChangeSpecialRemarksActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.rvInterest = Utils.findRequiredViewAsType(source, R.id.rv_interest, "field 'rvInterest'", RecyclerView.class);
    target.rvCharacter = Utils.findRequiredViewAsType(source, R.id.rv_character, "field 'rvCharacter'", RecyclerView.class);
    View view;
    // The button is found once as a plain View so it can be cast into btnSave and also kept in
    // btnSaveView, letting unbind detach the listener.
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
    UserChangeSpecialRemarksActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvInterest = null;
    target.rvCharacter = null;
    target.btnSave = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;

    super.unbind();
  }
}
