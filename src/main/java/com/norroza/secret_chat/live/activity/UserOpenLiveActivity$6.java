package com.norroza.secret_chat.live.activity;

import android.net.Uri;

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.base.RTCErrorCode;

import com.norroza.secret_chat.live.ChatroomKit;
import com.norroza.secret_chat.live.message.ChatroomLiveCmds;
import com.norroza.secret_chat.log.WLog;
import com.norroza.secret_chat.utils.UserUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

/**
 * Leave-room callback. Success with type "2" resets the UI and broadcasts a type 6 command naming
 * the user tagged on liveVideoView5.
 */
class UserOpenLiveActivity$6 extends IRCRTCResultCallback {
    final UserOpenLiveActivity activity;
    final String type;

    UserOpenLiveActivity$6(UserOpenLiveActivity uActivity, String str) {
        this.activity = uActivity;
        this.type = str;
    }

    public void onSuccess() {
        WLog.i("离开直播间成功");
        if (this.type.equals("2")) {
            // initialize() is only posted, so the message below can be built and sent before it
            // runs. liveVideoView5's tag is read on the callback's own thread.
            this.activity.runOnUiThread(() -> this.activity.initialize());
            ChatroomLiveCmds chatroomLiveCmds = new ChatroomLiveCmds();
            chatroomLiveCmds.setUserId(this.activity.liveVideoView5.getTag().toString());
            chatroomLiveCmds.setType(6);
            Message message = Message.obtain(this.activity.roomId, Conversation.ConversationType.CHATROOM, chatroomLiveCmds);
            message.getContent().setUserInfo(new UserInfo("" + UserUtils.getUserId(), UserUtils.getUserName(), Uri.parse(UserUtils.getUserAvatar())));
            ChatroomKit.sendMessage(message);
        }
    }

    public void onFailed(RTCErrorCode rTCErrorCode) {
        WLog.i("离开直播间失败" + rTCErrorCode.toString());
    }
}
