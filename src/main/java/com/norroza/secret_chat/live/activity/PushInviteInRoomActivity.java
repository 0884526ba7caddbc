/*
 * Shows a push invitation to join a live room as a dialog over this activity. initialize reads a
 * PushValues object from the "pushValues" intent extra, copies its room and live URL, then opens a
 * sheet dialog at once. The dialog cannot be dismissed by back or by an outside tap, so its two
 * events are the way out. Accept starts UserOpenLiveActivity with the room, URL and a role picked
 * from the push's mold, and refuse only closes. Both events dismiss the dialog and finish this
 * activity, and onDestroy dismisses the dialog again.
 */
package com.norroza.secret_chat.live.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity;
import com.norroza.secret_chat.base.POPConfig;
import com.norroza.secret_chat.home.values.PushValues;
import com.norroza.secret_chat.live.values.RoleType;
import com.norroza.secret_chat.widget.UISheetDialog;

/**平台端/其他男主嘉宾/女主嘉宾/动作老师 推送房间邀请界面
 */
public class PushInviteInRoomActivity extends BaseActivity {

    /**
     * Kept in a field so the accept and refuse handlers and onDestroy can all dismiss the same
     * dialog.
     */
    private UISheetDialog inviteInRoomDialog;
    private PushValues pushValues;
    private String roomId,liveUrl;
    private RoleType roleType;
    /**
     * Set from pushValues.getMold() only when accept is tapped, and used to choose the role extra.
     */
    private int mold;

    @Override
    protected void initialize() {
        // pushValues stays null when the activity starts without an intent or without the
        // "pushValues" extra.
        if (getIntent() != null) {
            pushValues = (PushValues) getIntent().getSerializableExtra("pushValues");
        }
        if (pushValues != null) {
            // Only non-empty values are copied, so roomId and liveUrl stay null when the push
            // lacks them.
            if (!TextUtils.isEmpty(pushValues.getRoom())) {
                roomId = pushValues.getRoom();
            }
            if (!TextUtils.isEmpty(pushValues.getLive_url())) {
                liveUrl = pushValues.getLive_url();
            }
        }
        // The dialog is shown straight away, so the activity's own layout serves only as its host.
        showInviteInRoomDialog();
    }

    /**获取推送消息内容-显示
     */
    public String getPushContent(){
        // Returns "" for a null or empty message, so callers always get a non-null string.
        if (!TextUtils.isEmpty(pushValues.getMesssage())) {
            return pushValues.getMesssage();
        }
        return "";
    }

    /**显示邀请直播的弹框
     */
    private void showInviteInRoomDialog() {
        inviteInRoomDialog = new UISheetDialog(mContext, 1, 10032);
        // builder() runs before show(), and the cancel and title parts are hidden after the dialog
        // is on screen.
        inviteInRoomDialog.builder();
        inviteInRoomDialog.show();
        inviteInRoomDialog.hidCancel();
        inviteInRoomDialog.hidTitle();
        // With both flags off, the back key and outside taps leave the dialog open, so the user
        // must pick accept or refuse.
        inviteInRoomDialog.setCancelable(false);
        inviteInRoomDialog.setCanceledOnTouchOutside(false);
        inviteInRoomDialog.setOnAlertEventListener(eventId -> {
            switch (eventId) {
                case POPConfig.UI_SHEET_PUSH_LIVE_INVITE_ACCEPT://立即直播
                    // These locals read the push again and shadow the roomId and liveUrl fields
                    // set in initialize.
                    String roomId = pushValues.getRoom();
                    String liveUrl = pushValues.getLive_url();
                    Intent intent = new Intent();
                    intent.setClass(mContext, UserOpenLiveActivity.class);
                    intent.putExtra("roomId", roomId);
                    intent.putExtra("liveUrl", liveUrl);
                    mold = pushValues.getMold();
                    // Mold 1 to 4 map to male guest, female guest, motion teacher and helper. For
                    // example, mold 3 adds RoleType.MOTIONTEACHER. Any other value adds no
                    // "roleType" extra at all.
                    switch (mold) {
                        case 1://男主嘉宾
                            intent.putExtra("roleType", RoleType.MALEGUST);
                            break;
                        case 2://女主嘉宾
                            intent.putExtra("roleType", RoleType.FEMALEGUST);
                            break;
                        case 3://动作老师
                            intent.putExtra("roleType", RoleType.MOTIONTEACHER);
                            break;
                        case 4://主播助手
                            intent.putExtra("roleType", RoleType.HELPER);
                            break;
                    }
                    // The live screen is started before this one finishes, so the invite screen is
                    // not left behind in the back stack.
                    startActivity(intent);
                    inviteInRoomDialog.dismiss();
                    PushInviteInRoomActivity.this.finish();
                    break;
                case POPConfig.UI_SHEET_PUSH_LIVE_INVITE_REFUSE://点击取消
                    // Refusing only closes the dialog and the activity. No request is sent.
                    inviteInRoomDialog.dismiss();
                    PushInviteInRoomActivity.this.finish();
                    break;
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing on destroy keeps the dialog's window from outliving the activity. The null
        // check covers destruction before initialize has created it.
        if (inviteInRoomDialog != null) {
            inviteInRoomDialog.dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_push_invite_in_room;
    }

    @Override
    protected int getStatusBarColor() {
        // Transparent status bar, so the screen looks like an overlay.
        return R.color.bgColor_transparent;
    }

    @Override
    protected boolean isShowStatusBar() {
        return true;
    }
}
