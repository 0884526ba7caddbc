/*
 * Extends the library controller so the screen stays on only while a video is preparing or
 * playing, and goes back off on any other state and on reset.
 */
package com.norroza.secret_chat.chat;

import android.content.Context;

import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

/**
 * The chat's video player controller: the library's controller, keeping the screen on while a
 * video plays or gets ready to play.
 */
public class MyTxVideoPlayerController extends TxVideoPlayerController {

    public MyTxVideoPlayerController(Context context) {
        super(context);
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        // Recomputed on every change, so any state other than preparing or playing turns the flag
        // off again.
        setKeepScreenOn(playState == NiceVideoPlayer.STATE_PREPARING || playState == NiceVideoPlayer.STATE_PLAYING);
    }

    @Override
    protected void reset() {
        super.reset();
        // Cleared after the library's reset, so a player that was reset never keeps the screen on.
        setKeepScreenOn(false);
    }
}
