/* Stand-in for the unserved RongCloud RTC SDK (real-time audio/video is a device and a server): only the members the app calls. */
package cn.rongcloud.rtc.api.stream;

import cn.rongcloud.rtc.base.RCRTCMediaType;

/** A received audio stream. */
public class RCRTCAudioInputStream extends RCRTCInputStream {
    public RCRTCAudioInputStream(String userId, String tag) {
        super(userId, RCRTCMediaType.AUDIO, tag);
    }
}
