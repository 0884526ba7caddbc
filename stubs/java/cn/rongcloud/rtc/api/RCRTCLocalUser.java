/* Stand-in for the unserved RongCloud RTC SDK (real-time audio/video is a device and a server): only the members the app calls. */
package cn.rongcloud.rtc.api;

import java.util.ArrayList;
import java.util.List;

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.api.stream.RCRTCCameraOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCLiveInfo;
import cn.rongcloud.rtc.api.stream.RCRTCOutputStream;
import cn.rongcloud.rtc.base.RTCErrorCode;

/** This device's user in a joined room: publishes the engine's camera and microphone. */
public class RCRTCLocalUser {
    private final RCRTCRoom room;
    private final String userId;
    final List<RCRTCOutputStream> published = new ArrayList<>();
    RCRTCLiveInfo liveInfo;

    RCRTCLocalUser(RCRTCRoom room, String userId) {
        this.room = room;
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public RCRTCCameraOutputStream getDefaultVideoStream() {
        return RCRTCEngine.getInstance().getDefaultVideoStream();
    }

    /** A copy of the streams this user publishes now. */
    public List<RCRTCOutputStream> getStreams() {
        synchronized (RCRTCEngine.LOCK) {
            return new ArrayList<>(published);
        }
    }

    /**
     * Publishes the camera and microphone; the others in the room are told, and the live
     * address returned can be subscribed to by viewers (RCRTCEngine.subscribeLiveStream).
     */
    public void publishDefaultLiveStreams(IRCRTCResultDataCallback<RCRTCLiveInfo> callback) {
        RCRTCEngine engine = RCRTCEngine.getInstance();
        List<RCRTCOutputStream> streams = new ArrayList<>();
        streams.add(engine.getDefaultVideoStream());
        streams.add(engine.getDefaultAudioStream());
        RCRTCLiveInfo info;
        synchronized (RCRTCEngine.LOCK) {
            if (room.left) {
                if (callback != null) {
                    RCRTCEngine.post(() -> callback.onFailed(RTCErrorCode.RongRTCCodeNotInRoom));
                }
                return;
            }
            // The engine does the publishing inside this process, among the rooms that users of
            // this process joined, and builds the live address itself, whereas the SDK sends the
            // streams to its media server.
            info = RCRTCEngine.publish(room, streams);
        }
        if (callback != null) {
            RCRTCEngine.post(() -> callback.onSuccess(info));
        }
    }

    /** Stops publishing the given streams; the others in the room are told. */
    public void unpublishStreams(List<RCRTCOutputStream> streams, IRCRTCResultCallback callback) {
        synchronized (RCRTCEngine.LOCK) {
            if (room.left) {
                if (callback != null) {
                    RCRTCEngine.post(() -> callback.onFailed(RTCErrorCode.RongRTCCodeNotInRoom));
                }
                return;
            }
            RCRTCEngine.unpublish(room, streams == null ? new ArrayList<>() : new ArrayList<>(streams));
        }
        if (callback != null) {
            RCRTCEngine.post(callback::onSuccess);
        }
    }

    /**
     * Subscribes to streams of other users in this room. Fails when one of them is no longer
     * published there.
     */
    public void subscribeStreams(List<RCRTCInputStream> streams, IRCRTCResultCallback callback) {
        RTCErrorCode error = null;
        synchronized (RCRTCEngine.LOCK) {
            if (streams == null) {
                error = RTCErrorCode.RongRTCCodeParameterError;
            } else if (room.left) {
                error = RTCErrorCode.RongRTCCodeNotInRoom;
            } else {
                for (RCRTCInputStream s : streams) {
                    RCRTCRemoteUser owner = room.remoteUsers.get(s.getUserId());
                    if (owner == null || !owner.streams.contains(s)) {
                        error = RTCErrorCode.RongRTCCodeResourceNotPublished;
                        break;
                    }
                }
                if (error == null) {
                    for (RCRTCInputStream s : streams) {
                        s.setSubscribed(true);
                    }
                }
            }
        }
        if (callback != null) {
            final RTCErrorCode e = error;
            RCRTCEngine.post(() -> {
                if (e == null) {
                    callback.onSuccess();
                } else {
                    callback.onFailed(e);
                }
            });
        }
    }
}
