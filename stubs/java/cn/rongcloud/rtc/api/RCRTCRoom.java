/* Stand-in for the unserved RongCloud RTC SDK (real-time audio/video is a device and a server): only the members the app calls. */
package cn.rongcloud.rtc.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.rongcloud.rtc.api.callback.IRCRTCRoomEventsListener;

/**
 * A joined room as one user sees it: that user (local) and the others in the room (remote),
 * kept by the engine for every user of this process who joined the same room id.
 */
public class RCRTCRoom {
    private final String roomId;
    private final RCRTCLocalUser localUser;
    final Map<String, RCRTCRemoteUser> remoteUsers = new LinkedHashMap<>();
    volatile IRCRTCRoomEventsListener listener;
    boolean left;

    RCRTCRoom(String roomId, String userId) {
        this.roomId = roomId;
        this.localUser = new RCRTCLocalUser(this, userId);
    }

    public String getRoomId() {
        return roomId;
    }

    public RCRTCLocalUser getLocalUser() {
        return localUser;
    }

    /** A copy of the other users now in the room, in the order they joined. */
    public List<RCRTCRemoteUser> getRemoteUsers() {
        synchronized (RCRTCEngine.LOCK) {
            return new ArrayList<>(remoteUsers.values());
        }
    }

    public void registerRoomListener(IRCRTCRoomEventsListener listener) {
        this.listener = listener;
    }

    public void unregisterRoomListener() {
        this.listener = null;
    }
}
