package com.norroza.secret_chat.live.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import cn.rongcloud.rtc.api.callback.RCRTCLiveCallback;
import cn.rongcloud.rtc.api.stream.RCRTCAudioInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoView;
import cn.rongcloud.rtc.base.RTCErrorCode;

import com.norroza.secret_chat.live.utils.DialogUtils;
import com.norroza.secret_chat.log.WLog;

/**
 * Viewer-side live subscription callback. View work is posted to the UI thread because Android
 * views may only be changed there.
 */
class UserOpenLiveActivity$2 implements RCRTCLiveCallback {
    final UserOpenLiveActivity activity;

    UserOpenLiveActivity$2(UserOpenLiveActivity uActivity) {
        this.activity = uActivity;
    }

    public void onVideoStreamReceived(RCRTCVideoInputStream rCRTCVideoInputStream) {
        WLog.i("观众收到视频流===>");
        // Each received video stream gets a new RCRTCVideoView appended to show_video_layout;
        // nothing here removes views added earlier.
        this.activity.runOnUiThread(() -> {
            RCRTCVideoView rCRTCVideoView = new RCRTCVideoView(this.activity.getApplicationContext());
            rCRTCVideoInputStream.setVideoView(rCRTCVideoView);
            this.activity.show_video_layout.setVisibility(View.VISIBLE);
            this.activity.show_video_layout.addView(rCRTCVideoView);
        });
    }

    public void onAudioStreamReceived(RCRTCAudioInputStream rCRTCAudioInputStream) {
    }

    public void onSuccess() {
        WLog.i("===>观众订阅成功");
    }

    public void onFailed(RTCErrorCode rTCErrorCode) {
        WLog.i("观众订阅失败===>" + rTCErrorCode.toString());
        // Only error value 45001 shows a dialog whose confirm button closes the screen. Any other
        // failure shows a generic retry dialog and leaves the screen open.
        if (rTCErrorCode.getValue() == 45001) {
            new AlertDialog.Builder(this.activity).setTitle("温馨提示").setMessage(("直播已结束")).setPositiveButton("确定", (dialogInterface, i) -> this.activity.closeInterface()).show();
        } else {
            DialogUtils.showDialog(this.activity, ("网路异常,请稍后重试"));
        }
    }
}
