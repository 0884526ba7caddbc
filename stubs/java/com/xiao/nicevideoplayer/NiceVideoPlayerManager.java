/* Stand-in for the unserved NiceVideoPlayer library (com.xiao.nicevideoplayer): only the members the app calls. */
package com.xiao.nicevideoplayer;

/** Keeps the one player that is playing, so a screen can release it or hand it the back press. */
public final class NiceVideoPlayerManager {
    private static NiceVideoPlayerManager instance;
    private NiceVideoPlayer current;

    private NiceVideoPlayerManager() {}

    public static synchronized NiceVideoPlayerManager instance() {
        if (instance == null) instance = new NiceVideoPlayerManager();
        return instance;
    }

    /** Makes {@code player} the current one, releasing the one before it. */
    void setCurrentNiceVideoPlayer(NiceVideoPlayer player) {
        if (current != player) {
            releaseNiceVideoPlayer();
            current = player;
        }
    }

    /** Drops {@code player} if it is the current one, without releasing it again. */
    void forget(NiceVideoPlayer player) {
        if (current == player) current = null;
    }

    /** Stops and frees the current player, if any. */
    public void releaseNiceVideoPlayer() {
        NiceVideoPlayer player = current;
        current = null;
        if (player != null) player.release();
    }

    /** Leaves full screen if the current player is in it; true when the back press was used so. */
    public boolean onBackPressd() {
        return current != null && current.isFullScreen() && current.exitFullScreen();
    }
}
