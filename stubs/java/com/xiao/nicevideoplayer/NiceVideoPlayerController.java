/* Stand-in for the unserved NiceVideoPlayer library (com.xiao.nicevideoplayer): only the members the app calls. */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The view laid over a {@link NiceVideoPlayer} with its buttons. Subclasses are told of state and
 * mode changes through the hooks below, which do nothing by default.
 */
public abstract class NiceVideoPlayerController extends FrameLayout {
    protected NiceVideoPlayer mNiceVideoPlayer;

    public NiceVideoPlayerController(Context context) {
        super(context);
    }

    public void setNiceVideoPlayer(NiceVideoPlayer player) {
        mNiceVideoPlayer = player;
    }

    /** Called with one of the NiceVideoPlayer.STATE_* values. */
    protected void onPlayStateChanged(int playState) {}

    /** Called with NiceVideoPlayer.MODE_NORMAL or MODE_FULL_SCREEN. */
    protected void onPlayModeChanged(int playMode) {}

    /** Called when the player is released, to show the start state again. */
    protected void reset() {}
}
