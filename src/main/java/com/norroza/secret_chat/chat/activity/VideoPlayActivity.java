/*
 * Plays the video whose address arrives in the "url" intent extra, using the library's native
 * player with a custom controller attached. No cover or title is passed to setUp. The player is
 * released in onDestroy, before the base class tears down.
 */
package com.norroza.secret_chat.chat.activity;

import butterknife.BindView;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity;
import com.norroza.secret_chat.chat.MyTxVideoPlayerController;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class VideoPlayActivity extends BaseActivity {

    @BindView(R.id.nice_video_player)
    NiceVideoPlayer niceVideoPlayer;

    private String videoUrl;
    private String coverUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_video;
    }

    @Override
    protected void initialize() {
        videoUrl = getIntent().getStringExtra("url");
        niceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE); // 或者使用IjkPlayer
        // The second argument of setUp is null, so no request headers are sent with the stream.
        niceVideoPlayer.setUp(videoUrl, null);
        MyTxVideoPlayerController controller = new MyTxVideoPlayerController(this);
        niceVideoPlayer.setController(controller);
    }

    @Override
    protected void onDestroy() {
        // The field may already be null if the view bindings were cleared, so release runs only
        // when the player is still set.
        if (niceVideoPlayer != null) {
            niceVideoPlayer.release();
        }
        super.onDestroy();
    }

}
