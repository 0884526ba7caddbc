/* Stand-in for the unserved RongCloud RTC SDK (real-time audio/video is a device and a server): only the members the app calls. */
package cn.rongcloud.rtc.api;

import java.util.ArrayList;
import java.util.List;

import cn.rongcloud.rtc.api.stream.RCRTCInputStream;

/** Another user in the same room, with the streams that user publishes now. */
public class RCRTCRemoteUser {
    private final String userId;
    final List<RCRTCInputStream> streams = new ArrayList<>();

    RCRTCRemoteUser(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    /** A copy of the streams this user publishes now (empty when none). */
    public List<RCRTCInputStream> getStreams() {
        synchronized (RCRTCEngine.LOCK) {
            return new ArrayList<>(streams);
        }
    }

    @Override
    public String toString() {
        return "RCRTCRemoteUser{" + userId + ", " + streams + "}";
    }
}
