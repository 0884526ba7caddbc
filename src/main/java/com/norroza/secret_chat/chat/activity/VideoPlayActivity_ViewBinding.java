/*
 * Finds VideoPlayActivity's player view by id, assigns it to its field, and clears it on unbind.
 * The one-argument constructor searches from the window's decor view. The lookup is required, so a
 * missing id or a view of the wrong type fails during construction. unbind throws if called after
 * the bindings are already cleared.
 */
package com.norroza.secret_chat.chat.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class VideoPlayActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VideoPlayActivity target;

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
    super(target, source);

    this.target = target;

    target.niceVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'niceVideoPlayer'", NiceVideoPlayer.class);
  }

  @Override
  public void unbind() {
    VideoPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The player field is cleared before the base class clears its own bindings.
    target.niceVideoPlayer = null;

    super.unbind();
  }
}
