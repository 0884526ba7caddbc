/*
 * Finds the search box, list and confirm button by id, stores them in the activity's fields, and
 * sends button clicks to onClick. unbind clears the fields and the listener and may run only once.
 */
package com.norroza.secret_chat.chat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;

public class GroupDeleteMemberListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GroupDeleteMemberListActivity target;

  private View btnConfirmView;

  @UiThread
  public GroupDeleteMemberListActivity_ViewBinding(GroupDeleteMemberListActivity target) {
    // The window's decor view is the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupDeleteMemberListActivity_ViewBinding(final GroupDeleteMemberListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the field, if the view is missing or has the wrong type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    // Ignores further clicks until the current one has been handled, which limits repeated confirm
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupDeleteMemberListActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rvData = null;
    target.btnConfirm = null;

    // Detaching the listener drops its reference to the activity.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    super.unbind();
  }
}
