/* Stand-in for the unserved RongCloud RTC SDK (real-time audio/video is a device and a server): only the members the app calls. */
package cn.rongcloud.rtc.api.stream;

import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCStreamType;

/** A received video stream: drawn in the view given to it, at the chosen quality layer. */
public class RCRTCVideoInputStream extends RCRTCInputStream {
    private RCRTCVideoView videoView;
    private RCRTCStreamType streamType = RCRTCStreamType.NORMAL;

    public RCRTCVideoInputStream(String userId, String tag) {
        super(userId, RCRTCMediaType.VIDEO, tag);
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

    public void setStreamType(RCRTCStreamType type) {
        if (type != null) {
            streamType = type;
            refreshView();
        }
    }

    private void refreshView() {
        if (videoView != null) {
            videoView.showSource(getUserId() + (streamType == RCRTCStreamType.TINY ? " (small)" : ""));
        }
    }
}
