/* Stand-in for the unserved RongCloud RTC SDK (real-time audio/video is a device and a server): only the members the app calls. */
package cn.rongcloud.rtc.api.stream;

import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCStream;

/** A stream this device sends (camera or microphone). */
public abstract class RCRTCOutputStream extends RCRTCStream {
    protected RCRTCOutputStream(RCRTCMediaType mediaType, String tag) {
        super(null, mediaType, tag);
    }

    /** Set by the engine when the local user joins a room: the stream's owner id. */
    public void setOwner(String userId) {
        setUserId(userId);
    }
}
