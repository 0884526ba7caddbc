/* Stand-in for the unserved RongCloud RTC SDK (real-time audio/video is a device and a server): only the members the app calls. */
package cn.rongcloud.rtc.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCRoomEventsListener;
import cn.rongcloud.rtc.api.callback.IRCRTCStatusReportListener;
import cn.rongcloud.rtc.api.callback.RCRTCLiveCallback;
import cn.rongcloud.rtc.api.stream.RCRTCAudioInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCCameraOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCLiveInfo;
import cn.rongcloud.rtc.api.stream.RCRTCMicOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoInputStream;
import cn.rongcloud.rtc.base.RCRTCAVStreamType;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCRoomType;
import cn.rongcloud.rtc.base.RTCErrorCode;

/**
 * The RTC engine. No media and no RTC server here: rooms, their users and published live
 * streams are kept in memory for this whole process, so a second user joining the same room id
 * (after the IM user changed) sees the first as a remote user and each room's listener hears of
 * joins, publishes and leaves. Joining, leaving and unInit act for the current user only.
 * Every callback and event is posted to the main thread.
 *
 * The local user id is the IM user signed in (RongIMClient.getInstance().getCurrentUserId(),
 * read when a room is joined), else the system property "rtc.userId", else "rtc-local-user".
 */
public final class RCRTCEngine {
    static final Object LOCK = new Object();
    /** room id -> (user id -> that user's view of the room). */
    private static final Map<String, Map<String, RCRTCRoom>> ROOMS = new HashMap<>();
    /** live address -> live stream published there. */
    private static final Map<String, RCRTCLiveInfo> LIVES = new HashMap<>();
    private static final String DEFAULT_TAG = "RongCloudRTC";
    private static final RCRTCEngine INSTANCE = new RCRTCEngine();

    private Context context;
    private RCRTCConfig config;
    private final RCRTCCameraOutputStream videoStream = new RCRTCCameraOutputStream(DEFAULT_TAG);
    private final RCRTCMicOutputStream audioStream = new RCRTCMicOutputStream(DEFAULT_TAG);
    /** user id -> room that user is in through this engine (one user per device normally; a test may switch the IM user). */
    private final Map<String, RCRTCRoom> joined = new HashMap<>();
    private final Set<String> subscribedLives = new HashSet<>();
    private IRCRTCStatusReportListener statusReportListener;
    private boolean speakerEnabled;

    private RCRTCEngine() {
    }

    public static RCRTCEngine getInstance() {
        return INSTANCE;
    }

    /**
     * Context and config are kept but nothing here reads them, and joining works without init; the
     * real SDK sets up its media engine here from the config.
     */
    public void init(Context context, RCRTCConfig config) {
        this.context = context == null ? null : context.getApplicationContext();
        this.config = config;
    }

    /** Releases the engine: the current user leaves its room, live subscriptions end, the camera stops. */
    public void unInit() {
        synchronized (LOCK) {
            RCRTCRoom room = joined.remove(currentUserId());
            if (room != null) {
                leaveInternal(room);
            }
            subscribedLives.clear();
        }
        videoStream.stopCamera();
        audioStream.setMicrophoneDisable(false);
        statusReportListener = null;
        speakerEnabled = false;
        context = null;
        config = null;
    }

    public RCRTCCameraOutputStream getDefaultVideoStream() {
        return videoStream;
    }

    public RCRTCMicOutputStream getDefaultAudioStream() {
        return audioStream;
    }

    /**
     * Only the flag is recorded, and nothing reads it; the real SDK switches audio output between
     * loudspeaker and earpiece.
     */
    public void enableSpeaker(boolean enable) {
        speakerEnabled = enable;
    }

    /**
     * The listener is only stored and is never called in this stub, while the real SDK delivers
     * periodic connection and stream statistics to it.
     */
    public void registerStatusReportListener(IRCRTCStatusReportListener listener) {
        statusReportListener = listener;
    }

    public void unregisterStatusReportListener() {
        statusReportListener = null;
    }

    /** The room the current user is in now (null when none). */
    public RCRTCRoom getRoom() {
        synchronized (LOCK) {
            return joined.get(currentUserId());
        }
    }

    /**
     * Joins the room as the current user. A room this user was in before is left first; the
     * users already in the room become this user's remote users and are told of the join.
     */
    public void joinRoom(String roomId, RCRTCRoomType roomType, IRCRTCResultDataCallback<RCRTCRoom> callback) {
        // The room type is only checked for null and is otherwise ignored here; in the real SDK it
        // decides whether the room is a meeting room or a live room.
        if (roomId == null || roomId.isEmpty() || roomType == null) {
            if (callback != null) {
                post(() -> callback.onFailed(RTCErrorCode.RongRTCCodeParameterError));
            }
            return;
        }
        String userId = currentUserId();
        RCRTCRoom room;
        synchronized (LOCK) {
            RCRTCRoom previous = joined.remove(userId);
            if (previous != null) {
                leaveInternal(previous);
            }
            Map<String, RCRTCRoom> members = ROOMS.get(roomId);
            if (members == null) {
                members = new LinkedHashMap<>();
                ROOMS.put(roomId, members);
            }
            RCRTCRoom stale = members.get(userId);
            if (stale != null) {
                leaveInternal(stale);
                members = ROOMS.get(roomId);
                if (members == null) {
                    members = new LinkedHashMap<>();
                    ROOMS.put(roomId, members);
                }
            }
            room = new RCRTCRoom(roomId, userId);
            for (RCRTCRoom other : members.values()) {
                String otherId = other.getLocalUser().getUserId();
                RCRTCRemoteUser seen = new RCRTCRemoteUser(otherId);
                seen.streams.addAll(inputsFor(otherId, other.getLocalUser().published));
                room.remoteUsers.put(otherId, seen);
                RCRTCRemoteUser joined = new RCRTCRemoteUser(userId);
                other.remoteUsers.put(userId, joined);
                postEvent(other, l -> {
                    l.onUserJoined(joined);
                    l.onRemoteUserJoined(joined);
                });
            }
            members.put(userId, room);
            videoStream.setOwner(userId);
            audioStream.setOwner(userId);
            joined.put(userId, room);
        }
        if (callback != null) {
            post(() -> callback.onSuccess(room));
        }
    }

    /**
     * The current user leaves the joined room: its streams stop, its live address ends, the
     * others are told.
     */
    public void leaveRoom(IRCRTCResultCallback callback) {
        boolean wasIn;
        synchronized (LOCK) {
            RCRTCRoom room = joined.remove(currentUserId());
            wasIn = room != null;
            if (wasIn) {
                leaveInternal(room);
            }
        }
        videoStream.stopCamera();
        if (callback != null) {
            if (wasIn) {
                post(callback::onSuccess);
            } else {
                post(() -> callback.onFailed(RTCErrorCode.RongRTCCodeNotInRoom));
            }
        }
    }

    /**
     * Subscribes as a viewer to the live stream published at this address. Unknown or ended
     * addresses fail with RongRTCCodeNoMatchedRoom (45001).
     */
    public void subscribeLiveStream(String url, RCRTCAVStreamType type, IRCRTCResultDataCallback<RCRTCLiveInfo> callback) {
        // The stream type is ignored here: the subscription is the same whatever the type asks
        // for.
        RCRTCLiveInfo info = subscribeLive(url);
        if (callback == null) {
            return;
        }
        post(() -> {
            if (info == null) {
                callback.onFailed(RTCErrorCode.RongRTCCodeNoMatchedRoom);
            } else {
                callback.onSuccess(info);
            }
        });
    }

    /** Same, and then hands over the live stream's audio and video as input streams. */
    public void subscribeLiveStream(String url, RCRTCAVStreamType type, RCRTCLiveCallback callback) {
        // The type is ignored: this overload always hands over one audio and one video input
        // stream, whereas the real SDK delivers only the media that the type selects.
        RCRTCLiveInfo info = subscribeLive(url);
        if (callback == null) {
            return;
        }
        post(() -> {
            if (info == null) {
                callback.onFailed(RTCErrorCode.RongRTCCodeNoMatchedRoom);
                return;
            }
            callback.onSuccess();
            RCRTCAudioInputStream audio = new RCRTCAudioInputStream(info.getUserId(), DEFAULT_TAG);
            audio.setSubscribed(true);
            callback.onAudioStreamReceived(audio);
            RCRTCVideoInputStream video = new RCRTCVideoInputStream(info.getUserId(), DEFAULT_TAG);
            video.setSubscribed(true);
            callback.onVideoStreamReceived(video);
        });
    }

    /** Ends a live subscription (succeeds also when there was none). */
    public void unsubscribeLiveStream(String url, IRCRTCResultCallback callback) {
        synchronized (LOCK) {
            subscribedLives.remove(url);
        }
        if (callback != null) {
            post(callback::onSuccess);
        }
    }

    // ---- stand-in internals -------------------------------------------------------------

    private RCRTCLiveInfo subscribeLive(String url) {
        synchronized (LOCK) {
            RCRTCLiveInfo info = url == null ? null : LIVES.get(url);
            if (info != null) {
                subscribedLives.add(url);
            }
            return info;
        }
    }

    static String currentUserId() {
        String id = io.rong.imlib.RongIMClient.getInstance().getCurrentUserId();
        if (id != null && !id.isEmpty()) {
            return id;
        }
        String prop = System.getProperty("rtc.userId");
        return prop == null || prop.isEmpty() ? "rtc-local-user" : prop;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private interface Event {
        void send(IRCRTCRoomEventsListener listener);
    }

    /** Posts an event to a room's listener as registered when it runs. */
    private static void postEvent(RCRTCRoom room, Event event) {
        post(() -> {
            IRCRTCRoomEventsListener l = room.listener;
            if (l != null && !room.left) {
                event.send(l);
            }
        });
    }

    private static List<RCRTCInputStream> inputsFor(String userId, List<RCRTCOutputStream> outputs) {
        List<RCRTCInputStream> inputs = new ArrayList<>();
        for (RCRTCOutputStream out : outputs) {
            inputs.add(out.getMediaType() == RCRTCMediaType.VIDEO
                    ? new RCRTCVideoInputStream(userId, out.getTag())
                    : new RCRTCAudioInputStream(userId, out.getTag()));
        }
        return inputs;
    }

    private static Map<String, RCRTCRoom> membersOf(RCRTCRoom room) {
        Map<String, RCRTCRoom> members = ROOMS.get(room.getRoomId());
        return members == null ? new HashMap<>() : members;
    }

    /** Called with LOCK held. Publishes streams of room's local user; returns its live info. */
    static RCRTCLiveInfo publish(RCRTCRoom room, List<RCRTCOutputStream> streams) {
        RCRTCLocalUser me = room.getLocalUser();
        List<RCRTCOutputStream> added = new ArrayList<>();
        for (RCRTCOutputStream s : streams) {
            if (s != null && !me.published.contains(s)) {
                me.published.add(s);
                added.add(s);
            }
        }
        if (me.liveInfo == null) {
            // The live address is built locally from the room id and user id and is only known
            // inside this process; in the real SDK the address comes from its server.
            me.liveInfo = new RCRTCLiveInfo(room.getRoomId(), me.getUserId(),
                    "rtc://live.local/" + room.getRoomId() + "/" + me.getUserId());
        }
        RCRTCLiveInfo info = me.liveInfo;
        LIVES.put(info.getLiveUrl(), info);
        for (RCRTCRoom other : membersOf(room).values()) {
            RCRTCRemoteUser seen = other == room ? null : other.remoteUsers.get(me.getUserId());
            if (seen == null || added.isEmpty()) {
                continue;
            }
            List<RCRTCInputStream> inputs = inputsFor(me.getUserId(), added);
            seen.streams.addAll(inputs);
            postEvent(other, l -> {
                l.onRemoteUserPublishResource(seen, inputs);
                l.onRemoteUserPublishLiveStream(room.getRoomId(), info);
            });
        }
        return info;
    }

    /** Called with LOCK held. Stops publishing streams of room's local user. */
    static void unpublish(RCRTCRoom room, List<RCRTCOutputStream> streams) {
        RCRTCLocalUser me = room.getLocalUser();
        List<RCRTCOutputStream> removed = new ArrayList<>();
        for (RCRTCOutputStream s : streams) {
            if (me.published.remove(s)) {
                removed.add(s);
            }
        }
        RCRTCLiveInfo info = me.liveInfo;
        boolean liveEnded = me.published.isEmpty() && info != null;
        if (liveEnded) {
            LIVES.remove(info.getLiveUrl());
            me.liveInfo = null;
        }
        if (removed.isEmpty()) {
            return;
        }
        for (RCRTCRoom other : membersOf(room).values()) {
            RCRTCRemoteUser seen = other == room ? null : other.remoteUsers.get(me.getUserId());
            if (seen == null) {
                continue;
            }
            List<RCRTCInputStream> gone = new ArrayList<>();
            for (RCRTCOutputStream out : removed) {
                for (RCRTCInputStream in : seen.streams) {
                    if (in.getMediaType() == out.getMediaType() && in.getTag().equals(out.getTag())) {
                        gone.add(in);
                        break;
                    }
                }
            }
            seen.streams.removeAll(gone);
            for (RCRTCInputStream in : gone) {
                in.setSubscribed(false);
            }
            postEvent(other, l -> {
                if (!gone.isEmpty()) {
                    l.onRemoteUserUnpublishResource(seen, gone);
                }
                if (liveEnded) {
                    l.onRemoteUserUnpublishLiveStream(room.getRoomId(), info);
                }
            });
        }
    }

    /** Called with LOCK held. Takes room's local user out of the room and tells the others. */
    private static void leaveInternal(RCRTCRoom room) {
        RCRTCLocalUser me = room.getLocalUser();
        unpublish(room, new ArrayList<>(me.published));
        Map<String, RCRTCRoom> members = membersOf(room);
        if (members.get(me.getUserId()) == room) {
            members.remove(me.getUserId());
        }
        for (RCRTCRoom other : members.values()) {
            RCRTCRemoteUser seen = other.remoteUsers.remove(me.getUserId());
            if (seen != null) {
                postEvent(other, l -> {
                    l.onUserLeft(seen);
                    l.onRemoteUserLeft(seen);
                });
            }
        }
        if (members.isEmpty()) {
            ROOMS.remove(room.getRoomId());
        }
        room.left = true;
        room.remoteUsers.clear();
    }
}
