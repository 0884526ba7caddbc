/*
 * Binds MessageSearchMoreActivity's result list and empty-state layout by id. It looks them up
 * under the given root view, or under the window's decor view by default, and fails when either
 * view is missing or of the wrong type. unbind nulls both fields and the stored activity, and
 * throws if it runs again because the target is already cleared.
 */
package com.norroza.secret_chat.chat.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;

public class MessageSearchMoreActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MessageSearchMoreActivity target;

  @UiThread
  public MessageSearchMoreActivity_ViewBinding(MessageSearchMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageSearchMoreActivity_ViewBinding(MessageSearchMoreActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rvResult'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageSearchMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvResult = null;
    target.layoutNoData = null;

    super.unbind();
  }
}
