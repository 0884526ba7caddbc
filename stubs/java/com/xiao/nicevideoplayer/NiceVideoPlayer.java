/* Stand-in for the unserved NiceVideoPlayer library (com.xiao.nicevideoplayer): only the members the app calls. */
package com.xiao.nicevideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Map;

/**
 * A video view: a surface played by android.media.MediaPlayer, with a controller view on top.
 * {@link #setUp} keeps the URL; {@link #start()} prepares and plays it.
 */
public class NiceVideoPlayer extends FrameLayout {
    public static final int TYPE_IJK = 111;
    public static final int TYPE_NATIVE = 222;

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_COMPLETED = 7;

    public static final int MODE_NORMAL = 10;
    public static final int MODE_FULL_SCREEN = 11;

    private int playerType = TYPE_NATIVE;
    private String url;
    private Map<String, String> headers;
    private NiceVideoPlayerController controller;
    private final FrameLayout container;
    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    private MediaPlayer mediaPlayer;
    private int state = STATE_IDLE;
    private int mode = MODE_NORMAL;

    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new FrameLayout(context);
        container.setBackgroundColor(Color.BLACK);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** TYPE_NATIVE or TYPE_IJK; both play through android.media.MediaPlayer here. */
    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    /** Keeps the video URL and the request headers (may be null) for {@link #start()}. */
    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public String getUrl() {
        return url;
    }

    /** Puts {@code controller} over the video, replacing the one before. */
    public void setController(NiceVideoPlayerController controller) {
        container.removeView(this.controller);
        this.controller = controller;
        if (controller != null) {
            controller.reset();
            controller.setNiceVideoPlayer(this);
            container.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /** Prepares the set-up URL and plays it when ready; only from the idle state. */
    public void start() {
        if (state != STATE_IDLE) return;
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
        if (url == null || url.isEmpty()) {
            setState(STATE_ERROR);
            return;
        }
        if (surfaceView == null) {
            surfaceView = new SurfaceView(getContext());
            surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    surfaceHolder = holder;
                    if (mediaPlayer != null) mediaPlayer.setDisplay(holder);
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    surfaceHolder = null;
                    if (mediaPlayer != null) mediaPlayer.setDisplay(null);
                }
            });
            container.addView(surfaceView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            setState(STATE_PREPARED);
            mp.start();
            setState(STATE_PLAYING);
        });
        mediaPlayer.setOnCompletionListener(mp -> setState(STATE_COMPLETED));
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            setState(STATE_ERROR);
            return true;
        });
        try {
            mediaPlayer.setDataSource(getContext(), Uri.parse(url), headers);
            if (surfaceHolder != null) mediaPlayer.setDisplay(surfaceHolder);
            setState(STATE_PREPARING);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            setState(STATE_ERROR);
        }
    }

    /** Resumes after {@link #pause()}, or plays again after the end. */
    public void restart() {
        if (mediaPlayer == null) return;
        if (state == STATE_PAUSED || state == STATE_COMPLETED) {
            mediaPlayer.start();
            setState(STATE_PLAYING);
        } else if (state == STATE_ERROR) {
            release();
            start();
        }
    }

    public void pause() {
        if (mediaPlayer != null && state == STATE_PLAYING) {
            mediaPlayer.pause();
            setState(STATE_PAUSED);
        }
    }

    public boolean isIdle() { return state == STATE_IDLE; }
    public boolean isPlaying() { return state == STATE_PLAYING; }
    public boolean isFullScreen() { return mode == MODE_FULL_SCREEN; }

    /** Moves this view over the whole activity content. */
    public void enterFullScreen() {
        if (mode == MODE_FULL_SCREEN) return;
        Activity activity = activityOf(getContext());
        if (activity == null || !(getParent() instanceof ViewGroup)) return;
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) return;
        normalParent = (ViewGroup) getParent();
        normalIndex = normalParent.indexOfChild(this);
        normalParams = getLayoutParams();
        normalParent.removeView(this);
        // The library also hides the action bar and turns the activity to landscape when entering
        // full screen; this stub only moves the view into the content frame.
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setMode(MODE_FULL_SCREEN);
    }

    /** Puts this view back where it was; true when it was in full screen. */
    public boolean exitFullScreen() {
        if (mode != MODE_FULL_SCREEN) return false;
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        if (normalParent != null) {
            normalParent.addView(this, Math.min(normalIndex, normalParent.getChildCount()), normalParams);
        }
        normalParent = null;
        setMode(MODE_NORMAL);
        return true;
    }

    /** Stops playing and frees the media player; the view shows its start state again. */
    public void release() {
        if (mode == MODE_FULL_SCREEN) exitFullScreen();
        if (mediaPlayer != null) {
            try {
                mediaPlayer.release();
            } catch (RuntimeException ignored) {
                // already released
            }
            mediaPlayer = null;
        }
        if (surfaceView != null) {
            container.removeView(surfaceView);
            surfaceView = null;
            surfaceHolder = null;
        }
        NiceVideoPlayerManager.instance().forget(this);
        state = STATE_IDLE;
        if (controller != null) controller.reset();
    }

    private void setState(int newState) {
        state = newState;
        if (controller != null) controller.onPlayStateChanged(newState);
    }

    private void setMode(int newMode) {
        mode = newMode;
        if (controller != null) controller.onPlayModeChanged(newMode);
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
