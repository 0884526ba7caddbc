/* Stand-in for the unserved RongCloud RTC SDK (real-time audio/video is a device and a server): only the members the app calls. */
package cn.rongcloud.rtc.api.stream;

import android.os.Handler;
import android.os.Looper;

import cn.rongcloud.rtc.api.RCRTCMixConfig;
import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.base.RTCErrorCode;

/**
 * A published live stream: who publishes it in which room, the address viewers subscribe to,
 * and the layout (mix config) the publisher last set for the mixed picture.
 */
public class RCRTCLiveInfo {
    private final String roomId;
    private final String userId;
    private final String liveUrl;
    private RCRTCMixConfig mixConfig;

    public RCRTCLiveInfo(String roomId, String userId, String liveUrl) {
        this.roomId = roomId;
        this.userId = userId;
        this.liveUrl = liveUrl;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getUserId() {
        return userId;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    /** The layout last set through setMixConfig (null before). */
    public RCRTCMixConfig getMCUConfig() {
        return mixConfig;
    }

    public void setMixConfig(RCRTCMixConfig config, final IRCRTCResultCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (config == null) {
            if (callback != null) {
                main.post(() -> callback.onFailed(RTCErrorCode.RongRTCCodeParameterError));
            }
            return;
        }
        // The config is only kept and success reported; the SDK instead sends the layout to its
        // server, which mixes the picture viewers get.
        mixConfig = config;
        if (callback != null) {
            main.post(callback::onSuccess);
        }
    }

    @Override
    public String toString() {
        return "RCRTCLiveInfo{" + roomId + ", " + userId + ", " + liveUrl + "}";
    }
}
