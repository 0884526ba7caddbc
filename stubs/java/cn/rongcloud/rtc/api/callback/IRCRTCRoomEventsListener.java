/* Stand-in for the unserved RongCloud RTC SDK (real-time audio/video is a device and a server): only the members the app calls. */
package cn.rongcloud.rtc.api.callback;

import java.util.List;

import cn.rongcloud.rtc.api.RCRTCRemoteUser;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCLiveInfo;
import io.rong.imlib.model.Message;

/**
 * Events of a joined room, called on the main thread. The four stream events are abstract;
 * every other event is a no-op unless overridden. The stand-in engine calls: onUserJoined and
 * onRemoteUserJoined when another user joins; onRemoteUserPublishResource and
 * onRemoteUserPublishLiveStream when one publishes; onRemoteUserUnpublishResource and
 * onRemoteUserUnpublishLiveStream when one stops; onUserLeft and onRemoteUserLeft when one leaves.
 */
public abstract class IRCRTCRoomEventsListener {
    public abstract void onRemoteUserPublishResource(RCRTCRemoteUser remoteUser, List<RCRTCInputStream> streams);

    public abstract void onRemoteUserUnpublishResource(RCRTCRemoteUser remoteUser, List<RCRTCInputStream> streams);

    public abstract void onRemoteUserMuteAudio(RCRTCRemoteUser remoteUser, RCRTCInputStream stream, boolean mute);

    public abstract void onRemoteUserMuteVideo(RCRTCRemoteUser remoteUser, RCRTCInputStream stream, boolean mute);

    public void onUserJoined(RCRTCRemoteUser remoteUser) {
    }

    public void onUserLeft(RCRTCRemoteUser remoteUser) {
    }

    public void onUserOffline(RCRTCRemoteUser remoteUser) {
    }

    public void onLeaveRoom(int reason) {
    }

    public void onLeaveRoom() {
    }

    public void onReceiveMessage(Message message) {
    }

    public void onKickedByServer() {
    }

    public void onVideoTrackAdd(String userId, String tag) {
    }

    public void onRemoteUserPublishLiveStream(String roomId, RCRTCLiveInfo liveInfo) {
    }

    public void onRemoteUserUnpublishLiveStream(String roomId, RCRTCLiveInfo liveInfo) {
    }

    public void onStreamSubscribeResult(int state) {
    }

    public void onStreamMergeStateReport(String taskId, int mergeState) {
    }

    public void onPingResult(int time) {
    }

    public void onReconnecting() {
    }

    public void onReconnected() {
    }

    public void onRemoteUserJoined(RCRTCRemoteUser remoteUser) {
    }

    public void onRemoteUserInvited(String userId) {
    }

    public void onRemoteUserLeft(RCRTCRemoteUser remoteUser) {
    }

    public void onRemoteUserOffline(RCRTCRemoteUser remoteUser) {
    }

    public void onRemoteUserOnline(RCRTCRemoteUser remoteUser) {
    }

    public void onUserKicked() {
    }

    public void onUserMuteAudio(RCRTCInputStream stream, boolean mute) {
    }

    public void onUserMuteVideo(RCRTCInputStream stream, boolean mute) {
    }

    public void onTokenIncorrect() {
    }

    public void onMessage(Message message) {
    }
}
