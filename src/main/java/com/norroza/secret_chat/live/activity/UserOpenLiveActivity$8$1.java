package com.norroza.secret_chat.live.activity;

import cn.rongcloud.rtc.api.RCRTCRemoteUser;
import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.base.RTCErrorCode;

import com.norroza.secret_chat.log.WLog;

/**
 * Subscribe result for one remote user's streams. It keeps that user so success can resolve their
 * room role.
 */
class UserOpenLiveActivity$8$1 extends IRCRTCResultCallback {
    final UserOpenLiveActivity$8 listener;
    final RCRTCRemoteUser rcrtcRemoteUser;

    UserOpenLiveActivity$8$1(UserOpenLiveActivity$8 tmpThis, RCRTCRemoteUser rCRTCRemoteUser) {
        this.listener = tmpThis;
        this.rcrtcRemoteUser = rCRTCRemoteUser;
    }

    public void onSuccess() {
        WLog.i("===>订阅成功");
        // The role lookup updates views, so it is posted to the UI thread. Failure is only logged.
        this.listener.activity.runOnUiThread(() -> this.listener.activity.getLiveRoomRole(rcrtcRemoteUser, rcrtcRemoteUser.getUserId()));
    }

    public void onFailed(RTCErrorCode rTCErrorCode) {
        WLog.i("====>订阅失败" + rTCErrorCode.toString());
    }
}
