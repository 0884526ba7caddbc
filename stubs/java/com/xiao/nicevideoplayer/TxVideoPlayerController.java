/* Stand-in for the unserved NiceVideoPlayer library (com.xiao.nicevideoplayer): only the members the app calls. */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A plain controller: a cover image and a title shown before playing, a play/pause button in the
 * middle and a full-screen toggle at the bottom right. Built in code.
 */
public class TxVideoPlayerController extends NiceVideoPlayerController {
    private final ImageView cover;
    private final TextView title;
    private final TextView playButton;
    private final TextView fullScreenButton;
    private final TextView stateText;

    /**
     * Builds only a cover, a title, a play/pause button, a state line and a full-screen toggle in
     * code, while the library's controller inflates a layout that also has a seek bar, position
     * and duration times, clarity switching and swipe gestures for seeking, volume and brightness.
     */
    public TxVideoPlayerController(Context context) {
        super(context);
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setPadding(dp(12), dp(8), dp(12), dp(8));
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        playButton = new TextView(context);
        playButton.setText("▶");
        playButton.setTextColor(Color.WHITE);
        playButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        playButton.setGravity(Gravity.CENTER);
        playButton.setOnClickListener(v -> onPlayClick());
        addView(playButton, new LayoutParams(dp(72), dp(72), Gravity.CENTER));

        stateText = new TextView(context);
        stateText.setTextColor(Color.WHITE);
        stateText.setPadding(dp(12), dp(8), dp(12), dp(8));
        addView(stateText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));

        fullScreenButton = new TextView(context);
        fullScreenButton.setText("全屏");
        fullScreenButton.setTextColor(Color.WHITE);
        fullScreenButton.setPadding(dp(12), dp(8), dp(12), dp(8));
        fullScreenButton.setOnClickListener(v -> {
            if (mNiceVideoPlayer == null) return;
            if (mNiceVideoPlayer.isFullScreen()) {
                mNiceVideoPlayer.exitFullScreen();
            } else {
                mNiceVideoPlayer.enterFullScreen();
            }
        });
        addView(fullScreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /** The cover image shown until the video plays; the caller loads the picture into it. */
    public ImageView imageView() {
        return cover;
    }

    private void onPlayClick() {
        NiceVideoPlayer player = mNiceVideoPlayer;
        if (player == null) return;
        if (player.isIdle()) {
            player.start();
        } else if (player.isPlaying()) {
            player.pause();
        } else {
            player.restart();
        }
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        switch (playState) {
            case NiceVideoPlayer.STATE_PREPARING:
                cover.setVisibility(View.GONE);
                stateText.setText("正在准备...");
                playButton.setVisibility(View.GONE);
                break;
            case NiceVideoPlayer.STATE_PLAYING:
                cover.setVisibility(View.GONE);
                stateText.setText("");
                playButton.setText("❚❚");
                playButton.setVisibility(View.VISIBLE);
                break;
            case NiceVideoPlayer.STATE_PAUSED:
                stateText.setText("");
                playButton.setText("▶");
                playButton.setVisibility(View.VISIBLE);
                break;
            case NiceVideoPlayer.STATE_COMPLETED:
                cover.setVisibility(View.VISIBLE);
                stateText.setText("播放完成");
                playButton.setText("▶");
                playButton.setVisibility(View.VISIBLE);
                break;
            case NiceVideoPlayer.STATE_ERROR:
                stateText.setText("播放错误，点击重试");
                playButton.setText("▶");
                playButton.setVisibility(View.VISIBLE);
                break;
            // Any state not listed above changes no view in this stub, while the library's
            // controller also shows its loading view for the buffering states.
            default:
                break;
        }
    }

    @Override
    protected void onPlayModeChanged(int playMode) {
        fullScreenButton.setText(playMode == NiceVideoPlayer.MODE_FULL_SCREEN ? "退出全屏" : "全屏");
    }

    @Override
    protected void reset() {
        cover.setVisibility(View.VISIBLE);
        stateText.setText("");
        playButton.setText("▶");
        playButton.setVisibility(View.VISIBLE);
        fullScreenButton.setText("全屏");
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
