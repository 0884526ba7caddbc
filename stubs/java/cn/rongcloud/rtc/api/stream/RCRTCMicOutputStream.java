/* Stand-in for the unserved RongCloud RTC SDK (real-time audio/video is a device and a server): only the members the app calls. */
package cn.rongcloud.rtc.api.stream;

import cn.rongcloud.rtc.base.RCRTCMediaType;

/** The local microphone stream; it can be muted. */
public class RCRTCMicOutputStream extends RCRTCOutputStream {
    private boolean microphoneDisable;

    public RCRTCMicOutputStream(String tag) {
        super(RCRTCMediaType.AUDIO, tag);
    }

    public void setMicrophoneDisable(boolean disable) {
        // The flag is only stored and no audio changes, unlike the SDK, where it stops sending
        // microphone audio.
        microphoneDisable = disable;
    }

}
