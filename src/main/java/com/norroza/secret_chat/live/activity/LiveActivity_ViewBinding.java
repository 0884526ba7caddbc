/*
 * Connects a LiveActivity to its layout. The constructor finds five LiveVideoView instances and
 * the room-manage button under a root view, stores the video views in the activity's fields, and
 * sends button clicks to the activity's onClick. unbind undoes each of these steps and then lets
 * the base binding unbind its own part. The binding keeps the activity in target, so unbind works
 * only once.
 */
package com.norroza.secret_chat.live.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;
import com.norroza.secret_chat.live.widget.LiveVideoView;

public class LiveActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LiveActivity target;

  private View view7f0900d2;

  @UiThread
  public LiveActivity_ViewBinding(LiveActivity target) {
    // When no root is given, the window's decor view is searched, so the layout must already be
    // set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveActivity_ViewBinding(final LiveActivity target, View source) {
    super(target, source);

    this.target = target;

    target.liveVideoView1 = Utils.findRequiredViewAsType(source, R.id.video1, "field 'liveVideoView1'", LiveVideoView.class);
    target.liveVideoView2 = Utils.findRequiredViewAsType(source, R.id.video2, "field 'liveVideoView2'", LiveVideoView.class);
    target.liveVideoView3 = Utils.findRequiredViewAsType(source, R.id.video3, "field 'liveVideoView3'", LiveVideoView.class);
    target.liveVideoView4 = Utils.findRequiredViewAsType(source, R.id.video4, "field 'liveVideoView4'", LiveVideoView.class);
    target.liveVideoView5 = Utils.findRequiredViewAsType(source, R.id.video5, "field 'liveVideoView5'", LiveVideoView.class);
    // The button is held in view7f0900d2 so that unbind can remove its listener later, because the
    // activity has no field for this view.
    view7f0900d2 = Utils.findRequiredView(source, R.id.btn_live_room_manage, "method 'onClick'");
    view7f0900d2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveVideoView1 = null;
    target.liveVideoView2 = null;
    target.liveVideoView3 = null;
    target.liveVideoView4 = null;
    target.liveVideoView5 = null;

    view7f0900d2.setOnClickListener(null);
    view7f0900d2 = null;

    super.unbind();
  }
}
