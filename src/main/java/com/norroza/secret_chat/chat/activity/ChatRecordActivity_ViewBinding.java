/*
 * Connects ChatRecordActivity's three annotated view fields to views found by id, and releases
 * them again. The one-argument constructor uses the activity window's decor view as the search
 * root. unbind clears the fields and can run only once.
 */
package com.norroza.secret_chat.chat.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChatRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChatRecordActivity target;

  @UiThread
  public ChatRecordActivity_ViewBinding(ChatRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatRecordActivity_ViewBinding(ChatRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout without
    // these views fails at bind time.
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEt'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rc_message, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ChatRecordActivity target = this.target;
    // A second call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEt = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;

    // The base class releases its own bindings only after this class's fields are cleared.
    super.unbind();
  }
}
