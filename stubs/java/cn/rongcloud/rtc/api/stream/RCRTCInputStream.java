/* Stand-in for the unserved RongCloud RTC SDK (real-time audio/video is a device and a server): only the members the app calls. */
package cn.rongcloud.rtc.api.stream;

import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCStream;

/** A stream published by another user, as this user receives it. */
public class RCRTCInputStream extends RCRTCStream {
    private boolean subscribed;

    public RCRTCInputStream(String userId, RCRTCMediaType mediaType, String tag) {
        super(userId, mediaType, tag);
    }

    /** Set by the engine when a subscription of this stream succeeds or ends. */
    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }
}
