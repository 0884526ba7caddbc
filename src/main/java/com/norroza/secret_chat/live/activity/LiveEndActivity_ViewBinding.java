/*
 * Fills the four view fields of LiveEndActivity from a root view: the recommendation list, the
 * host avatar, the host name and the empty-state text. unbind clears these fields again before the
 * base binding unbinds. No click listeners are set here, because the activity attaches its own.
 */
package com.norroza.secret_chat.live.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;
import com.norroza.secret_chat.widget.CircleImageView;

public class LiveEndActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LiveEndActivity target;

  @UiThread
  public LiveEndActivity_ViewBinding(LiveEndActivity target) {
    // When no root is given, the search starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveEndActivity_ViewBinding(LiveEndActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout mismatch
    // shows up when binding rather than as a null later.
    target.recommendLiveView = Utils.findRequiredViewAsType(source, R.id.recommend_live_view, "field 'recommendLiveView'", RecyclerView.class);
    target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.nullView = Utils.findRequiredViewAsType(source, R.id.null_view, "field 'nullView'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveEndActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommendLiveView = null;
    target.userHead = null;
    target.userName = null;
    target.nullView = null;

    super.unbind();
  }
}
