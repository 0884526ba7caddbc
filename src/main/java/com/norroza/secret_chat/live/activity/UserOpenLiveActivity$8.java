package com.norroza.secret_chat.live.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import cn.rongcloud.rtc.api.RCRTCRemoteUser;
import cn.rongcloud.rtc.api.callback.IRCRTCRoomEventsListener;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;

import com.norroza.secret_chat.live.ChatroomKit;
import com.norroza.secret_chat.live.message.ChatroomAdminAdd;
import com.norroza.secret_chat.live.values.RoleType;
import com.norroza.secret_chat.log.WLog;
import com.norroza.secret_chat.utils.UserUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.List;

/**
 * Room event listener. Seats liveVideoView1 to 5 are matched to remote users by comparing each
 * view's tag with the user id; an empty tag marks a free seat.
 */
class UserOpenLiveActivity$8 extends IRCRTCRoomEventsListener {
    final UserOpenLiveActivity activity;

    UserOpenLiveActivity$8(UserOpenLiveActivity uActivity) {
        this.activity = uActivity;
    }

    public void onUserLeft(RCRTCRemoteUser rCRTCRemoteUser) {
        WLog.i(this.activity.liveVideoView3.getTag().toString() + "<==>" + this.activity.liveVideoView2.getTag().toString() + "有用户离开房间了" + rCRTCRemoteUser.getUserId());
        this.activity.runOnUiThread(() -> {
            // Seats are checked in order and the first match wins, so one departure clears at most
            // one seat. If seat 1 leaves, a non-HOST viewer is first sent to LiveEndActivity with
            // hostId, then the screen closes for every role.
            if (this.activity.liveVideoView1.getTag().toString().equals(rCRTCRemoteUser.getUserId())) {
                if (this.activity.mRoleType.get() != RoleType.HOST) {
                    this.activity.startActivity(new Intent(this.activity, LiveEndActivity.class).putExtra("hostId", this.activity.hostID));
                }
                this.activity.closeInterface();
            } else if (this.activity.liveVideoView2.getTag().toString().equals(rCRTCRemoteUser.getUserId())) {
                // Removing key "2" from videoData and blanking the tag frees the seat, so later
                // tag matches skip it.
                this.activity.videoData.remove("2");
                this.activity.liveVideoView2.setTag("");
                this.activity.liveVideoView2.setVisibility(View.GONE);
                this.activity.liveVideoView2.getAnchorCententView().removeAllViews();
                // The seize-seat views reappear only when seats 2 and 3 are both empty.
                if (TextUtils.isEmpty(this.activity.liveVideoView3.getTag().toString())) {
                    this.activity.seize_seat_view1.setVisibility(View.VISIBLE);
                    this.activity.seize_seat_view2.setVisibility(View.VISIBLE);
                }
            } else if (this.activity.liveVideoView3.getTag().toString().equals(rCRTCRemoteUser.getUserId())) {
                this.activity.videoData.remove("3");
                this.activity.liveVideoView3.setTag("");
                this.activity.liveVideoView3.setVisibility(View.GONE);
                this.activity.liveVideoView3.getAnchorCententView().removeAllViews();
                if (TextUtils.isEmpty(this.activity.liveVideoView2.getTag().toString())) {
                    this.activity.seize_seat_view1.setVisibility(View.VISIBLE);
                    this.activity.seize_seat_view2.setVisibility(View.VISIBLE);
                }
            } else if (this.activity.liveVideoView4.getTag().toString().equals(rCRTCRemoteUser.getUserId())) {
                this.activity.videoData.remove("4");
                this.activity.liveVideoView4.setTag("");
                // Seats 4 and 5 stay on screen after a leave. Only their inner layouts are hidden
                // and the invite prompt is restored.
                this.activity.liveVideoView4.getTopLayout().setVisibility(View.GONE);
                this.activity.liveVideoView4.getBottomLayout().setVisibility(View.GONE);
                this.activity.liveVideoView4.getAnchorCententView().removeAllViews();
                this.activity.liveVideoView4.getAnchorCententView().setVisibility(View.GONE);
                this.activity.liveVideoView4.getInviteTv().setText("等待女嘉宾上麦\n或主动邀请");
            } else if (this.activity.liveVideoView5.getTag().toString().equals(rCRTCRemoteUser.getUserId())) {
                this.activity.videoData.remove("5");
                this.activity.liveVideoView5.setTag("");
                this.activity.liveVideoView5.getTopLayout().setVisibility(View.GONE);
                this.activity.liveVideoView5.getBottomLayout().setVisibility(View.GONE);
                this.activity.liveVideoView5.getAnchorCententView().removeAllViews();
                this.activity.liveVideoView5.getAnchorCententView().setVisibility(View.GONE);
                this.activity.liveVideoView5.getInviteTv().setText("等待男嘉宾上麦\n或主动邀请");
            }
            // Only the host rebuilds the confluence layout. It does so after every leave, even
            // when no seat matched.
            if (this.activity.mRoleType.get() == RoleType.HOST) {
                this.activity.setVideoConfluence();
            }
        });
    }

    public void onUserJoined(RCRTCRemoteUser rCRTCRemoteUser) {
        WLog.i("有用户加入房间了" + rCRTCRemoteUser.getUserId());
    }

    public void onUserOffline(RCRTCRemoteUser rCRTCRemoteUser) {
    }

    /**
     * Subscribes to every stream the remote user just published. The ChatroomAdminAdd message is
     * sent right away as the current user, without waiting for the subscribe result.
     */
    public void onRemoteUserPublishResource(RCRTCRemoteUser rCRTCRemoteUser, List<RCRTCInputStream> list) {
        WLog.i(rCRTCRemoteUser.getUserId() + "<==" + rCRTCRemoteUser.getStreams());
        this.activity.rcrtcRooms.getLocalUser().subscribeStreams(list, new UserOpenLiveActivity$8$1(this, rCRTCRemoteUser));
        ChatroomAdminAdd chatroomAdminAdd = new ChatroomAdminAdd();
        Message message = Message.obtain(this.activity.roomId, Conversation.ConversationType.CHATROOM, chatroomAdminAdd);
        message.getContent().setUserInfo(new UserInfo("" + UserUtils.getUserId(), UserUtils.getUserName(), Uri.parse(UserUtils.getUserAvatar())));
        ChatroomKit.sendMessage(message);

    }

    public void onRemoteUserMuteVideo(RCRTCRemoteUser rCRTCRemoteUser, RCRTCInputStream rCRTCInputStream, boolean isMuted) {
    }

    public void onRemoteUserMuteAudio(RCRTCRemoteUser rCRTCRemoteUser, RCRTCInputStream rCRTCInputStream, boolean mimuted) {
        WLog.i(mimuted + "远端用户音频静默改变通知===>" + rCRTCRemoteUser.getUserId());
        // A muted flag of true maps to "1" and false maps to "0" for setVoiceImage. Only the first
        // seat whose tag matches is updated.
        if (this.activity.liveVideoView1.getTag().toString().equals(rCRTCRemoteUser.getUserId())) {
            this.activity.setVoiceImage(this.activity.liveVideoView1, mimuted ? "1" : "0");
        } else if (this.activity.liveVideoView2.getTag().toString().equals(rCRTCRemoteUser.getUserId())) {
            this.activity.setVoiceImage(this.activity.liveVideoView2, mimuted ? "1" : "0");
        } else if (this.activity.liveVideoView3.getTag().toString().equals(rCRTCRemoteUser.getUserId())) {
            this.activity.setVoiceImage(this.activity.liveVideoView3, mimuted ? "1" : "0");
        } else if (this.activity.liveVideoView4.getTag().toString().equals(rCRTCRemoteUser.getUserId())) {
            this.activity.setVoiceImage(this.activity.liveVideoView4, mimuted ? "1" : "0");
        } else if (this.activity.liveVideoView5.getTag().toString().equals(rCRTCRemoteUser.getUserId())) {
            this.activity.setVoiceImage(this.activity.liveVideoView5, mimuted ? "1" : "0");
        }
    }

    public void onRemoteUserUnpublishResource(RCRTCRemoteUser rCRTCRemoteUser, List<RCRTCInputStream> list) {
    }

    /**
     * Every leave records "0", "1" through recordDatingData, whatever the reason code.
     */
    public void onLeaveRoom(int reason) {
        this.activity.recordDatingData("0", "1");
    }
}
