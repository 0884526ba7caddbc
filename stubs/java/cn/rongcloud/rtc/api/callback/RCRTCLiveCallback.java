/* Stand-in for the unserved RongCloud RTC SDK (real-time audio/video is a device and a server): only the members the app calls. */
package cn.rongcloud.rtc.api.callback;

import cn.rongcloud.rtc.api.stream.RCRTCAudioInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoInputStream;
import cn.rongcloud.rtc.base.RTCErrorCode;

/** Outcome of subscribing to a live stream as a viewer, then the streams received. */
public interface RCRTCLiveCallback {
    void onSuccess();

    void onFailed(RTCErrorCode errorCode);

    void onVideoStreamReceived(RCRTCVideoInputStream stream);

    void onAudioStreamReceived(RCRTCAudioInputStream stream);
}
