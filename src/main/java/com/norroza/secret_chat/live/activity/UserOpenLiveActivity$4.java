package com.norroza.secret_chat.live.activity;

import android.net.Uri;
import android.view.View;

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.base.RTCErrorCode;

import com.norroza.secret_chat.live.ChatroomKit;
import com.norroza.secret_chat.live.message.ChatroomMicChange;
import com.norroza.secret_chat.log.WLog;
import com.norroza.secret_chat.utils.UserUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

/**
 * The success work runs only when type is "1"; for any other type, success does nothing.
 */
class UserOpenLiveActivity$4 extends IRCRTCResultCallback {
    final UserOpenLiveActivity activity;
    final String type;

    UserOpenLiveActivity$4(UserOpenLiveActivity uActivity, String str) {
        this.activity = uActivity;
        this.type = str;
    }

    public void onSuccess() {
        if (this.type.equals("1")) {
            this.activity.runOnUiThread(() -> {
                ChatroomMicChange chatroomMicChange = new ChatroomMicChange();
                chatroomMicChange.setId("1");
                // The mic-change message carries the current user's id, name and avatar as sender
                // info. Concatenating with "" turns the id into a String.
                Message message = Message.obtain(this.activity.roomId, Conversation.ConversationType.CHATROOM, chatroomMicChange);
                message.getContent().setUserInfo(new UserInfo("" + UserUtils.getUserId(), UserUtils.getUserName(), Uri.parse(UserUtils.getUserAvatar())));
                ChatroomKit.sendMessage(message);

                // The message is queued first. Then services is reset to 0, the layouts are
                // swapped, and initMatchmaker reloads for the same roomId.
                this.activity.services = 0;
                this.activity.layoutShangmai.setVisibility(View.GONE);
                this.activity.btnInviteHelp.setVisibility(View.VISIBLE);

                this.activity.initMatchmaker(this.activity.roomId);
            });
        }
    }

    public void onFailed(RTCErrorCode rTCErrorCode) {
        WLog.i("取消观看失败" + rTCErrorCode.toString());
    }
}
