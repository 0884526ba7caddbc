/* Stand-in for the unserved RongCloud RTC SDK (real-time audio/video is a device and a server): only the members the app calls. */
package cn.rongcloud.rtc.api.stream;

import android.os.Handler;
import android.os.Looper;

import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.base.RCRTCMediaType;

/**
 * The local camera stream. There is no camera here: starting it marks it capturing and the
 * preview view names the local user.
 */
public class RCRTCCameraOutputStream extends RCRTCOutputStream {
    private RCRTCVideoStreamConfig videoConfig = RCRTCVideoStreamConfig.Builder.create().build();
    private RCRTCVideoView videoView;
    private boolean tinyStreamEnabled = true;
    private boolean cameraStarted;

    public RCRTCCameraOutputStream(String tag) {
        super(RCRTCMediaType.VIDEO, tag);
    }

    public void setVideoConfig(RCRTCVideoStreamConfig config) {
        if (config != null) {
            videoConfig = config;
        }
    }

    public RCRTCVideoStreamConfig getVideoConfig() {
        return videoConfig;
    }

    public void setVideoView(RCRTCVideoView view) {
        if (videoView != null && videoView != view) {
            videoView.showSource("");
        }
        videoView = view;
        refreshView();
    }

    public RCRTCVideoView getVideoView() {
        return videoView;
    }

    public void enableTinyStream(boolean enable) {
        // The flag is only stored and nothing here reads it, unlike the SDK, where it decides
        // whether a smaller second video stream is published next to the main one.
        tinyStreamEnabled = enable;
    }

    /** Starts capturing; the callback (may be null) hears true on the main thread. */
    public void startCamera(final IRCRTCResultDataCallback<Boolean> callback) {
        // This always succeeds, whereas the SDK opens the device camera and can report failure
        // through onFailed.
        cameraStarted = true;
        refreshView();
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(Boolean.TRUE));
        }
    }

    public void stopCamera() {
        cameraStarted = false;
        refreshView();
    }

    @Override
    public void setOwner(String userId) {
        super.setOwner(userId);
        refreshView();
    }

    private void refreshView() {
        if (videoView != null) {
            String res = videoConfig.getVideoResolution().getWidth() + "x" + videoConfig.getVideoResolution().getHeight();
            videoView.showSource(cameraStarted
                    ? "camera " + res + (getUserId() == null ? "" : " · " + getUserId())
                    : "");
        }
    }
}
