/*
 * Runs a five-seat live video room on one screen for every participant: the creator (hostRoleType
 * HOST or another value), the MALEGUST and FEMALEGUST guests, MOTIONTEACHER, HELPER and plain
 * VIEWER users. initialize() reads the roles and room id from the Intent and arranges the seat
 * views. It then joins the chat room and either publishes the camera through initMatchmaker or
 * subscribes to the mixed live stream through getLiveRoomAllRole and initAudience. Each seat is
 * identified by the user id stored as its view's tag, and the videoData map keyed "1" to "5" holds
 * the streams that setVideoConfluence lays out in the mixed picture. Chat-room messages arrive in
 * handleMessage and drive seat refreshes, mic icons, kicks and the date result, while presenter
 * requests report back through the paired Success and Fail callbacks. Every exit goes through
 * closeInterface, which needs roomId and liveUrl still set when it starts.
 */
package com.norroza.secret_chat.live.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rongcloud.rtc.api.RCRTCConfig;
import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.api.RCRTCMixConfig;
import cn.rongcloud.rtc.api.RCRTCRemoteUser;
import cn.rongcloud.rtc.api.RCRTCRoom;
import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCRoomEventsListener;
import cn.rongcloud.rtc.api.callback.RCRTCLiveCallback;
import cn.rongcloud.rtc.api.stream.RCRTCAudioInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCLiveInfo;
import cn.rongcloud.rtc.api.stream.RCRTCVideoInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoStreamConfig;
import cn.rongcloud.rtc.api.stream.RCRTCVideoView;
import cn.rongcloud.rtc.base.RCRTCAVStreamType;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCParamsType;
import cn.rongcloud.rtc.base.RCRTCRoomType;
import cn.rongcloud.rtc.base.RCRTCStreamType;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.utils.FinLog;

import com.bumptech.glide.Glide;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseMvpActivity;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.POPConfig;
import com.norroza.secret_chat.call.OnItemViewClickMixEvent;
import com.norroza.secret_chat.chat.values.FriendValue;
import com.norroza.secret_chat.chat.values.SingleTeamMemberValues;
import com.norroza.secret_chat.chat.values.SingleTeamValues;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.live.ChatroomKit;
import com.norroza.secret_chat.live.adapter.UserOpenLiveAdapter;
import com.norroza.secret_chat.live.adapter.UserOpenLiveTopAdapter;
import com.norroza.secret_chat.live.contract.UserOpenLiveContract;
import com.norroza.secret_chat.live.message.ChatroomAdminAdd;
import com.norroza.secret_chat.live.message.ChatroomBlindDate;
import com.norroza.secret_chat.live.message.ChatroomGift;
import com.norroza.secret_chat.live.message.ChatroomLiveCmds;
import com.norroza.secret_chat.live.message.ChatroomMicChange;
import com.norroza.secret_chat.live.message.ChatroomRoseChange;
import com.norroza.secret_chat.live.message.ChatroomSingleChange;
import com.norroza.secret_chat.live.message.ChatroomUserQuit;
import com.norroza.secret_chat.live.message.ChatroomVoice;
import com.norroza.secret_chat.live.message.ChatroomWelcome;
import com.norroza.secret_chat.live.presenter.UserOpenLivePresenter;
import com.norroza.secret_chat.live.utils.DialogUtils;
import com.norroza.secret_chat.live.values.GiftValues;
import com.norroza.secret_chat.live.values.LiveRoomMemberValues;
import com.norroza.secret_chat.live.values.LiveRoomRoleValues;
import com.norroza.secret_chat.live.values.MatchMakerServiceValues;
import com.norroza.secret_chat.live.values.RoleType;
import com.norroza.secret_chat.live.values.VideoData;
import com.norroza.secret_chat.live.widget.LiveVideoView;
import com.norroza.secret_chat.log.WLog;
import com.norroza.secret_chat.mine.activity.UserPersonalHomePageActivity;
import com.norroza.secret_chat.mine.personal.activity.PersonalEditDetailsActivity;
import com.norroza.secret_chat.mine.personal.values.UserDetailsFlushBean;
import com.norroza.secret_chat.mine.setting.activity.UserChangePayPswActivity;
import com.norroza.secret_chat.mine.values.UserDetailsValues;
import com.norroza.secret_chat.utils.CommonUtils;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.UserUtils;
import com.norroza.secret_chat.utils.Util;
import com.norroza.secret_chat.widget.CircleImageView2;
import com.norroza.secret_chat.widget.CommonDialog;
import com.norroza.secret_chat.widget.PayPswDialog;
import com.norroza.secret_chat.widget.SpaceItemDecorationMultSpaceL;
import com.norroza.secret_chat.widget.UISheetDialog;
import com.norroza.secret_chat.widget.WaveView;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 直播视频通话Activity
 */

public class UserOpenLiveActivity extends BaseMvpActivity<UserOpenLivePresenter> implements UserOpenLiveContract.View, PayPswDialog.PayPswDialogDelegate, CommonDialog.CommonDialogDelegate, Handler.Callback {
    /**
     * Shown only to viewers. Tapping it asks the presenter to put the current user on seat 5 or
     * seat 4, chosen by UserUtils.getSex() in onViewClicked.
     */
    @BindView(R.id.layout_shangmai)
    LinearLayout layoutShangmai;
    @BindView(R.id.layout_share)
    LinearLayout layoutShare;
    @BindView(R.id.btn_live_room_manage)
    TextView btnLiveRoomManage;
    @BindView(R.id.btn_invite_tour)
    TextView btnInviteTour;
    @BindView(R.id.btn_invite_help)
    TextView btnInviteHelp;
    /**
     * Pulsing glow behind the avatar. It is configured in initialize(), restarted in onResume and
     * stopped in onPause, so it does not animate while the screen is paused.
     */
    @BindView(R.id.wave_view)
    WaveView mWaveView;
    @BindView(R.id.rv_team_member)
    RecyclerView rvTeamMember;
    /**
     * Seat 1 holds whoever has live_role "1". Seats 2 to 5 follow the mapping in
     * getLiveRoomRoleSuccess: role "4" goes to seat 2, "5" to seat 3, "3" to seat 4 and "2" to
     * seat 5. Each seat's tag is the occupant's user id as a String, and an empty tag means the
     * seat is free.
     */
    @BindView(R.id.video1)
    LiveVideoView liveVideoView1;
    @BindView(R.id.video2)
    LiveVideoView liveVideoView2;
    @BindView(R.id.video3)
    LiveVideoView liveVideoView3;
    @BindView(R.id.video4)
    LiveVideoView liveVideoView4;
    @BindView(R.id.video5)
    LiveVideoView liveVideoView5;
    /**
     * Viewer-only container for the video views that initAudience creates for the received live
     * stream.
     */
    @BindView(R.id.show_video_layout)
    FrameLayout show_video_layout;
    /**
     * Result overlay shown to the two guests when a ChatroomBlindDate message arrives.
     * close_handle_success_btn hides it again.
     */
    @BindView(R.id.handle_success_view)
    ImageView handleSuccessView;
    @BindView(R.id.handle_success_layout)
    RelativeLayout handleSuccessLayout;
    /**
     * Placeholders shown while seats 2 and 3 are both empty and hidden as soon as either one is
     * filled. onUserLeft, setUi and setLiveUi all toggle them by reading the two seat tags.
     */
    @BindView(R.id.seize_seat_view1)
    View seize_seat_view1;
    @BindView(R.id.seize_seat_view2)
    View seize_seat_view2;
    /**
     * Strip with the first three single-team members. It is hidden whenever that list is empty or
     * the team list request returns nothing.
     */
    @BindView(R.id.layout_top_members)
    LinearLayout layoutTopMembers;
    @BindView(R.id.tv_single_team_sum)
    TextView tvSingleTeamSum;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.ed_comment)
    EditText edComment;
    /**
     * Shows the host's shangmai value followed by a fixed suffix. It is refreshed for viewers when
     * a ChatroomRoseChange message arrives.
     */
    @BindView(R.id.tv_rose_num)
    TextView tvRoseNum;
    @BindView(R.id.chat_room_list)
    RecyclerView chatRoomList;
    /**
     * One button with two meanings. For the host it opens the date result dialog; for everyone
     * else it fetches the service info. initialize() picks the icon with the same hostID test.
     */
    @BindView(R.id.matchmaker_service_btn)
    CircleImageView2 matchmaker_service_btn;

    /**
     * Set only when joinRoom succeeds in initMatchmaker, so it stays null for a viewer that never
     * goes on mic.
     */
    RCRTCRoom rcrtcRooms;
    /**
     * Prompt shown when the user has no pay password. goToRightBtn dismisses it.
     */
    private CommonDialog commonDialog;
    /**
     * User id of the room creator. Joiners take it from the roomId prefix and the HOST creator
     * sets it to its own id. handleMessage ignores ChatroomLiveCmds from any other sender, and
     * several controls appear only when it equals the current user id.
     */
    String hostID;
    /**
     * Shared id of the RTC room and the chat room, in the form creatorId_suffix. The HOST creator
     * builds it from its own id and the current time; everyone else receives it in the Intent.
     */
    String roomId;
    /**
     * Live stream address. Publishers take it from publishDefaultLiveStreams, and viewers receive
     * it in the Intent and subscribe to it. closeInterface clears it before recording the exit, so
     * that last record carries no live_url.
     */
    private String liveUrl;
    /**
     * Id of a user the HOST creator invites as soon as its streams are published. The default of 0
     * means none, and publishDefaultLiveStreams then skips the invite.
     */
    private int inviteUserId;
    private int inviteType;//0 = 默认;1=男嘉宾;2=女嘉宾;3=单身团中的导师;4=单身团中的助力人
    /**
     * Mix configuration, built once by setCanvas on the first setVideoConfluence call and reused
     * afterwards. The canvas size chosen then therefore stays for the whole session; only the
     * custom layout list is replaced on each call.
     */
    private RCRTCMixConfig config;
    /**
     * Role of the current user in this room. Seat controls, message handling and recordDatingData
     * all branch on it. Going on mic replaces it with MALEGUST or FEMALEGUST, and shangMaiFail
     * sets it back to VIEWER.
     */
    AtomicReference<RoleType> mRoleType;
    /**
     * Holds a value only for the user who creates the room and is null for everyone who joins an
     * existing one. HOST places the creator on seat 1; any other value places the creator on seat
     * 2 and hides seat 1.
     */
    private AtomicReference<RoleType> hostRoleType;
    /**
     * Live info returned by publishDefaultLiveStreams. setVideoConfluence pushes the mix layout
     * through it, so a layout can be applied only after publishing has succeeded.
     */
    private RCRTCLiveInfo liveInfos;
    /**
     * Chat message list. handleMessage appends the listed chat-room message types and scrolls to
     * the newest one.
     */
    private UserOpenLiveAdapter mAdapter;
    /**
     * Teams returned by getUserSingleTeamList. Only the first entry's name is used, as the prefix
     * of tvSingleTeamSum.
     */
    private List<SingleTeamValues> singleTeamDataList = new ArrayList<>();
    private List<LiveRoomMemberValues> liveRoomMembersDataList = new ArrayList<>();
    /**
     * Backing list of userOpenLiveTopAdapter, capped at three members. It is cleared and refilled
     * in place so the adapter keeps the same list object.
     */
    private List<SingleTeamMemberValues> singleTeamMembersTopList = new ArrayList<>();
    /**
     * Members filtered by inviteType for the invite dialog. It is rebuilt on every
     * getUserSingleTeamDetailsSuccess.
     */
    private List<SingleTeamMemberValues> singleTeamMembersList = new ArrayList<>();
    /**
     * Each sheet dialog field is set when its dialog is shown and set to null on UI_DIALOG_CLOSE.
     * Presenter callbacks check these fields before handing over data, so a closed dialog stops
     * receiving updates.
     */
    private UISheetDialog joinSingleTeamDialog;
    private UISheetDialog memberDialog;
    private UISheetDialog showInviteHelpDialog;
    private UISheetDialog liveRoomManageDialog;
    private UISheetDialog liveRoomMemberManageDialog;
    private UISheetDialog showAnonymousEvaluationDialog;
    private UISheetDialog showGiveGiftDialog;
    private UISheetDialog showGiveGiftTipsDialog;
    private UISheetDialog showRedWomanServiceInfoDialog;
    /**
     * Last service info from getRedWomanServiceInfoSuccess. It is passed on to
     * UserBuyRedWomanServiceActivity when the buy option is tapped.
     */
    private MatchMakerServiceValues redWomanServiceValues;
    private UserOpenLiveTopAdapter userOpenLiveTopAdapter;
    /**
     * Last member tapped in an invite dialog. The invite request uses its id.
     */
    private SingleTeamMemberValues singleTeamMemberValues;
    private LiveRoomMemberValues liveRoomMemberValues;
    /**
     * Stream per seat for the mix layout, keyed "1" to "5" with the seat numbers. setVideo,
     * publishDefaultLiveStreams and initAudience add entries, onUserLeft removes them, and
     * setVideoConfluence reads them. initialize() clears the map so a new Intent starts empty.
     */
    Map<String, Object> videoData = new HashMap<>();
    /**
     * Once the tips dialog's check box is ticked at confirm time, showGiveGiftQuickDialog skips
     * that dialog for the rest of this activity's life and goes straight to payment.
     */
    private boolean isTipsDialog = false;
    /**
     * True on the quick path (amount "1", gift id 1) and false after a gift is picked in the gift
     * dialog. checkUserPayPswSuccess and userGiveGiftSuccess read it after the server round trips,
     * so it must keep its value from payment to result.
     */
    private boolean isGiveGiftQuick;
    private PayPswDialog payPswDialog;
    /**
     * Gift picked in the gift dialog. When isGiveGiftQuick is false it supplies the payment
     * amount, the gift id and the ChatroomGift fields.
     */
    private GiftValues giftValues;
    /**
     * Value entered in the room management dialog. It keeps its previous value when the dialog
     * returns an empty string, and it is stored locally only after the server accepts it.
     */
    private int roseNum;
    /**
     * Request parameters shared by most presenter calls. Each request method assigns a new map
     * before filling it, so the next request never changes a map already handed to the presenter.
     */
    private Map<String, Object> params = new HashMap<>();
    private List<GiftValues> giftList = new ArrayList<>();
    /**
     * Rating sent by praiseMatchMaker: 1 after the satisfied option and 2 after the dissatisfied
     * one. Reopening the dialog does not reset it, so the last choice carries over.
     */
    private int praise = 1;
    /**
     * Remark sent with the rating. showAnonymousEvaluationDialog resets it to empty each time it
     * opens.
     */
    private String content = "";
    /**
     * Friends shown in the invite-help dialog, refilled by getFriendListSuccess.
     */
    private List<FriendValue> friendsList = new ArrayList<>();
    //观众端是否订阅直播流
    private boolean isSubscribe = true;
    /**
     * Sent with every recordDatingData call. This class only ever assigns 0 to it, on the paths
     * that go on mic.
     */
    int services = 0;
    /**
     * Date result for recordDatingData: 1 after a success message and 0 otherwise. A value of 0 is
     * left out of the request entirely. Opening an invite from seat 4 or seat 5 resets it to 0.
     */
    private int success;

    @SuppressLint("InvalidWakeLockTag")
    private void createPowerManager() {
        // onNewIntent runs initialize() again. The null check keeps each activity instance to one
        // PowerManager and one lock.
        if (powerManager == null) {
            powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // The lock is not reference counted, so the single release() in onPause drops it
            // however many times onResume acquired it.
            wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, TAG);
            wakeLock.setReferenceCounted(false);
        }
    }

    private PowerManager powerManager;
    private PowerManager.WakeLock wakeLock;

    @Override
    protected void onResume() {
        super.onResume();
        if (null != wakeLock) {
            // The ten-minute timeout frees the lock by itself if onPause never runs. Each resume
            // starts a new timeout.
            wakeLock.acquire(10 * 60 * 1000L /*10 minutes*/);
        }
        if (null != mWaveView) {
            mWaveView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != wakeLock) {
            // isHeld() guards release(), because the timed acquire may already have expired.
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
        if (null != mWaveView) {
            mWaveView.stop();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        //退出上一个房间
        unsubscribeLiveStream("2");
        // initialize() runs as soon as the unsubscribe is requested, not when it completes. Type
        // "2" only unsubscribes and triggers nothing else on success.
        initialize();
    }

    /**
     * Created during field initialisation on the main thread, so ChatroomKit events posted to it
     * reach handleMessage on the main thread.
     */
    protected Handler handler = new Handler(this);

    @Override
    protected void initialize() {
        createPowerManager();
        // Drops the seat streams of a previous run, so setVideoConfluence does not lay out users
        // from the last room.
        videoData.clear();
        Intent intent = getIntent();
        if (intent != null) {
            roomId = intent.getStringExtra("roomId");
            if (!TextUtils.isEmpty(roomId)) {
                // The creator id is everything before the last underscore. For roomId "42_99"
                // hostID becomes "42", and for "a_b_7" it becomes "a_b". When roomId is empty the
                // old hostID is kept.
                hostID = roomId.substring(0, roomId.lastIndexOf("_"));
                WLog.i("====>" + hostID);
            }
            liveUrl = intent.getStringExtra("liveUrl");
            // Both roles are wrapped in new AtomicReferences. A missing extra yields a reference
            // holding null, which the null checks on hostRoleType rely on to tell joiners from
            // creators.
            hostRoleType = new AtomicReference<>((RoleType) intent.getSerializableExtra("hostRoleType"));
            mRoleType = new AtomicReference<>((RoleType) intent.getSerializableExtra("roleType"));
            //邀请上麦有邀请人id
            inviteUserId = intent.getIntExtra("inviteUserId", 0);
            // inviteType starts as the number of the seat this role fills, using the numbering of
            // the field comment. Every invite button overwrites it later.
            if (mRoleType.get() == RoleType.MALEGUST) {
                inviteType = 1;
            } else if (mRoleType.get() == RoleType.FEMALEGUST) {
                inviteType = 2;
            } else if (mRoleType.get() == RoleType.MOTIONTEACHER) {
                inviteType = 3;
            } else if (mRoleType.get() == RoleType.HELPER) {
                inviteType = 4;
            } else if (mRoleType.get() == RoleType.VIEWER) {
                inviteType = 0;
            }
        } else {
            finish();
        }
        //设置辉光的头像
        mWaveView.setDuration(5000);
        // The glow grows from 20dp to 27dp over 5000 ms and repeats.
        mWaveView.setInitialRadius(Util.dip2px(mContext, 20f));
        mWaveView.setMaxRadius(Util.dip2px(mContext, 27f));
        mWaveView.setStyle(Paint.Style.FILL);
        mWaveView.setColor(getResources().getColor(R.color.bgColor_e97b72));
        mWaveView.setInterpolator(new FastOutSlowInInterpolator());
        mWaveView.start();

        // Seat 1 actions, keyed by the index LiveVideoView reports. Case 1 opens the rating
        // dialog, 2 the quick gift, 3 the gift list and 5 the team join dialog; case 4 toggles the
        // mic, and only for the HOST creator.
        liveVideoView1.setOnLiveInterfaceListener(index -> {
            WLog.i("1界面操作事件===>" + index);
            switch (index) {
                case 1:
                    showAnonymousEvaluationDialog();
                    break;
                case 2:
                    isGiveGiftQuick = true;
                    // The seat tag is the receiver's user id. The name shown on the seat is
                    // carried through payment into the gift message.
                    showGiveGiftQuickDialog(liveVideoView1.getTag().toString(), liveVideoView1.getUsernameTv().getText().toString());
                    break;
                case 3:
                    // The avatar bitmap is read from the ImageView's drawable, so the drawable
                    // must be a BitmapDrawable by then. getGiftList(1) fills the dialog just
                    // opened, through getGiftListSuccess.
                    showGiveGiftDialog(liveVideoView1.getTag().toString(), ((BitmapDrawable) liveVideoView1.getAvatarImg().getDrawable()).getBitmap(), liveVideoView1.getUsernameTv().getText().toString());
                    getGiftList(1);
                    break;
                case 4:
                    // Only the HOST creator owns seat 1, so only that user can mute or unmute from
                    // here.
                    if (hostRoleType.get() != null && hostRoleType.get() == RoleType.HOST) {
                        ChatroomVoice chatroomVoice = new ChatroomVoice();
                        //  切换麦克风开关
                        if (liveVideoView1.getVoiceImg().getTag().equals("0")) {
                            // A voice tag of "0" means the mic is on. The tap disables the local
                            // microphone, flips the icon to "1" and tells the room with isVoice 1;
                            // the other branch undoes all three.
                            RCRTCEngine.getInstance().getDefaultAudioStream().setMicrophoneDisable(true);
                            setVoiceImage(liveVideoView1, "1");
                            chatroomVoice.setIsVoice(1);
                        } else {
                            RCRTCEngine.getInstance().getDefaultAudioStream().setMicrophoneDisable(false);
                            setVoiceImage(liveVideoView1, "0");
                            chatroomVoice.setIsVoice(0);
                        }
                        // Viewers have no direct audio state for this seat, so their icons follow
                        // this ChatroomVoice message. handleMessage matches the sender id to a
                        // seat tag.
                        Message message1 = Message.obtain(roomId, Conversation.ConversationType.CHATROOM, chatroomVoice);
                        message1.getContent().setUserInfo(new UserInfo("" + UserUtils.getUserId(), UserUtils.getUserName(), Uri.parse(UserUtils.getUserAvatar())));
                        ChatroomKit.sendMessage(message1);
                    }
                    break;
                case 5:
                    // Setting inviteType to 0 makes getUserSingleTeamDetailsSuccess feed the join
                    // dialog rather than an invite dialog.
                    inviteType = 0;
                    showJoinSingleTeamDialog();
                    getSingleTeamMembers();
                    break;
            }
        });
        // Seats 2 to 5 share one pattern. Case 1 asks the user on that seat to step down, cases 2
        // and 3 are gifts, and case 4 toggles the mic only when the current role owns the seat;
        // seat 2 belongs to MOTIONTEACHER.
        liveVideoView2.setOnLiveInterfaceListener(index -> {
            WLog.i("2界面操作事件===>" + index);
            switch (index) {
                case 1:
                    //请下麦
                    ChatroomLiveCmds message1 = new ChatroomLiveCmds();
                    message1.setUserId(liveVideoView2.getTag().toString());
                    message1.setType(4);
                    Message message = Message.obtain(roomId, Conversation.ConversationType.CHATROOM, message1);
                    message.getContent().setUserInfo(new UserInfo("" + UserUtils.getUserId(), UserUtils.getUserName(), Uri.parse(UserUtils.getUserAvatar())));
                    ChatroomKit.sendMessage(message);
                    break;
                case 2:
                    isGiveGiftQuick = true;
                    showGiveGiftQuickDialog(liveVideoView2.getTag().toString(), liveVideoView2.getUsernameTv().getText().toString());
                    break;
                case 3:
                    showGiveGiftDialog(liveVideoView2.getTag().toString(), ((BitmapDrawable) liveVideoView2.getAvatarImg().getDrawable()).getBitmap(), liveVideoView2.getUsernameTv().getText().toString());
                    getGiftList(1);
                    break;
                case 4:
                    if (mRoleType.get() == RoleType.MOTIONTEACHER) {
                        ChatroomVoice chatroomVoice = new ChatroomVoice();
                        //  切换麦克风开关
                        if (liveVideoView2.getVoiceImg().getTag().equals("0")) {
                            RCRTCEngine.getInstance().getDefaultAudioStream().setMicrophoneDisable(true);
                            setVoiceImage(liveVideoView2, "1");
                            chatroomVoice.setIsVoice(1);
                        } else {
                            RCRTCEngine.getInstance().getDefaultAudioStream().setMicrophoneDisable(false);
                            setVoiceImage(liveVideoView2, "0");
                            chatroomVoice.setIsVoice(0);
                        }
                        Message message2 = Message.obtain(roomId, Conversation.ConversationType.CHATROOM, chatroomVoice);
                        message2.getContent().setUserInfo(new UserInfo("" + UserUtils.getUserId(), UserUtils.getUserName(), Uri.parse(UserUtils.getUserAvatar())));
                        ChatroomKit.sendMessage(message2);
                    }
                    break;
            }
        });
        // Seat 3 actions; the mic toggle is open only to HELPER.
        liveVideoView3.setOnLiveInterfaceListener(index -> {
            WLog.i("3界面操作事件===>" + index);
            switch (index) {
                case 1:
                    //请下麦
                    ChatroomLiveCmds message1 = new ChatroomLiveCmds();
                    message1.setUserId(liveVideoView3.getTag().toString());
                    message1.setType(4);
                    Message message = Message.obtain(roomId, Conversation.ConversationType.CHATROOM, message1);
                    message.getContent().setUserInfo(new UserInfo("" + UserUtils.getUserId(), UserUtils.getUserName(), Uri.parse(UserUtils.getUserAvatar())));
                    ChatroomKit.sendMessage(message);
                    break;
                case 2:
                    isGiveGiftQuick = true;
                    showGiveGiftQuickDialog(liveVideoView3.getTag().toString(), liveVideoView3.getUsernameTv().getText().toString());
                    break;
                case 3:
                    showGiveGiftDialog(liveVideoView3.getTag().toString(), ((BitmapDrawable) liveVideoView3.getAvatarImg().getDrawable()).getBitmap(), liveVideoView3.getUsernameTv().getText().toString());
                    getGiftList(1);
                    break;
                case 4:
                    if (mRoleType.get() == RoleType.HELPER) {
                        ChatroomVoice chatroomVoice = new ChatroomVoice();
                        //  切换麦克风开关
                        if (liveVideoView3.getVoiceImg().getTag().equals("0")) {
                            RCRTCEngine.getInstance().getDefaultAudioStream().setMicrophoneDisable(true);
                            setVoiceImage(liveVideoView3, "1");
                            chatroomVoice.setIsVoice(1);
                        } else {
                            RCRTCEngine.getInstance().getDefaultAudioStream().setMicrophoneDisable(false);
                            setVoiceImage(liveVideoView3, "0");
                            chatroomVoice.setIsVoice(0);
                        }
                        Message message2 = Message.obtain(roomId, Conversation.ConversationType.CHATROOM, chatroomVoice);
                        message2.getContent().setUserInfo(new UserInfo("" + UserUtils.getUserId(), UserUtils.getUserName(), Uri.parse(UserUtils.getUserAvatar())));
                        ChatroomKit.sendMessage(message2);
                    }
                    break;
            }
        });
        // Seat 4 adds case 0, which opens the invite dialog for a female guest (inviteType 2). The
        // mic toggle belongs to FEMALEGUST.
        liveVideoView4.setOnLiveInterfaceListener(index -> {
            WLog.i("4界面操作事件===>" + index);
            switch (index) {
                case 0:
                    // A new invite clears any earlier date result, so that result is not sent with
                    // later records.
                    success = 0;
                    inviteType = 2;
                    showInviteSingleTeamMemberDialog();
                    break;
                case 1:
                    //请下麦
                    ChatroomLiveCmds message1 = new ChatroomLiveCmds();
                    message1.setUserId(liveVideoView4.getTag().toString());
                    message1.setType(4);
                    Message message = Message.obtain(roomId, Conversation.ConversationType.CHATROOM, message1);
                    message.getContent().setUserInfo(new UserInfo("" + UserUtils.getUserId(), UserUtils.getUserName(), Uri.parse(UserUtils.getUserAvatar())));
                    ChatroomKit.sendMessage(message);
                    break;
                case 2:
                    isGiveGiftQuick = true;
                    showGiveGiftQuickDialog(liveVideoView4.getTag().toString(), liveVideoView4.getUsernameTv().getText().toString());
                    break;
                case 3:
                    showGiveGiftDialog(liveVideoView4.getTag().toString(), ((BitmapDrawable) liveVideoView4.getAvatarImg().getDrawable()).getBitmap(), liveVideoView4.getUsernameTv().getText().toString());
                    getGiftList(1);
                    break;
                case 4:
                    if (mRoleType.get() == RoleType.FEMALEGUST) {
                        ChatroomVoice chatroomVoice = new ChatroomVoice();
                        //  切换麦克风开关
                        if (liveVideoView4.getVoiceImg().getTag().equals("0")) {
                            RCRTCEngine.getInstance().getDefaultAudioStream().setMicrophoneDisable(true);
                            setVoiceImage(liveVideoView4, "1");
                            chatroomVoice.setIsVoice(1);
                        } else {
                            RCRTCEngine.getInstance().getDefaultAudioStream().setMicrophoneDisable(false);
                            setVoiceImage(liveVideoView4, "0");
                            chatroomVoice.setIsVoice(0);
                        }
                        Message message2 = Message.obtain(roomId, Conversation.ConversationType.CHATROOM, chatroomVoice);
                        message2.getContent().setUserInfo(new UserInfo("" + UserUtils.getUserId(), UserUtils.getUserName(), Uri.parse(UserUtils.getUserAvatar())));
                        ChatroomKit.sendMessage(message2);
                    }
                    break;
            }
        });
        // Seat 5 mirrors seat 4 on the MALEGUST side, with inviteType 1.
        liveVideoView5.setOnLiveInterfaceListener(index -> {
            WLog.i("5界面操作事件===>" + index);
            switch (index) {
                case 0:
                    success = 0;
                    inviteType = 1;
                    showInviteSingleTeamMemberDialog();
                    break;
                case 1:
                    //请下麦
                    ChatroomLiveCmds message1 = new ChatroomLiveCmds();
                    message1.setUserId(liveVideoView5.getTag().toString());
                    message1.setType(4);
                    Message message = Message.obtain(roomId, Conversation.ConversationType.CHATROOM, message1);
                    message.getContent().setUserInfo(new UserInfo("" + UserUtils.getUserId(), UserUtils.getUserName(), Uri.parse(UserUtils.getUserAvatar())));
                    ChatroomKit.sendMessage(message);
                    break;
                case 2:
                    isGiveGiftQuick = true;
                    showGiveGiftQuickDialog(liveVideoView5.getTag().toString(), liveVideoView5.getUsernameTv().getText().toString());
                    break;
                case 3:
                    showGiveGiftDialog(liveVideoView5.getTag().toString(), ((BitmapDrawable) liveVideoView5.getAvatarImg().getDrawable()).getBitmap(), liveVideoView5.getUsernameTv().getText().toString());
                    getGiftList(1);
                    break;
                case 4:
                    if (mRoleType.get() == RoleType.MALEGUST) {
                        ChatroomVoice chatroomVoice = new ChatroomVoice();
                        //  切换麦克风开关
                        if (liveVideoView5.getVoiceImg().getTag().equals("0")) {
                            RCRTCEngine.getInstance().getDefaultAudioStream().setMicrophoneDisable(true);
                            setVoiceImage(liveVideoView5, "1");
                            chatroomVoice.setIsVoice(1);
                        } else {
                            RCRTCEngine.getInstance().getDefaultAudioStream().setMicrophoneDisable(false);
                            setVoiceImage(liveVideoView5, "0");
                            chatroomVoice.setIsVoice(0);
                        }
                        Message message2 = Message.obtain(roomId, Conversation.ConversationType.CHATROOM, chatroomVoice);
                        message2.getContent().setUserInfo(new UserInfo("" + UserUtils.getUserId(), UserUtils.getUserName(), Uri.parse(UserUtils.getUserAvatar())));
                        ChatroomKit.sendMessage(message2);
                    }
                    break;
            }
        });
        // Seat 5 starts with its invite prompt. Seat 4 gets its prompt text only after a guest
        // leaves it.
        liveVideoView5.getInviteTv().setText("等待男嘉宾上麦\n或主动邀请");
        // Hardware encoding and decoding are enabled before any room or stream call. onDestroy
        // releases the engine again.
        RCRTCConfig config = RCRTCConfig.Builder.create().enableHardwareDecoder(true).enableHardwareEncoder(true).build();
        RCRTCEngine.getInstance().init(mContext, config);
        // A non-null hostRoleType marks the creator, who publishes at once. Everyone else goes
        // through the role branches in the else part.
        if (hostRoleType.get() != null) {
            if (hostRoleType.get() == RoleType.HOST) {
                // The creator's room id is its own user id plus the current time in milliseconds.
                // Everyone who joins later recovers the same hostID by cutting at the last
                // underscore.
                roomId = UserUtils.getUserId() + "_" + System.currentTimeMillis();
                hostID = UserUtils.getUserId() + "";
                btnLiveRoomManage.setVisibility(View.VISIBLE);
                btnInviteHelp.setVisibility(View.GONE);
                btnInviteTour.setVisibility(View.VISIBLE);
                layoutShangmai.setVisibility(View.GONE);
                liveVideoView1.getTopLayout().setVisibility(View.VISIBLE);
                liveVideoView1.getBottomLayout().setVisibility(View.VISIBLE);
                liveVideoView1.getOptTvView().setVisibility(View.GONE);
                liveVideoView1.getGiftImg().setVisibility(View.GONE);
                liveVideoView1.getMoreGiftImg().setVisibility(View.GONE);
                // The HOST creator tags seat 1 with its own id, so the room listener and setLiveUi
                // can find the seat by tag.
                liveVideoView1.setTag("" + hostID);
                Glide.with(this).load(UserUtils.getUserAvatar()).into(liveVideoView1.getAvatarImg());
                liveVideoView1.getUsernameTv().setText(UserUtils.getUserName());
                // Type "2" makes getHostInfoSuccess fill seat 1's age, height and province line.
                getHostInfo(hostID, "2");
            } else {
                // A creator whose hostRoleType is not HOST takes seat 2, and seat 1 is hidden.
                liveVideoView2.getTopLayout().setVisibility(View.VISIBLE);
                liveVideoView2.getBottomLayout().setVisibility(View.VISIBLE);
                liveVideoView1.setVisibility(View.GONE);
                liveVideoView2.setVisibility(View.VISIBLE);
                liveVideoView2.getOptTvView().setVisibility(View.GONE);
                liveVideoView2.getGiftImg().setVisibility(View.GONE);
                liveVideoView2.getMoreGiftImg().setVisibility(View.GONE);
                liveVideoView2.setTag("" + hostID);
                Glide.with(this).load(UserUtils.getUserAvatar()).into(liveVideoView2.getAvatarImg());
                liveVideoView2.getUsernameTv().setText(UserUtils.getUserName());
            }
            // Guest seats start with their overlays hidden until a role lookup fills them.
            liveVideoView4.getTopLayout().setVisibility(View.GONE);
            liveVideoView5.getTopLayout().setVisibility(View.GONE);
            liveVideoView4.getBottomLayout().setVisibility(View.GONE);
            liveVideoView5.getBottomLayout().setVisibility(View.GONE);
            // The creator publishes right away, using the room id built above.
            initMatchmaker(roomId);
        } else {
            // Invited roles first check that their target seat is still free and leave with a
            // toast if it is tagged. The seats are MALEGUST 5, FEMALEGUST 4, MOTIONTEACHER 2 and
            // HELPER 3.
            if (mRoleType.get() == RoleType.MALEGUST) {
                if (!TextUtils.isEmpty(liveVideoView5.getTag().toString())) {
                    showToast("男嘉宾已进入直播间,邀请信息已超时");
                    finish();
                    // return skips the rest of the setup, so a taken seat causes no RTC or
                    // chat-room join.
                    return;
                }
                // Invited users and viewers cannot use the invite area of any seat.
                liveVideoView1.getInviteLayout().setClickable(false);
                liveVideoView2.getInviteLayout().setClickable(false);
                liveVideoView3.getInviteLayout().setClickable(false);
                liveVideoView4.getInviteLayout().setClickable(false);
                liveVideoView5.getInviteLayout().setClickable(false);

                btnLiveRoomManage.setVisibility(View.GONE);
                // Guests see the invite-help button. handleMessage hides it later while seat 3 is
                // taken.
                btnInviteHelp.setVisibility(View.VISIBLE);
                btnInviteTour.setVisibility(View.GONE);
                layoutShangmai.setVisibility(View.GONE);
                initMatchmaker(roomId);
            } else if (mRoleType.get() == RoleType.FEMALEGUST) {
                if (!TextUtils.isEmpty(liveVideoView4.getTag().toString())) {
                    showToast("女嘉宾已进入直播间,邀请信息已超时");
                    finish();
                    return;
                }
                liveVideoView1.getInviteLayout().setClickable(false);
                liveVideoView2.getInviteLayout().setClickable(false);
                liveVideoView3.getInviteLayout().setClickable(false);
                liveVideoView4.getInviteLayout().setClickable(false);
                liveVideoView5.getInviteLayout().setClickable(false);

                btnLiveRoomManage.setVisibility(View.GONE);
                btnInviteHelp.setVisibility(View.VISIBLE);
                btnInviteTour.setVisibility(View.GONE);
                layoutShangmai.setVisibility(View.GONE);
                initMatchmaker(roomId);
            } else if (mRoleType.get() == RoleType.MOTIONTEACHER) {
                if (!TextUtils.isEmpty(liveVideoView2.getTag().toString())) {
                    showToast("情感导师已进入直播间,邀请信息已超时");
                    finish();
                    return;
                }
                liveVideoView1.getInviteLayout().setClickable(false);
                liveVideoView2.getInviteLayout().setClickable(false);
                liveVideoView3.getInviteLayout().setClickable(false);
                liveVideoView4.getInviteLayout().setClickable(false);
                liveVideoView5.getInviteLayout().setClickable(false);
                btnLiveRoomManage.setVisibility(View.GONE);
                btnInviteHelp.setVisibility(View.GONE);
                btnInviteTour.setVisibility(View.GONE);
                layoutShangmai.setVisibility(View.GONE);
                initMatchmaker(roomId);
            } else if (mRoleType.get() == RoleType.HELPER) {
                if (!TextUtils.isEmpty(liveVideoView3.getTag().toString())) {
                    showToast("助力人已进入直播间,邀请信息已超时");
                    finish();
                    return;
                }
                liveVideoView1.getInviteLayout().setClickable(false);
                liveVideoView2.getInviteLayout().setClickable(false);
                liveVideoView3.getInviteLayout().setClickable(false);
                liveVideoView4.getInviteLayout().setClickable(false);
                liveVideoView5.getInviteLayout().setClickable(false);
                btnLiveRoomManage.setVisibility(View.GONE);
                btnInviteHelp.setVisibility(View.GONE);
                btnInviteTour.setVisibility(View.GONE);
                layoutShangmai.setVisibility(View.GONE);
                initMatchmaker(roomId);
            } else {
                //观众
                RCRTCEngine.getInstance().enableSpeaker(true);
                btnLiveRoomManage.setVisibility(View.GONE);
                btnInviteHelp.setVisibility(View.GONE);
                btnInviteTour.setVisibility(View.GONE);
                layoutShangmai.setVisibility(View.VISIBLE);
                liveVideoView1.getInviteLayout().setClickable(false);
                liveVideoView2.getInviteLayout().setClickable(false);
                liveVideoView3.getInviteLayout().setClickable(false);
                liveVideoView4.getInviteLayout().setClickable(false);
                liveVideoView5.getInviteLayout().setClickable(false);
                // Viewers subscribe only through this path. getLiveRoomAllRole(null) returns to
                // getLiveRoomAllRoleSuccess with a null user list, and because isSubscribe is true
                // that calls initAudience. getHostInfo with "0" loads the rose count label.
                isSubscribe = true;
                getLiveRoomAllRole(null);
                getHostInfo(hostID, "0");
            }
        }
        // The top strip overlaps the avatars with a spacing of minus 5dp and scrolls horizontally
        // inside the page.
        rvTeamMember.setHasFixedSize(true);
        rvTeamMember.setNestedScrollingEnabled(false);
        userOpenLiveTopAdapter = new UserOpenLiveTopAdapter(mContext, singleTeamMembersTopList);
        rvTeamMember.addItemDecoration(new SpaceItemDecorationMultSpaceL(Util.dip2px(mContext, -5.0F)));
        rvTeamMember.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvTeamMember.setAdapter(userOpenLiveTopAdapter);
        // The team list and the members load in parallel. The member callback builds its label
        // from whatever team name has arrived by then.
        getUserSingleTeamList();
        getSingleTeamMembers();

        mAdapter = new UserOpenLiveAdapter(this);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        chatRoomList.setLayoutManager(layoutManager);
        chatRoomList.setAdapter(mAdapter);
        // Only the host can open member management from a chat line. getHostInfo with "1" ends in
        // showLiveRoomMemberManage for that line's sender.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            WLog.i("消息点击事件1");
            if (hostID.equals("" + UserUtils.getUserId())) {
                WLog.i("消息点击事件");
                getHostInfo(mAdapter.getData().get(position).getSenderUserId(), "1");
            }
        });
        // The chat-room join runs alongside the RTC room. The welcome message goes out only after
        // the join succeeds, and a failure is only logged.
        ChatroomKit.joinChatRoom(roomId, -1, new RongIMClient.OperationCallback() {

            @Override
            public void onSuccess() {
                WLog.i("===>发送欢迎信令");
                //加入房间后发送欢迎消息
                ChatroomWelcome welcome = new ChatroomWelcome();
                Message message1 = Message.obtain(roomId, Conversation.ConversationType.CHATROOM, welcome);
                message1.getContent().setUserInfo(new UserInfo("" + UserUtils.getUserId(), UserUtils.getUserName(), Uri.parse(UserUtils.getUserAvatar())));
                ChatroomKit.sendMessage(message1);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                WLog.i("===>失败回调" + errorCode.toString());
            }
        });
        // From here on, every chat-room event reaches handleMessage. Each quit path removes the
        // handler again, whether the quit succeeds or fails.
        ChatroomKit.addEventHandler(handler);
        // Enter sends the trimmed text as a TextMessage and clears the field. Returning true on
        // the key-down consumes it, so no newline is typed; other keys pass through.
        edComment.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (TextUtils.isEmpty(edComment.getText().toString().trim())) {
                    ToastUtils.ToastShortMessage(UserOpenLiveActivity.this, "发送内容不能为空");
                    return true;
                }
                WLog.i("===>" + edComment.getText().toString().trim());
                TextMessage myTextMessage = TextMessage.obtain(edComment.getText().toString().trim());
                Message message1 = Message.obtain(roomId, Conversation.ConversationType.CHATROOM, myTextMessage);
                message1.getContent().setUserInfo(new UserInfo("" + UserUtils.getUserId(), UserUtils.getUserName(), Uri.parse(UserUtils.getUserAvatar())));
                ChatroomKit.sendMessage(message1);
                edComment.setText("");
                return true;
            }
            return false;
        });
        // The host's button opens the date result dialog and everyone else's opens the service
        // info. onViewClicked uses the same test.
        if (hostID.equals("" + UserUtils.getUserId())) {
            matchmaker_service_btn.setImageResource(R.mipmap.blind_date_result_image);
        } else {
            matchmaker_service_btn.setImageResource(R.mipmap.matchmaker_service_image);
        }
    }

    /**
     * Viewer path. The first subscription returns the live info with its mix layout, from which
     * the seat containers are prepared. A second subscription with RCRTCLiveCallback then delivers
     * the actual video. All UI work is posted to the main thread.
     */
    private void initAudience() {
        RCRTCEngine.getInstance().subscribeLiveStream(liveUrl, RCRTCAVStreamType.AUDIO_VIDEO, new IRCRTCResultDataCallback<RCRTCLiveInfo>() {
            @Override
            public void onSuccess(RCRTCLiveInfo rcrtcLiveInfo) {
                runOnUiThread(() -> {
                    // A null live info means nothing is published under this URL. The dialog
                    // closes the screen on confirm.
                    if (rcrtcLiveInfo == null) {
                        new AlertDialog.Builder(UserOpenLiveActivity.this).setTitle("温馨提示").setMessage("直播已结束").setPositiveButton("确定", (dialogInterface, i) -> {
                            closeInterface();
                        }).show();
                        return;
                    }

                    // Marks which seat keys have a tile, judged only by the sign of its position.
                    // (0,0) becomes "1", x > 0 on the top row "2", y > 0 in the left column "3",
                    // and both positive "4". Each entry holds hostID and no stream.
                    if (rcrtcLiveInfo.getMCUConfig() != null) {
                        List<RCRTCMixConfig.CustomLayoutList.CustomLayout> customLayouts = rcrtcLiveInfo.getMCUConfig().getCustomLayouts();
                        for (int i = 0; i < customLayouts.size(); i++) {
                            WLog.i("===>" + customLayouts.get(i).getX());
                            WLog.i("===>" + customLayouts.get(i).getY());
                            WLog.i("===>" + customLayouts.get(i).getWidth());
                            WLog.i("===>" + customLayouts.get(i).getHeight());
                            VideoData data;
                            if (customLayouts.get(i).getX() == 0 && customLayouts.get(i).getY() == 0) {
                                data = new VideoData(hostID, null);
                                videoData.put("1", data);
                            } else if (customLayouts.get(i).getX() > 0 && customLayouts.get(i).getY() == 0) {
                                data = new VideoData(hostID, null);
                                videoData.put("2", data);
                            } else if (customLayouts.get(i).getX() == 0 && customLayouts.get(i).getY() > 0) {
                                data = new VideoData(hostID, null);
                                videoData.put("3", data);
                            } else if (customLayouts.get(i).getX() > 0 && customLayouts.get(i).getY() > 0) {
                                data = new VideoData(hostID, null);
                                videoData.put("4", data);
                            }
                        }
                    }
                    // Maps each tile back to a seat by its offset from the first tile, counted in
                    // multiples of that tile's width w. With w = 540 and the first tile at (0,0),
                    // a second tile at (540,0) goes to seat 2 and one at (0,540) to seat 3. From
                    // the third tile on, (540,0) or (0,540) go to seat 2, (1080,0) to seat 3,
                    // (540,540) or (1080,540) to seat 4, and (0,1080) or (540,1080) to seat 5.
                    if (rcrtcLiveInfo.getMCUConfig() != null) {
                        int videoWidth = 0;
                        int videoX = 0;
                        int videoY = 0;
                        List<RCRTCMixConfig.CustomLayoutList.CustomLayout> customLayouts = rcrtcLiveInfo.getMCUConfig().getCustomLayouts();
                        for (int i = 0; i < customLayouts.size(); i++) {
                            RCRTCVideoView defaultVideoView = new RCRTCVideoView(mContext);
                            if (i == 0) {
                                liveVideoView1.getAnchorCententView().removeAllViews();
                                // Seat 1's container is filled but stays hidden for viewers.
                                liveVideoView1.getAnchorCententView().setVisibility(View.GONE);
                                liveVideoView1.getAnchorCententView().addView(defaultVideoView);
                                videoX = customLayouts.get(i).getX();
                                videoY = customLayouts.get(i).getY();
                                videoWidth = customLayouts.get(i).getWidth();
                            } else {
                                int videoX2 = customLayouts.get(i).getX();
                                int videoY2 = customLayouts.get(i).getY();
                                if (i > 1) {
                                    if (videoX2 == videoX && videoY2 == videoY + videoWidth || videoX2 == videoX + videoWidth && videoY2 == videoY) {
                                        liveVideoView2.getAnchorCententView().removeAllViews();
                                        liveVideoView2.getAnchorCententView().addView(defaultVideoView);
                                    } else if (videoX2 == videoX + (videoWidth * 2) && videoY2 == videoY) {
                                        liveVideoView3.getAnchorCententView().removeAllViews();
                                        liveVideoView3.getAnchorCententView().addView(defaultVideoView);
                                    } else if (videoX2 == videoX + videoWidth && videoY2 == videoY + videoWidth || videoX2 == videoX + (videoWidth * 2) && videoY2 == videoY + videoWidth) {
                                        liveVideoView4.getAnchorCententView().removeAllViews();
                                        liveVideoView4.getAnchorCententView().addView(defaultVideoView);
                                    } else if (videoX2 == videoX && videoY2 == videoY + (videoWidth * 2) || videoX2 == videoX + videoWidth && videoY2 == videoY + (videoWidth * 2)) {
                                        liveVideoView5.getAnchorCententView().removeAllViews();
                                        liveVideoView5.getAnchorCententView().addView(defaultVideoView);
                                    }
                                } else if (videoX2 == videoX + videoWidth && videoY2 == videoY) {
                                    liveVideoView2.getAnchorCententView().removeAllViews();
                                    liveVideoView2.getAnchorCententView().addView(defaultVideoView);
                                } else if (videoX2 == videoX && videoY2 == videoY + videoWidth) {
                                    liveVideoView3.getAnchorCententView().removeAllViews();
                                    liveVideoView3.getAnchorCententView().addView(defaultVideoView);
                                }
                            }
                        }
                    }
                    // The live stream itself: the seat views above get no stream; this viewer-side
                    // subscription callback shows what is received in show_video_layout.
                    RCRTCEngine.getInstance().subscribeLiveStream(liveUrl, RCRTCAVStreamType.AUDIO_VIDEO, new RCRTCLiveCallback() {
                        @Override
                        public void onVideoStreamReceived(RCRTCVideoInputStream rCRTCVideoInputStream) {
                            WLog.i("观众收到视频流===>");
                            // Each received video stream gets a new RCRTCVideoView appended to show_video_layout;
                            // nothing here removes views added earlier.
                            runOnUiThread(() -> {
                                RCRTCVideoView rCRTCVideoView = new RCRTCVideoView(getApplicationContext());
                                rCRTCVideoInputStream.setVideoView(rCRTCVideoView);
                                show_video_layout.setVisibility(View.VISIBLE);
                                show_video_layout.addView(rCRTCVideoView);
                            });
                        }

                        @Override
                        public void onAudioStreamReceived(RCRTCAudioInputStream rCRTCAudioInputStream) {
                        }

                        @Override
                        public void onSuccess() {
                            WLog.i("===>观众订阅成功");
                        }

                        @Override
                        public void onFailed(RTCErrorCode rTCErrorCode) {
                            WLog.i("观众订阅失败===>" + rTCErrorCode.toString());
                            // Only error value 45001 shows a dialog whose confirm button closes the screen. Any other
                            // failure shows a generic retry dialog and leaves the screen open.
                            if (rTCErrorCode.getValue() == 45001) {
                                new AlertDialog.Builder(UserOpenLiveActivity.this).setTitle("温馨提示").setMessage(("直播已结束")).setPositiveButton("确定", (dialogInterface, i) -> closeInterface()).show();
                            } else {
                                DialogUtils.showDialog(UserOpenLiveActivity.this, ("网路异常,请稍后重试"));
                            }
                        }
                    });
                });
            }

            @Override
            public void onFailed(RTCErrorCode rtcErrorCode) {
                // If the first subscription fails, the dialog offers only an exit button, which
                // runs closeInterface.
                AlertDialog alertDialog = new AlertDialog.Builder(UserOpenLiveActivity.this).setTitle("错误提示").setMessage("订阅失败").setPositiveButton("退出", (dialogInterface, i) -> closeInterface()).create();
                alertDialog.show();
            }
        });
    }

    /**
     * Publishing path for every role that goes on camera. It configures the local video, shows the
     * preview on the current role's seat, starts the camera and joins the RTC room. Publishing
     * follows in publishDefaultLiveStreams once the join succeeds.
     */
    public void initMatchmaker(String roomId) {
        // The local stream is 720x1280 at 15 fps, with a bitrate between 200 and 900.
        // enableTinyStream(false) below turns off the small second stream for this publisher.
        RCRTCVideoStreamConfig config = RCRTCVideoStreamConfig.Builder.create().setVideoResolution(RCRTCParamsType.RCRTCVideoResolution.RESOLUTION_720_1280).setVideoFps(RCRTCParamsType.RCRTCVideoFps.Fps_15).setMinRate(200).setMaxRate(900).build();
        RCRTCEngine.getInstance().getDefaultVideoStream().setVideoConfig(config);
        RCRTCEngine.getInstance().getDefaultVideoStream().enableTinyStream(false);
        // The same view is attached to the local video stream and to the seat container, so the
        // preview appears on the seat of the current role.
        RCRTCVideoView defaultVideoView = new RCRTCVideoView(mContext);
        RCRTCEngine.getInstance().getDefaultVideoStream().setVideoView(defaultVideoView);
        // Preview seat by role: the HOST creator uses seat 1, any other creator seat 2, MALEGUST
        // seat 5, FEMALEGUST seat 4, MOTIONTEACHER seat 2 and HELPER seat 3.
        if (hostRoleType.get() != null) {
            if (hostRoleType.get() == RoleType.HOST) {
                liveVideoView1.getAnchorCententView().removeAllViews();
                liveVideoView1.getAnchorCententView().setVisibility(View.VISIBLE);
                liveVideoView1.getAnchorCententView().addView(defaultVideoView);
            } else {
                liveVideoView2.getTopLayout().setVisibility(View.VISIBLE);
                liveVideoView2.getBottomLayout().setVisibility(View.VISIBLE);
                liveVideoView1.setVisibility(View.GONE);
                liveVideoView2.setVisibility(View.VISIBLE);
                liveVideoView2.getAnchorCententView().removeAllViews();
                liveVideoView2.getAnchorCententView().setVisibility(View.VISIBLE);
                liveVideoView2.getAnchorCententView().addView(defaultVideoView);
                liveVideoView2.getRoleType().setText("情感导师");
            }
        } else if (mRoleType.get() == RoleType.MALEGUST) {
            liveVideoView5.getAnchorCententView().removeAllViews();
            liveVideoView5.getAnchorCententView().setVisibility(View.VISIBLE);
            liveVideoView5.getAnchorCententView().addView(defaultVideoView);
            liveVideoView5.getRoleType().setText("男嘉宾");
        } else if (mRoleType.get() == RoleType.FEMALEGUST) {
            liveVideoView4.getAnchorCententView().removeAllViews();
            liveVideoView4.getAnchorCententView().setVisibility(View.VISIBLE);
            liveVideoView4.getAnchorCententView().addView(defaultVideoView);
            liveVideoView4.getRoleType().setText("女嘉宾");
        } else if (mRoleType.get() == RoleType.MOTIONTEACHER) {
            liveVideoView2.getAnchorCententView().removeAllViews();
            liveVideoView2.getAnchorCententView().setVisibility(View.VISIBLE);
            liveVideoView2.getAnchorCententView().addView(defaultVideoView);
            liveVideoView2.getRoleType().setText("情感导师");
        } else if (mRoleType.get() == RoleType.HELPER) {
            liveVideoView3.getAnchorCententView().removeAllViews();
            liveVideoView3.getAnchorCententView().setVisibility(View.VISIBLE);
            liveVideoView3.getAnchorCententView().addView(defaultVideoView);
            liveVideoView3.getRoleType().setText("助力人");
        }
        // startCamera(null) passes no completion callback, and the join below does not wait for
        // the camera.
        RCRTCEngine.getInstance().getDefaultVideoStream().startCamera(null);
        RCRTCRoomType rcrtcRoomType;
        rcrtcRoomType = RCRTCRoomType.LIVE_AUDIO_VIDEO;
        // The room type is always LIVE_AUDIO_VIDEO. On success the room is stored and the listener
        // registered before publishing, so later events and publish results find rcrtcRooms set. A
        // join failure is only logged and leaves the preview running.
        RCRTCEngine.getInstance().joinRoom(roomId, rcrtcRoomType, new IRCRTCResultDataCallback<RCRTCRoom>() {
            @Override
            public void onSuccess(RCRTCRoom rcrtcRoom) {
                WLog.i("===>加入房间成功");
                rcrtcRooms = rcrtcRoom;
                rcrtcRoom.registerRoomListener(roomEventsListener);
                publishDefaultLiveStreams(rcrtcRoom);
            }

            @Override
            public void onFailed(RTCErrorCode rtcErrorCode) {
                WLog.i("===>加入房间失败" + rtcErrorCode.toString());
            }
        });
    }

    /**
     * Room event listener. Seats liveVideoView1 to 5 are matched to remote users by comparing each
     * view's tag with the user id; an empty tag marks a free seat.
     */
    private IRCRTCRoomEventsListener roomEventsListener = new IRCRTCRoomEventsListener() {
        @Override
        public void onUserLeft(RCRTCRemoteUser rCRTCRemoteUser) {
            WLog.i(liveVideoView3.getTag().toString() + "<==>" + liveVideoView2.getTag().toString() + "有用户离开房间了" + rCRTCRemoteUser.getUserId());
            runOnUiThread(() -> {
                // Seats are checked in order and the first match wins, so one departure clears at most
                // one seat. If seat 1 leaves, a non-HOST viewer is first sent to LiveEndActivity with
                // hostId, then the screen closes for every role.
                if (liveVideoView1.getTag().toString().equals(rCRTCRemoteUser.getUserId())) {
                    if (mRoleType.get() != RoleType.HOST) {
                        startActivity(new Intent(UserOpenLiveActivity.this, LiveEndActivity.class).putExtra("hostId", hostID));
                    }
                    closeInterface();
                } else if (liveVideoView2.getTag().toString().equals(rCRTCRemoteUser.getUserId())) {
                    // Removing key "2" from videoData and blanking the tag frees the seat, so later
                    // tag matches skip it.
                    videoData.remove("2");
                    liveVideoView2.setTag("");
                    liveVideoView2.setVisibility(View.GONE);
                    liveVideoView2.getAnchorCententView().removeAllViews();
                    // The seize-seat views reappear only when seats 2 and 3 are both empty.
                    if (TextUtils.isEmpty(liveVideoView3.getTag().toString())) {
                        seize_seat_view1.setVisibility(View.VISIBLE);
                        seize_seat_view2.setVisibility(View.VISIBLE);
                    }
                } else if (liveVideoView3.getTag().toString().equals(rCRTCRemoteUser.getUserId())) {
                    videoData.remove("3");
                    liveVideoView3.setTag("");
                    liveVideoView3.setVisibility(View.GONE);
                    liveVideoView3.getAnchorCententView().removeAllViews();
                    if (TextUtils.isEmpty(liveVideoView2.getTag().toString())) {
                        seize_seat_view1.setVisibility(View.VISIBLE);
                        seize_seat_view2.setVisibility(View.VISIBLE);
                    }
                } else if (liveVideoView4.getTag().toString().equals(rCRTCRemoteUser.getUserId())) {
                    videoData.remove("4");
                    liveVideoView4.setTag("");
                    // Seats 4 and 5 stay on screen after a leave. Only their inner layouts are hidden
                    // and the invite prompt is restored.
                    liveVideoView4.getTopLayout().setVisibility(View.GONE);
                    liveVideoView4.getBottomLayout().setVisibility(View.GONE);
                    liveVideoView4.getAnchorCententView().removeAllViews();
                    liveVideoView4.getAnchorCententView().setVisibility(View.GONE);
                    liveVideoView4.getInviteTv().setText("等待女嘉宾上麦\n或主动邀请");
                } else if (liveVideoView5.getTag().toString().equals(rCRTCRemoteUser.getUserId())) {
                    videoData.remove("5");
                    liveVideoView5.setTag("");
                    liveVideoView5.getTopLayout().setVisibility(View.GONE);
                    liveVideoView5.getBottomLayout().setVisibility(View.GONE);
                    liveVideoView5.getAnchorCententView().removeAllViews();
                    liveVideoView5.getAnchorCententView().setVisibility(View.GONE);
                    liveVideoView5.getInviteTv().setText("等待男嘉宾上麦\n或主动邀请");
                }
                // Only the host rebuilds the confluence layout. It does so after every leave, even
                // when no seat matched.
                if (mRoleType.get() == RoleType.HOST) {
                    setVideoConfluence();
                }
            });
        }

        // Only logged. Seats are filled when the user publishes, in onRemoteUserPublishResource.
        @Override
        public void onUserJoined(RCRTCRemoteUser rCRTCRemoteUser) {
            WLog.i("有用户加入房间了" + rCRTCRemoteUser.getUserId());
        }

        @Override
        public void onUserOffline(RCRTCRemoteUser rCRTCRemoteUser) {
        }

        /**
         * Every leave records "0", "1" through recordDatingData, whatever the reason code.
         */
        @Override
        public void onLeaveRoom(int reason) {
            recordDatingData("0", "1");
        }

        @Override
        public void onLeaveRoom() {

        }

        // The remaining callbacks are left empty. Seat changes rely on onUserLeft,
        // onRemoteUserPublishResource and chat-room messages instead.
        @Override
        public void onRemoteUserPublishLiveStream(String roomId, RCRTCLiveInfo rcrtcLiveInfo) {

        }

        @Override
        public void onRemoteUserUnpublishLiveStream(String roomId, RCRTCLiveInfo rcrtcLiveInfo) {

        }

        @Override
        public void onStreamSubscribeResult(int state) {

        }

        @Override
        public void onStreamMergeStateReport(String taskId, int mergeState) {

        }

        @Override
        public void onPingResult(int time) {

        }

        @Override
        public void onReconnecting() {

        }

        @Override
        public void onReconnected() {

        }

        @Override
        public void onRemoteUserJoined(RCRTCRemoteUser rcrtcRemoteUser) {

        }

        @Override
        public void onRemoteUserInvited(String userId) {

        }

        @Override
        public void onRemoteUserLeft(RCRTCRemoteUser rcrtcRemoteUser) {

        }

        @Override
        public void onRemoteUserOffline(RCRTCRemoteUser rcrtcRemoteUser) {

        }

        @Override
        public void onRemoteUserOnline(RCRTCRemoteUser rcrtcRemoteUser) {

        }

        @Override
        public void onUserKicked() {

        }

        /**
         * Subscribes to every stream the remote user just published. The ChatroomAdminAdd message is
         * sent right away as the current user, without waiting for the subscribe result.
         */
        @Override
        public void onRemoteUserPublishResource(RCRTCRemoteUser rCRTCRemoteUser, List<RCRTCInputStream> list) {
            WLog.i(rCRTCRemoteUser.getUserId() + "<==" + rCRTCRemoteUser.getStreams());
            // Subscribe result for one remote user's streams. It keeps that user so success can resolve their
            // room role.
            rcrtcRooms.getLocalUser().subscribeStreams(list, new IRCRTCResultCallback() {
                @Override
                public void onSuccess() {
                    WLog.i("===>订阅成功");
                    // The role lookup updates views, so it is posted to the UI thread. Failure is only logged.
                    runOnUiThread(() -> getLiveRoomRole(rCRTCRemoteUser, rCRTCRemoteUser.getUserId()));
                }

                @Override
                public void onFailed(RTCErrorCode rTCErrorCode) {
                    WLog.i("====>订阅失败" + rTCErrorCode.toString());
                }
            });
            ChatroomAdminAdd chatroomAdminAdd = new ChatroomAdminAdd();
            Message message = Message.obtain(roomId, Conversation.ConversationType.CHATROOM, chatroomAdminAdd);
            message.getContent().setUserInfo(new UserInfo("" + UserUtils.getUserId(), UserUtils.getUserName(), Uri.parse(UserUtils.getUserAvatar())));
            ChatroomKit.sendMessage(message);

        }

        @Override
        public void onRemoteUserUnpublishResource(RCRTCRemoteUser rcrtcRemoteUser, List<RCRTCInputStream> list) {

        }

        @Override
        public void onRemoteUserMuteAudio(RCRTCRemoteUser rCRTCRemoteUser, RCRTCInputStream rCRTCInputStream, boolean mute) {
            WLog.i(mute + "远端用户音频静默改变通知===>" + rCRTCRemoteUser.getUserId());
            // A muted flag of true maps to "1" and false maps to "0" for setVoiceImage. Only the first
            // seat whose tag matches is updated.
            if (liveVideoView1.getTag().toString().equals(rCRTCRemoteUser.getUserId())) {
                setVoiceImage(liveVideoView1, mute ? "1" : "0");
            } else if (liveVideoView2.getTag().toString().equals(rCRTCRemoteUser.getUserId())) {
                setVoiceImage(liveVideoView2, mute ? "1" : "0");
            } else if (liveVideoView3.getTag().toString().equals(rCRTCRemoteUser.getUserId())) {
                setVoiceImage(liveVideoView3, mute ? "1" : "0");
            } else if (liveVideoView4.getTag().toString().equals(rCRTCRemoteUser.getUserId())) {
                setVoiceImage(liveVideoView4, mute ? "1" : "0");
            } else if (liveVideoView5.getTag().toString().equals(rCRTCRemoteUser.getUserId())) {
                setVoiceImage(liveVideoView5, mute ? "1" : "0");
            }
        }

        @Override
        public void onRemoteUserMuteVideo(RCRTCRemoteUser rcrtcRemoteUser, RCRTCInputStream rcrtcInputStream, boolean mute) {

        }

        @Override
        public void onUserMuteAudio(RCRTCInputStream rcrtcInputStream, boolean mute) {

        }

        @Override
        public void onUserMuteVideo(RCRTCInputStream rcrtcInputStream, boolean mute) {

        }

        @Override
        public void onTokenIncorrect() {

        }

        @Override
        public void onMessage(Message message) {

        }
    };

    @Override
    public boolean handleMessage(android.os.Message message) {
        //接受信息的回调：0 收到消息，1 发送消息，-1 错误
        switch (message.what) {
            case ChatroomKit.MESSAGE_RECEIVED:
            case ChatroomKit.MESSAGE_SENT:
                WLog.i("===>收到信息");
                // message.obj carries the Message. Its content class selects the branch below, and
                // types not listed are ignored.
                MessageContent messageContent = ((Message) message.obj).getContent();
                if (((Message) message.obj).getConversationType() == Conversation.ConversationType.CHATROOM) {
                    // Gift and welcome messages are only displayed, after which the list scrolls
                    // to the newest entry.
                    if (messageContent instanceof ChatroomGift) {
                        mAdapter.addData((Message) message.obj);
                        chatRoomList.scrollToPosition(mAdapter.getItemCount() - 1);
                    } else if (messageContent instanceof ChatroomWelcome) {
                        //用户进入房间，直播界面欢迎消息
                        mAdapter.addData((Message) message.obj);
                        chatRoomList.scrollToPosition(mAdapter.getItemCount() - 1);
                    } else if (messageContent instanceof ChatroomUserQuit) {//用户退出
                        // A quit from hostID ends the room for everyone, and a non-host first gets
                        // the end screen. The checks below still run after closeInterface, because
                        // finish() does not return from this method.
                        if (((Message) message.obj).getContent().getUserInfo().getUserId().equals(hostID)) {
                            if (mRoleType.get() != RoleType.HOST) {
                                startActivity(new Intent(mContext, LiveEndActivity.class).putExtra("hostId", hostID));
                            }
                            closeInterface();
                        }
                        // Viewers clear the guest seat whose occupant quit, then reload every seat
                        // from the server with isSubscribe false. That refresh re-tags the seats
                        // without subscribing to the live stream again.
                        if (mRoleType.get() == RoleType.VIEWER) {
                            if (messageContent.getUserInfo().getUserId().equals(liveVideoView4.getTag().toString())) {
                                liveVideoView4.getTopLayout().setVisibility(View.GONE);
                                liveVideoView4.getBottomLayout().setVisibility(View.GONE);
                                liveVideoView4.getAnchorCententView().removeAllViews();
                                liveVideoView4.getAnchorCententView().setVisibility(View.GONE);
                                liveVideoView4.getInviteTv().setText("等待女嘉宾上麦\n或主动邀请");
                            } else if (messageContent.getUserInfo().getUserId().equals(liveVideoView5.getTag().toString())) {
                                liveVideoView5.getTopLayout().setVisibility(View.GONE);
                                liveVideoView5.getBottomLayout().setVisibility(View.GONE);
                                liveVideoView5.getAnchorCententView().removeAllViews();
                                liveVideoView5.getAnchorCententView().setVisibility(View.GONE);
                                liveVideoView5.getInviteTv().setText("等待男嘉宾上麦\n或主动邀请");
                            }
                            // The reload happens for any occupant of seats 2 to 5, including seats
                            // 2 and 3, which are not cleared above.
                            if (messageContent.getUserInfo().getUserId().equals(liveVideoView2.getTag().toString()) || messageContent.getUserInfo().getUserId().equals(liveVideoView3.getTag().toString()) || messageContent.getUserInfo().getUserId().equals(liveVideoView4.getTag().toString()) || messageContent.getUserInfo().getUserId().equals(liveVideoView5.getTag().toString())) {
                                isSubscribe = false;
                                getLiveRoomAllRole(null);
                            }
                        }
                        mAdapter.addData((Message) message.obj);
                        // The scroll is wrapped in try so an exception there cannot escape
                        // handleMessage; the message has already been added.
                        try {
                            chatRoomList.scrollToPosition(mAdapter.getItemCount() - 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (messageContent instanceof TextMessage) {
                        mAdapter.addData((Message) message.obj);
                        try {
                            chatRoomList.scrollToPosition(mAdapter.getItemCount() - 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (messageContent instanceof ChatroomMicChange) {
                        mAdapter.addData((Message) message.obj);
                        try {
                            chatRoomList.scrollToPosition(mAdapter.getItemCount() - 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (messageContent instanceof ChatroomAdminAdd) {
                        //设置或收到管理员刷新音视频
                        if (mRoleType.get() == RoleType.VIEWER) {
                            isSubscribe = false;
                            getLiveRoomAllRole(null);
                        } else if (mRoleType.get() == RoleType.FEMALEGUST) {
                            if (TextUtils.isEmpty(liveVideoView3.getTag().toString())) {
                                btnInviteHelp.setVisibility(View.VISIBLE);
                            } else {
                                btnInviteHelp.setVisibility(View.GONE);
                            }
                        } else if (mRoleType.get() == RoleType.MALEGUST) {
                            if (TextUtils.isEmpty(liveVideoView3.getTag().toString())) {
                                btnInviteHelp.setVisibility(View.VISIBLE);
                            } else {
                                btnInviteHelp.setVisibility(View.GONE);
                            }
                        }
                    } else if (messageContent instanceof ChatroomSingleChange) {
                        //刷新单身团数据
                        getSingleTeamMembers();
                    } else if (messageContent instanceof ChatroomRoseChange) {
                        //刷新玫瑰数据
                        if (mRoleType.get() == RoleType.VIEWER) {
                            // Only viewers refresh. getHostInfoSuccess with type "0" fills the
                            // rose count label.
                            WLog.i("请求红娘信息");
                            getHostInfo(hostID, "0");
                        }
                    } else if (messageContent instanceof ChatroomLiveCmds && TextUtils.equals(hostID, ((Message) message.obj).getSenderUserId())) {
                        ChatroomLiveCmds liveCmds = (ChatroomLiveCmds) messageContent;
                        //踢出房间
                        if (liveCmds.getType() == 5) {
                            // Type 5 acts only on a VIEWER whose id is named. It unsubscribes with
                            // "0", which on success also quits the chat room and finishes, and in
                            // parallel it sends the quit message, quits the chat room and finishes
                            // directly.
                            if (RoleType.VIEWER == mRoleType.get()) {
                                if (("" + UserUtils.getUserId()).equals(liveCmds.getUserId())) {
                                    //退出上一个房间
                                    unsubscribeLiveStream("0");
                                    ChatroomUserQuit quit = new ChatroomUserQuit();
                                    Message message2 = Message.obtain(roomId, Conversation.ConversationType.CHATROOM, quit);
                                    message2.getContent().setUserInfo(new UserInfo("" + UserUtils.getUserId(), UserUtils.getUserName(), Uri.parse(UserUtils.getUserAvatar())));
                                    ChatroomKit.sendMessage(message2);
                                    ChatroomKit.quitChatRoom(new RongIMClient.OperationCallback() {
                                        @Override
                                        public void onSuccess() {
                                            ChatroomKit.removeEventHandler(handler);
                                        }

                                        @Override
                                        public void onError(RongIMClient.ErrorCode errorCode) {
                                            ChatroomKit.removeEventHandler(handler);
                                        }
                                    });
                                    // finish() does not wait for either quit callback.
                                    finish();
                                }
                            }
                        }
                        //踢下麦
                        else if (liveCmds.getType() == 4) {
                            // Type 4 is a step-down request for whoever is named, whatever their
                            // role. setUi clears the user's own seat, and recordDatingData with
                            // "3" reports it. A server reply of "3" then leads to leaveRoom("2")
                            // and a new initialize() as a viewer, see recordDatingDataSuccess.
                            if (("" + UserUtils.getUserId()).equals(liveCmds.getUserId())) {
                                runOnUiThread(() -> {
                                    setUi();
                                    recordDatingData("0", "3");
                                    new AlertDialog.Builder(UserOpenLiveActivity.this).setTitle("温馨提示").setMessage("你已被红娘请下台").setPositiveButton("确定", null).show();
                                });
                            }
                        }
                    } else if (messageContent instanceof ChatroomBlindDate) {
                        // Each guest records the result against the other guest: MALEGUST uses
                        // seat 4's tag and FEMALEGUST seat 5's. Content "1" is success and any
                        // other content is failure. success is set before recordDatingData reads
                        // it.
                        if (mRoleType.get() == RoleType.MALEGUST) {
                            if (((ChatroomBlindDate) messageContent).getContent().equals("1")) {
                                success = 1;
                                handleSuccessLayout.setVisibility(View.VISIBLE);
                                handleSuccessView.setImageResource(R.mipmap.handle_success_image);
                            } else {
                                handleSuccessView.setImageResource(R.mipmap.handle_fail_image);
                                handleSuccessLayout.setVisibility(View.VISIBLE);
                                success = 0;
                            }
                            recordDatingData(liveVideoView4.getTag().toString(), "4");
                        } else if (mRoleType.get() == RoleType.FEMALEGUST) {
                            if (((ChatroomBlindDate) messageContent).getContent().equals("1")) {
                                handleSuccessLayout.setVisibility(View.VISIBLE);
                                handleSuccessView.setImageResource(R.mipmap.handle_success_image);
                                success = 1;
                            } else {
                                handleSuccessView.setImageResource(R.mipmap.handle_fail_image);
                                handleSuccessLayout.setVisibility(View.VISIBLE);
                                success = 0;
                            }
                            recordDatingData(liveVideoView5.getTag().toString(), "4");
                        }
                    } else if (messageContent instanceof ChatroomVoice) {
                        // Only viewers apply voice messages; publishers get mute changes from
                        // onRemoteUserMuteAudio. The first seat whose tag matches the sender is
                        // updated, and the method returns there.
                        if (mRoleType.get() == RoleType.VIEWER) {
                            if (liveVideoView1.getTag().toString().equals(messageContent.getUserInfo().getUserId())) {
                                setVoiceImage(liveVideoView1, ((ChatroomVoice) messageContent).getIsVoice() + "");
                                return false;
                            }
                            if (liveVideoView2.getTag().toString().equals(messageContent.getUserInfo().getUserId())) {
                                setVoiceImage(liveVideoView2, ((ChatroomVoice) messageContent).getIsVoice() + "");
                                return false;
                            }
                            if (liveVideoView3.getTag().toString().equals(messageContent.getUserInfo().getUserId())) {
                                setVoiceImage(liveVideoView3, ((ChatroomVoice) messageContent).getIsVoice() + "");
                                return false;
                            }
                            if (liveVideoView4.getTag().toString().equals(messageContent.getUserInfo().getUserId())) {
                                setVoiceImage(liveVideoView4, ((ChatroomVoice) messageContent).getIsVoice() + "");
                                return false;
                            }
                            if (liveVideoView5.getTag().toString().equals(messageContent.getUserInfo().getUserId())) {
                                setVoiceImage(liveVideoView5, ((ChatroomVoice) messageContent).getIsVoice() + "");
                            }
                        }
                    }
                }
                break;
            // Only the chat-room-not-found error code shows a dialog. Every error is logged.
            case ChatroomKit.MESSAGE_ERROR:
                FinLog.d(TAG, "handleMessage Error: " + message.arg1 + ", " + message.obj);
                if (message.arg1 == RongIMClient.ErrorCode.RC_CHATROOM_NOT_EXIST.getValue()) {
                    DialogUtils.showDialog(UserOpenLiveActivity.this, "1 小时内无人讲话，聊天室已被解散，请退出后重进");
                }
                break;
        }
        return false;
    }

    /**
     * Resets the current user's own seat after a step-down request. Guest seats stay visible with
     * the invite area and a solid background; seats 2 and 3 are hidden, and the seize placeholders
     * return when the other of the two is empty. It leaves mRoleType and the voice tag unchanged,
     * and recordDatingData reads both next.
     */
    private void setUi() {
        if (mRoleType.get() == RoleType.MALEGUST) {
            liveVideoView5.getAnchorCententView().removeAllViews();
            liveVideoView5.getAnchorCententView().setVisibility(View.GONE);
            liveVideoView5.getTopLayout().setVisibility(View.GONE);
            liveVideoView5.getBottomLayout().setVisibility(View.GONE);
            liveVideoView5.getInviteLayout().setVisibility(View.VISIBLE);
            liveVideoView5.setVisibility(View.VISIBLE);
            liveVideoView5.setBackgroundColor(Color.parseColor("#580320"));
            liveVideoView5.setTag("");
        } else if (mRoleType.get() == RoleType.FEMALEGUST) {
            liveVideoView4.getAnchorCententView().removeAllViews();
            liveVideoView4.getAnchorCententView().setVisibility(View.GONE);
            liveVideoView4.getTopLayout().setVisibility(View.GONE);
            liveVideoView4.setVisibility(View.VISIBLE);
            liveVideoView4.getBottomLayout().setVisibility(View.GONE);
            liveVideoView4.getInviteLayout().setVisibility(View.VISIBLE);
            liveVideoView4.setBackgroundColor(Color.parseColor("#580320"));
            liveVideoView4.setTag("");
        } else if (mRoleType.get() == RoleType.MOTIONTEACHER) {
            liveVideoView2.getTopLayout().setVisibility(View.GONE);
            liveVideoView2.setVisibility(View.GONE);
            liveVideoView2.getBottomLayout().setVisibility(View.GONE);
            if (TextUtils.isEmpty(liveVideoView3.getTag().toString())) {
                seize_seat_view1.setVisibility(View.VISIBLE);
                seize_seat_view2.setVisibility(View.VISIBLE);
            }
        } else if (mRoleType.get() == RoleType.HELPER) {
            liveVideoView3.getTopLayout().setVisibility(View.GONE);
            liveVideoView3.setVisibility(View.GONE);
            liveVideoView3.getBottomLayout().setVisibility(View.GONE);
            if (TextUtils.isEmpty(liveVideoView2.getTag().toString())) {
                seize_seat_view1.setVisibility(View.VISIBLE);
                seize_seat_view2.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            releaseResources("您确认要退出直播间?");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackClick(View view) {
        releaseResources("您确认要退出直播间?");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_open_live;
    }

    @OnClick({R.id.layout_top_members, R.id.layout_shangmai, R.id.layout_share, R.id.btn_live_room_manage, R.id.btn_invite_tour, R.id.btn_invite_help, R.id.matchmaker_service_btn, R.id.close_handle_success_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_invite_help:
                inviteType = 4;
                showInviteHelpDialog();
                getLiveRoomMembers();
                break;
            case R.id.btn_invite_tour:
                inviteType = 3;
                showInviteSingleTeamMemberDialog();
                getLiveRoomMembers();
                break;
            case R.id.layout_top_members:
                inviteType = 0;
                showJoinSingleTeamDialog();
                getSingleTeamMembers();
                break;
            case R.id.btn_live_room_manage:
                showLiveRoomManageDialog();
                break;
            case R.id.layout_share:
                // Shares a fixed title, a text with the user's name, the logo and a share page
                // built from HttpApi.BaseURL and the user id.
                CommonUtils.showShare(mContext, "寻真爱,上密函APP", UserUtils.getUserName() + "邀请您加入密函，寻找心仪对象", "", HttpApi.BaseURL + "public/images/logo.png", HttpApi.BaseURL + "cn/home/share/id/" + UserUtils.getUserId());
                break;
            case R.id.layout_shangmai:
                // Sex 1 applies for seat 5 with live_role "2" and sex 2 for seat 4 with "3"; any
                // other value cannot go on mic. The role is switched before the request, and
                // shangMaiFail sets it back to VIEWER if the server refuses.
                if (UserUtils.getSex() == 1) {
                    if (TextUtils.isEmpty(liveVideoView5.getTag().toString())) {
                        services = 0;
                        mRoleType = new AtomicReference<>(RoleType.MALEGUST);
                        //男嘉宾
                        params = new HashMap<>();
                        params.put("matchmaker_id", hostID);
                        params.put("room", roomId);
                        params.put("live_role", "2");
                        params.put("live_url", liveUrl);
                        mPresenter.shangMai(params);
                    } else {
                        ToastUtils.toastText("房间已有男嘉宾,无法上麦");
                    }
                } else if (UserUtils.getSex() == 2) {
                    if (TextUtils.isEmpty(liveVideoView4.getTag().toString())) {
                        services = 0;
                        mRoleType = new AtomicReference<>(RoleType.FEMALEGUST);
                        //女嘉宾
                        params = new HashMap<>();
                        params.put("matchmaker_id", hostID);
                        params.put("room", roomId);
                        params.put("live_role", "3");
                        params.put("live_url", liveUrl);
                        mPresenter.shangMai(params);
                    } else {
                        ToastUtils.toastText("房间已有女嘉宾,无法上麦");
                    }
                } else {
                    ToastUtils.toastText("未设置性别,无法上麦");
                }
                break;
            case R.id.matchmaker_service_btn:
                // The host may only declare a result while both guest seats are tagged.
                if (hostID.equals("" + UserUtils.getUserId())) {
                    //相亲结果
                    if (!TextUtils.isEmpty(liveVideoView4.getTag().toString()) && !TextUtils.isEmpty(liveVideoView5.getTag().toString())) {
                        showResultsDialog();
                    } else {
                        ToastUtils.toastText("缺少男或女嘉宾,无法完成相亲");
                    }
                } else {
                    //请求红娘服务信息
                    getRedWomanServiceInfo();
                }
                break;
            // Only hides the overlay; success keeps its value.
            case R.id.close_handle_success_btn:
                handleSuccessLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Host-only result choice. Both buttons broadcast a ChatroomBlindDate, "1" for success and "2"
     * for failure, which the guests turn into the overlay and a record. Dismissing the dialog
     * sends nothing.
     */
    private void showResultsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("相亲结果");
        builder.setPositiveButton("成功", (dialog, which) -> {
            ChatroomBlindDate chatroomLiveCmds1 = new ChatroomBlindDate();
            chatroomLiveCmds1.setContent("1");
            Message message = Message.obtain(roomId, Conversation.ConversationType.CHATROOM, chatroomLiveCmds1);
            message.getContent().setUserInfo(new UserInfo("" + UserUtils.getUserId(), UserUtils.getUserName(), Uri.parse(UserUtils.getUserAvatar())));
            ChatroomKit.sendMessage(message);
        });
        builder.setNeutralButton("失败", (dialog, which) -> {
            ChatroomBlindDate chatroomLiveCmds1 = new ChatroomBlindDate();
            chatroomLiveCmds1.setContent("2");
            Message message = Message.obtain(roomId, Conversation.ConversationType.CHATROOM, chatroomLiveCmds1);
            message.getContent().setUserInfo(new UserInfo("" + UserUtils.getUserId(), UserUtils.getUserName(), Uri.parse(UserUtils.getUserAvatar())));
            ChatroomKit.sendMessage(message);
        });
        builder.show();
    }

    @Override
    public void shangMaiSuccess(String msg) {
        //退出上一个房间
        unsubscribeLiveStream("1");
    }

    @Override
    public void shangMaiFail(String msg) {
        mRoleType.set(RoleType.VIEWER);
        ToastUtils.toastText(msg);
    }

    /**
     * Title for the member dialogs, taken from inviteType. Values 1 to 4 give the four invite
     * titles, and anything else gives the team title.
     */
    public String getDialogTitle() {
        if (inviteType == 1) {
            return "邀请男嘉宾";
        } else if (inviteType == 2) {
            return "邀请女嘉宾";
        } else if (inviteType == 3) {
            return "邀请导师";
        } else if (inviteType == 4) {
            return "邀请助力";
        } else {
            return "单身团";
        }
    }

    /**
     * Sheet dialog for joining the host's team. The member list arrives separately through
     * getUserSingleTeamDetailsSuccess, which checks for inviteType 0 and a non-null field.
     */
    private void showJoinSingleTeamDialog() {
        joinSingleTeamDialog = new UISheetDialog(mContext, 1, 10024);
        joinSingleTeamDialog.builder();
        joinSingleTeamDialog.show();
        joinSingleTeamDialog.hidCancel();
        joinSingleTeamDialog.hidTitle();
        joinSingleTeamDialog.setCancelable(false);
        joinSingleTeamDialog.setCanceledOnTouchOutside(false);
        joinSingleTeamDialog.setOnItemViewClickMixEvent((type, position, data) -> {
            SingleTeamMemberValues singleTeamMemberValues = (SingleTeamMemberValues) data;
            switch (type) {
                // 6002 opens the tapped member's home page. A null member opens nothing.
                case 6002://点击Dialog头像

                    if (singleTeamMemberValues != null) {
                        startActivity(new Intent(mContext, UserPersonalHomePageActivity.class).putExtra("userId", singleTeamMemberValues.getUser_id()));
                    }
                    break;
                //点击加入按钮
                case POPConfig.USER_JOIN_SINGLE_TEAM:
                    userJoinSingleTeam();
                    break;
                //Dialog退出
                case POPConfig.UI_DIALOG_CLOSE:
                    joinSingleTeamDialog = null;
                    break;
            }
        });
    }

    /**
     * Invite dialog shared by the tutor button and the two guest seats. Both team members and room
     * members can be invited, and the target seat comes from inviteType at the moment of the tap.
     * An id of 0 is rejected with a toast before any request.
     */
    private void showInviteSingleTeamMemberDialog() {
        memberDialog = new UISheetDialog(mContext, 1, 10017);
        memberDialog.builder();
        memberDialog.show();
        memberDialog.hidCancel();
        memberDialog.hidTitle();
        memberDialog.setCancelable(false);
        memberDialog.setCanceledOnTouchOutside(false);
        memberDialog.setOnItemViewClickMixEvent((type, position, data) -> {
            switch (type) {
                case POPConfig.LIVE_INVITE_SINGLE_MEMBER://邀请单身团成员
                    singleTeamMemberValues = (SingleTeamMemberValues) data;
                    if (singleTeamMemberValues != null) {
                        if (singleTeamMemberValues.getUser_id() == 0) {
                            ToastUtils.toastText("被邀请人的ID无效");
                            return;
                        }
                        userInviteInLiveToPush(inviteType, singleTeamMemberValues.getUser_id());
                    }
                    break;
                case POPConfig.LIVE_DELETE_MEMBER://删除成员
                    ToastUtils.toastText("删除");
                    break;
                // The avatar tap accepts either member type and opens the home page with that
                // type's id field.
                case POPConfig.USER_TODO_USER_DETAILS://头像
                    if (data instanceof SingleTeamMemberValues) {
                        startActivity(new Intent(mContext, UserPersonalHomePageActivity.class).putExtra("userId", ((SingleTeamMemberValues) data).getUser_id()));
                    } else if (data instanceof LiveRoomMemberValues) {
                        startActivity(new Intent(mContext, UserPersonalHomePageActivity.class).putExtra("userId", ((LiveRoomMemberValues) data).getId()));
                    }
                    break;
                //关闭
                case POPConfig.UI_DIALOG_CLOSE:
                    memberDialog = null;
                    break;
                case POPConfig.LIVE_INVITE_ROOM_MEMBER://直播间成员
                    liveRoomMemberValues = (LiveRoomMemberValues) data;
                    if (liveRoomMemberValues != null) {
                        if (liveRoomMemberValues.getId() == 0) {
                            ToastUtils.toastText("被邀请人的ID无效");
                            return;
                        }
                        userInviteInLiveToPush(inviteType, liveRoomMemberValues.getId());
                    }
                    break;
            }
        });
    }

    //邀请助力
    private void showInviteHelpDialog() {
        // Invite dialog for seat 3 (inviteType 4). It lists room members and, through
        // getFriendListSuccess, friends; friends are invited by friend_id.
        showInviteHelpDialog = new UISheetDialog(mContext, 1, 10029);
        showInviteHelpDialog.builder();
        showInviteHelpDialog.show();
        showInviteHelpDialog.hidCancel();
        showInviteHelpDialog.hidTitle();
        showInviteHelpDialog.setCancelable(false);
        showInviteHelpDialog.setCanceledOnTouchOutside(false);
        showInviteHelpDialog.setOnItemViewClickMixEvent((type, position, data) -> {
            switch (type) {
                case POPConfig.LIVE_DELETE_MEMBER://删除成员
                    ToastUtils.toastText("删除");
                    break;
                case POPConfig.USER_TODO_USER_DETAILS://头像
                    // This branch casts data to LiveRoomMemberValues. A null value opens nothing.
                    liveRoomMemberValues = (LiveRoomMemberValues) data;
                    if (liveRoomMemberValues != null) {
                        startActivity(new Intent(mContext, UserPersonalHomePageActivity.class).putExtra("userId", liveRoomMemberValues.getId()));
                    }
                    break;
                //关闭
                case POPConfig.UI_DIALOG_CLOSE:
                    showInviteHelpDialog = null;
                    break;
                case POPConfig.LIVE_INVITE_ROOM_MEMBER://直播间成员
                    liveRoomMemberValues = (LiveRoomMemberValues) data;
                    if (liveRoomMemberValues != null) {
                        if (liveRoomMemberValues.getId() == 0) {
                            ToastUtils.toastText("被邀请人的ID无效");
                            return;
                        }
                        userInviteInLiveToPush(inviteType, liveRoomMemberValues.getId());
                    }
                    break;
                case POPConfig.USER_TODO_USER_FRIEND_DETAILS:
                    ToastUtils.toastText("好友详情");
                    break;
                case POPConfig.LIVE_INVITE_HELP_FRIEND://助力人
                    FriendValue helpFriendValue = (FriendValue) data;
                    if (helpFriendValue != null) {
                        if (helpFriendValue.getFriend_id() == 0) {
                            ToastUtils.toastText("被邀请人的ID无效");
                            return;
                        }
                        userInviteInLiveToPush(inviteType, helpFriendValue.getFriend_id());
                    }
                    break;
            }
        });
    }

    /**
     * Host dialog for the rose count needed to go on mic. The value is sent with updateUserInfo
     * and, once accepted, stored and announced with ChatroomRoseChange so viewers reload it.
     */
    private void showLiveRoomManageDialog() {
        liveRoomManageDialog = new UISheetDialog(mContext, 1, 10018);
        liveRoomManageDialog.builder();
        liveRoomManageDialog.show();
        liveRoomManageDialog.hidCancel();
        liveRoomManageDialog.hidTitle();
        liveRoomManageDialog.setCancelable(false);
        liveRoomManageDialog.setCanceledOnTouchOutside(false);
        liveRoomManageDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int type, int position, Object data) {
                switch (type) {
                    //设置上麦所需玫瑰数
                    case POPConfig.LIVE_ROOM_MANAGE:
                        String roseCount = (String) data;
                        if (!TextUtils.isEmpty(roseCount)) {
                            // Integer.valueOf parses the dialog text. An empty entry keeps the
                            // previous roseNum, which is still sent.
                            roseNum = Integer.valueOf(roseCount);
                        }
                        liveRoomManageDialog.dismiss();
                        updateUserInfo(roseNum);
                        break;
                    case POPConfig.UI_DIALOG_CLOSE:
                        liveRoomManageDialog = null;
                        break;
                }
            }
        });
    }

    //直播间成员管理：禁言或请出直播间
    private void showLiveRoomMemberManage(UserDetailsValues data, String useId) {
        // Opened by the host from a chat line with the sender's details. Muting goes through the
        // server. Removal is a type 5 command, which handleMessage applies only on a VIEWER with
        // that id.
        liveRoomMemberManageDialog = new UISheetDialog(mContext, 1, 10019);
        liveRoomMemberManageDialog.builder();
        liveRoomMemberManageDialog.show();
        liveRoomMemberManageDialog.hidCancel();
        liveRoomMemberManageDialog.hidTitle();
        liveRoomMemberManageDialog.setCancelable(false);
        liveRoomMemberManageDialog.setCanceledOnTouchOutside(false);
        liveRoomMemberManageDialog.setUserInfoData(data);
        liveRoomMemberManageDialog.setOnItemViewClickMixEvent((type, position, object) -> {
            switch (type) {
                case POPConfig.LIVE_ROOM_MEMBER_FORBIDDEN:
                    //设置禁言
                    setUserForbiddenWords(useId);
                    break;
                case POPConfig.LIVE_ROOM_MEMBER_LEAVE_OUT:
                    //请出直播间
                    ToastUtils.toastText("请出直播间");
                    ChatroomLiveCmds chatroomLiveCmds = new ChatroomLiveCmds();
                    chatroomLiveCmds.setUserId(useId);
                    chatroomLiveCmds.setType(5);
                    Message message1 = Message.obtain(roomId, Conversation.ConversationType.CHATROOM, chatroomLiveCmds);
                    message1.getContent().setUserInfo(new UserInfo("" + UserUtils.getUserId(), UserUtils.getUserName(), Uri.parse(UserUtils.getUserAvatar())));
                    ChatroomKit.sendMessage(message1);
                    liveRoomMemberManageDialog.dismiss();
                    break;
                case POPConfig.UI_DIALOG_CLOSE:
                    liveRoomMemberManageDialog = null;
                    break;
            }
        });
    }

    /**
     * Rating dialog for the host, opened from seat 1. Choosing satisfied or dissatisfied only sets
     * praise; submitting sends praise and any remark through praiseMatchMaker. An empty remark
     * keeps the empty content set on opening.
     */
    private void showAnonymousEvaluationDialog() {
        content = "";
        showAnonymousEvaluationDialog = new UISheetDialog(mContext, 2, 10020);
        showAnonymousEvaluationDialog.builder();
        showAnonymousEvaluationDialog.show();
        showAnonymousEvaluationDialog.hidCancel();
        showAnonymousEvaluationDialog.hidTitle();
        showAnonymousEvaluationDialog.setCancelable(false);
        showAnonymousEvaluationDialog.setCanceledOnTouchOutside(false);
        showAnonymousEvaluationDialog.setOnItemViewClickMixEvent((type, position, data) -> {
            switch (type) {
                case POPConfig.ANONYMOUS_EVALUATION:
                    String remarks = (String) data;
                    if (!TextUtils.isEmpty(remarks)) {
                        content = remarks;
                    }
                    showAnonymousEvaluationDialog.dismiss();
                    praiseMatchMaker();
                    break;
                case POPConfig.ANONYMOUS_EVALUATION_SATISFIED:
                    praise = 1;
                    break;
                case POPConfig.ANONYMOUS_EVALUATION_DISSATISFIED:
                    praise = 2;
                    break;
                case POPConfig.UI_DIALOG_CLOSE:
                    showAnonymousEvaluationDialog = null;
                    break;
            }
        });
    }

    /**
     * Gift picker for one seat. acceptId is the seat tag, which USER_HOME_PAGE parses as an int.
     * Picking a gift switches to the normal path and goes through the same pay-password flow as
     * the quick gift; a null selection only shows a toast.
     */
    private void showGiveGiftDialog(String acceptId, Bitmap bitmap, String userName) {
        showGiveGiftDialog = new UISheetDialog(mContext, 2, 10021, bitmap, userName);
        showGiveGiftDialog.builder();
        showGiveGiftDialog.show();
        showGiveGiftDialog.hidCancel();
        showGiveGiftDialog.hidTitle();
        showGiveGiftDialog.setCancelable(true);
        showGiveGiftDialog.setCanceledOnTouchOutside(true);
        showGiveGiftDialog.setOnItemViewClickMixEvent((type, position, data) -> {
            switch (type) {
                //直播间用户详情
                case POPConfig.USER_HOME_PAGE:
                    startActivity(new Intent(mContext, UserPersonalHomePageActivity.class).putExtra("userId", Integer.parseInt(acceptId)));
                    break;
                case POPConfig.LIVE_ROOM_GIVE_GIFT://获得礼物数据实体类
                    giftValues = (GiftValues) data;
                    if (null == giftValues) {
                        ToastUtils.toastText("请选择礼物");
                        return;
                    }
                    isGiveGiftQuick = false;
                    userGiveGiftQuick(acceptId, userName);
                    break;
                case POPConfig.UI_DIALOG_CLOSE://关闭
                    showGiveGiftDialog = null;
                    break;
            }
        });
    }

    @Override
    public void goToRightBtn() {
        if (commonDialog != null) {
            commonDialog.dismiss();
        }
        //去设置支付密码
        startActivity(new Intent(mContext, UserChangePayPswActivity.class));
    }

    @Override
    public void goToResetPsw() {//忘记支付密码
        //去设置支付密码
        startActivity(new Intent(mContext, UserChangePayPswActivity.class));
    }

    @Override
    public void goToSubumitData(String psw) {
        if (payPswDialog != null) {
            payPswDialog.dismiss();
        }
        checkUserPayPsw(psw, payPswDialog.getAcceptId(), payPswDialog.getUserName());
    }

    /**
     * Uses a local map rather than params. The loading popup opened here stays up through the gift
     * request and is closed in userGiveGiftSuccess, userGiveGiftFail or checkUserPayPswFail.
     */
    private void checkUserPayPsw(String psw, String acceptId, String userName) {
        showLoadPop("支付中...");
        Map<String, Object> params = new HashMap<>();
        params.put("security", psw);
        params.put("accept_id", acceptId);
        params.put("username", userName);
        mPresenter.checkUserPayPsw(params);
    }

    @Override
    public void checkUserPayPswSuccess(Object object, String acceptId, String userName) {
        if (isGiveGiftQuick) {
            userGiveGift(1, acceptId, userName);
        } else {
            if (null != giftValues) {
                userGiveGift(giftValues.getId(), acceptId, userName);
            }
        }
    }

    @Override
    public void checkUserPayPswFail(String msg) {
        closeLoadPop();
        ToastUtils.toastText(msg);
    }

    /**
     * Entry to payment for both gift paths. getIsSecurity() == 0 means no pay password, so
     * CommonDialog asks for one. Otherwise PayPswDialog shows the amount, "1" for the quick gift
     * or the chosen gift's rose price, and keeps the receiver id and name for goToSubumitData.
     */
    private void userGiveGiftQuick(String acceptId, String userName) {
        if (UserUtils.getIsSecurity() == 0) {
            commonDialog = new CommonDialog(mContext, 1);
            commonDialog.setCommonDialogDelegate(this);
            commonDialog.show();
        } else {
            payPswDialog = new PayPswDialog(mContext, 1, isGiveGiftQuick ? "1" : String.valueOf(giftValues.getRose()));
            payPswDialog.setPayPswDialogDelegate(this);
            payPswDialog.setAcceptId(acceptId);
            payPswDialog.setUserName(userName);
            payPswDialog.show();
        }
    }

    /**
     * Confirmation before the quick gift. Once its check box was ticked at confirm time, later
     * quick gifts go straight to userGiveGiftQuick.
     */
    private void showGiveGiftQuickDialog(String acceptId, String userName) {
        if (!isTipsDialog) {
            showGiveGiftTipsDialog = new UISheetDialog(mContext, 1, 10022);
            showGiveGiftTipsDialog.builder();
            showGiveGiftTipsDialog.show();
            showGiveGiftTipsDialog.hidCancel();
            showGiveGiftTipsDialog.hidTitle();
            showGiveGiftTipsDialog.setCancelable(false);
            showGiveGiftTipsDialog.setCanceledOnTouchOutside(false);
            showGiveGiftTipsDialog.setOnItemViewClickMixEvent((type, position, data) -> {
                switch (type) {
                    case POPConfig.LIVE_ROOM_GIVE_GIFT_QUICK:
                        isTipsDialog = showGiveGiftTipsDialog.isCheck();
                        userGiveGiftQuick(acceptId, userName);
                        break;
                    case POPConfig.UI_DIALOG_CLOSE:
                        showGiveGiftTipsDialog = null;
                        break;
                }
            });
        } else {
            userGiveGiftQuick(acceptId, userName);
        }
    }

    /**
     * Service info dialog for non-hosts. The buy option opens UserBuyRedWomanServiceActivity with
     * hostID and the stored service values; the other option opens profile editing.
     */
    private void showRedWomanServiceInfoDialog() {
        showRedWomanServiceInfoDialog = new UISheetDialog(mContext, 1, 10023);
        showRedWomanServiceInfoDialog.builder();
        showRedWomanServiceInfoDialog.show();
        showRedWomanServiceInfoDialog.hidCancel();
        showRedWomanServiceInfoDialog.hidTitle();
        showRedWomanServiceInfoDialog.setCancelable(false);
        showRedWomanServiceInfoDialog.setCanceledOnTouchOutside(false);
        showRedWomanServiceInfoDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int type, int position, Object data) {
                switch (type) {
                    case POPConfig.LIVE_ROOM_PAY_SERVICE_INFO:
                        startActivity(new Intent(mContext, UserBuyRedWomanServiceActivity.class).putExtra("roseId", hostID).putExtra("redWomanServiceValues", redWomanServiceValues));
                        showRedWomanServiceInfoDialog.dismiss();
                        break;
                    case POPConfig.LIVE_ROOM_CHANGE_USER_INCOME:
                        startActivity(new Intent(mContext, PersonalEditDetailsActivity.class));
                        showRedWomanServiceInfoDialog.dismiss();
                        break;
                    case POPConfig.UI_DIALOG_CLOSE:
                        showRedWomanServiceInfoDialog = null;
                        break;
                }
            }
        });
    }

    /**
     * Joins the team whose id is hostID. On success a ChatroomSingleChange is broadcast so other
     * clients reload the member list.
     */
    private void userJoinSingleTeam() {
        showLoadPop("加入中...");
        params = new HashMap<>();
        params.put("team_id", hostID);
        mPresenter.userJoinSingleTeam(params);
    }

    @Override
    public void userJoinSingleTeamSuccess(String msg) {
        closeLoadPop();
        ChatroomSingleChange chatroomMicChange = new ChatroomSingleChange();
        Message message1 = Message.obtain(roomId, Conversation.ConversationType.CHATROOM, chatroomMicChange);
        message1.getContent().setUserInfo(new UserInfo("" + UserUtils.getUserId(), UserUtils.getUserName(), Uri.parse(UserUtils.getUserAvatar())));
        ChatroomKit.sendMessage(message1);
        ToastUtils.toastText(msg);
    }

    @Override
    public void userJoinSingleTeamFail(String msg) {
        closeLoadPop();
        ToastUtils.toastText(msg);
    }

    public void getUserSingleTeamList() {
        params = new HashMap<>();
        mPresenter.getUserSingleTeamList(params);
    }

    @Override
    public void getUserSingleTeamListSuccess(List<SingleTeamValues> list) {
        singleTeamDataList.clear();
        if (null != list && list.size() > 0) {
            singleTeamDataList.addAll(list);
        } else {
            layoutTopMembers.setVisibility(View.GONE);
        }
    }

    @Override
    public void getUserSingleTeamListFail(String msg) {
        ToastUtils.toastText(msg);
    }

    /**
     * Loads the members of the team keyed by hostID. The same result feeds the top strip, the
     * label and whichever dialog inviteType points to.
     */
    public void getSingleTeamMembers() {
        params = new HashMap<>();
        params.put("team_id", hostID);
        mPresenter.getUserSingleTeamDetails(params);
    }

    /**
     * The type string travels through the presenter and back to getHostInfoSuccess, where it picks
     * the use: "0" for the rose label, "1" for member management, "2" for seat 1's info line.
     */
    private void getHostInfo(String userId, String type) {
        params = new HashMap<>();
        params.put("user_id", userId);
        mPresenter.hostInfo(params, type);
    }

    @Override
    public void getHostInfoSuccess(UserDetailsValues userDetailsValues, String type, String userId) {
        if (type.equals("0")) {
            // getShangmai() is printed as-is with a fixed suffix, so a value of 10 reads "10玫瑰".
            tvRoseNum.setText(userDetailsValues.getShangmai() + "玫瑰");
        } else if (type.equals("1")) {
            showLiveRoomMemberManage(userDetailsValues, userId);
        } else if (type.equals("2")) {
            liveVideoView1.getTv_userinfo().setVisibility(View.VISIBLE);
            // The info line is age|height|province, for example 28|170|X.
            liveVideoView1.getTv_userinfo().setText(userDetailsValues.getAge() + "|" + userDetailsValues.getHeight() + "|" + userDetailsValues.getProvince());
        }
    }

    /**
     * Failures are silent, so a label keeps its last text.
     */
    @Override
    public void getHostInfoFail(String msg) {

    }

    @Override
    public void getUserSingleTeamDetailsSuccess(List<SingleTeamMemberValues> list) {
        singleTeamMembersTopList.clear();
        singleTeamMembersList.clear();
        if (null != list && list.size() > 0) {
            if (list.size() > 3) {
                for (int i = 0; i < 3; i++) {
                    singleTeamMembersTopList.add(list.get(i));
                }
            } else {
                singleTeamMembersTopList.addAll(list);
            }
            if (inviteType == 0) {
                if (null != joinSingleTeamDialog) {
                    joinSingleTeamDialog.setSingleTeamDetails(list);
                }
            }
            if (inviteType == 1) {
                //男嘉宾
                if (null != memberDialog) {
                    for (SingleTeamMemberValues singleTeamMember : list) {
                        if (singleTeamMember.getSex() == 1) {
                            singleTeamMembersList.add(singleTeamMember);
                        }
                    }
                    memberDialog.setLiveInviteSingleTeamMembers(singleTeamMembersList);
                }
            } else if (inviteType == 2) {
                //女嘉宾
                if (null != memberDialog) {
                    for (SingleTeamMemberValues singleTeamMember : list) {
                        if (singleTeamMember.getSex() == 2) {
                            singleTeamMembersList.add(singleTeamMember);
                        }
                    }
                    memberDialog.setLiveInviteSingleTeamMembers(singleTeamMembersList);
                }
            } else if (inviteType == 3) {
                //情感导师
                if (null != memberDialog) {
                    singleTeamMembersList.addAll(list);
                    memberDialog.setLiveInviteSingleTeamMembers(singleTeamMembersList);
                }
            }
            // The label is the first team's name, or the fallback when no name is loaded, then the
            // member count and a fixed suffix; five members in team "A" read "A5人".
            StringBuilder stringBuilder = new StringBuilder();
            if (null != singleTeamDataList && singleTeamDataList.size() > 0) {
                if (!TextUtils.isEmpty(singleTeamDataList.get(0).getName())) {
                    stringBuilder.append(singleTeamDataList.get(0).getName());
                } else {
                    stringBuilder.append("单身团");
                }
            } else {
                stringBuilder.append("单身团");
            }
            stringBuilder.append(list.size()).append("人");
            tvSingleTeamSum.setText(stringBuilder.toString());
        }
        // Strip visibility and the adapter refresh depend only on the top list, so a null or empty
        // result hides the strip.
        if (null != singleTeamMembersTopList && singleTeamMembersTopList.size() > 0) {
            userOpenLiveTopAdapter.notifyDataSetChanged();
            layoutTopMembers.setVisibility(View.VISIBLE);
        } else {
            layoutTopMembers.setVisibility(View.GONE);
        }
    }

    @Override
    public void getUserSingleTeamDetailsFail(String msg) {
        ToastUtils.toastText(msg);
    }

    /**
     * Room members are looked up by roomId. The result feeds whichever of the two invite dialogs
     * is open.
     */
    public void getLiveRoomMembers() {
        params = new HashMap<>();
        params.put("id", roomId);
        mPresenter.getLiveRoomMembers(params);
    }

    @Override
    public void getLiveRoomMembersSuccess(List<LiveRoomMemberValues> list) {
        liveRoomMembersDataList.clear();
        if (null != list && list.size() > 0) {
            liveRoomMembersDataList.addAll(list);
        }
        if (null != memberDialog) {
            memberDialog.setLiveInRoomMembers(liveRoomMembersDataList);
        }
        if (null != showInviteHelpDialog) {
            showInviteHelpDialog.setLiveInviteHelpInRoomMembers(liveRoomMembersDataList);
        }
    }

    @Override
    public void getLiveRoomMembersFail(String msg) {

    }

    /**
     * Service info for the creator of this room. A null result opens nothing.
     */
    private void getRedWomanServiceInfo() {
        params = new HashMap<>();
        params.put("matchmaker_id", hostID);
        mPresenter.getRedWomanServiceInfo(params);
    }

    @Override
    public void getRedWomanServiceInfoSuccess(MatchMakerServiceValues serviceValues) {
        redWomanServiceValues = serviceValues;
        if (null != redWomanServiceValues) {
            showRedWomanServiceInfoDialog();
        }
    }

    public MatchMakerServiceValues getRedWomanServiceValues() {
        return redWomanServiceValues;
    }

    @Override
    public void getRedWomanServiceInfoFail(String msg) {
        ToastUtils.toastText(msg);
    }

    /**
     * giftType is sent as mold. The seat gift buttons always ask for 1.
     */
    public void getGiftList(int giftType) {
        params = new HashMap<>();
        params.put("mold", giftType);
        mPresenter.getGiftList(params);
    }

    @Override
    public void getGiftListSuccess(List<GiftValues> list) {
        giftList.clear();
        if (null != list && list.size() > 0) {
            giftList.addAll(list);
            showGiveGiftDialog.setGiftListData(giftList);
        }
    }

    @Override
    public void getGiftListFail(String msg) {

    }

    /**
     * Sends the gift after the password check. The receiver name comes back in userGiveGiftSuccess
     * for the chat message.
     */
    private void userGiveGift(int giftId, String acceptId, String userName) {
        params = new HashMap<>();
        params.put("accept_id", acceptId);
        params.put("gift_id", giftId);
        params.put("username", userName);
        mPresenter.userGiveGift(params);
    }

    @Override
    public void userGiveGiftSuccess(String msg, String receiveUserName) {
        closeLoadPop();
        EventBus.getDefault().post(new UserDetailsFlushBean(POPConfig.USER_FLUSH_MINE_DATA));
        if (null != showGiveGiftTipsDialog) {
            showGiveGiftTipsDialog.dismiss();
        }
        if (null != showGiveGiftDialog) {
            showGiveGiftDialog.dismiss();
        }
        ChatroomGift chatroomGift = new ChatroomGift();
        // The quick gift is announced with a fixed name, no logo and isVip "0". A chosen gift uses
        // its first cover image if it has one, its title, and isVip "0" for gift type 1 or "1" for
        // any other type.
        if (isGiveGiftQuick) {
            chatroomGift.setLogo("");
            chatroomGift.setIsVip("0");
            chatroomGift.setName("玫瑰花");
        } else {
            if (giftValues.getCover().size() > 0) {
                chatroomGift.setLogo(giftValues.getCover().get(0).getFilepath());
            }
            if (giftValues.getGiftType() == 1) {
                chatroomGift.setIsVip("0");
            } else {
                chatroomGift.setIsVip("1");
            }
            chatroomGift.setName(giftValues.getTitle());
        }
        chatroomGift.setReceiveName(receiveUserName);
        Message message1 = Message.obtain(roomId, Conversation.ConversationType.CHATROOM, chatroomGift);
        message1.getContent().setUserInfo(new UserInfo("" + UserUtils.getUserId(), UserUtils.getUserName(), Uri.parse(UserUtils.getUserAvatar())));
        ChatroomKit.sendMessage(message1);
        ToastUtils.toastText(msg);
    }

    @Override
    public void userGiveGiftFail(String msg) {
        closeLoadPop();
        ToastUtils.toastText(msg);
    }

    /**
     * Sends the rating and the remark for hostID in this room.
     */
    private void praiseMatchMaker() {
        params = new HashMap<>();
        params.put("matchmaker_id", hostID);
        params.put("room", roomId);
        params.put("praise", praise);
        params.put("content", content);
        mPresenter.praiseMatchMaker(params);
    }

    @Override
    public void praiseMatchMakerSuccess(String msg) {
        ToastUtils.toastText(msg);
    }

    @Override
    public void praiseMatchMakerFail(String msg) {
        ToastUtils.toastText(msg);
    }

    /**
     * Sends the new rose count as shangmai. userUpdateInformationSuccess stores it locally only
     * after the server accepts it.
     */
    private void updateUserInfo(int rose) {
        params = new HashMap<>();
        params.put("shangmai", rose);
        mPresenter.userUpdateInformation(params);
    }

    @Override
    public void userUpdateInformationSuccess(String msg) {
        UserUtils.setUserShangmai(roseNum);
        ToastUtils.toastText(msg);

        //刷新玫瑰数目
        ChatroomRoseChange blindDate = new ChatroomRoseChange();
        Message message12 = Message.obtain(roomId, Conversation.ConversationType.CHATROOM, blindDate);
        message12.getContent().setUserInfo(new UserInfo("" + UserUtils.getUserId(), UserUtils.getUserName(), Uri.parse(UserUtils.getUserAvatar())));
        ChatroomKit.sendMessage(message12);
    }

    @Override
    public void userUpdateInformationFail(String msg) {
        ToastUtils.toastText(msg);
    }

    /**
     * Loads the user's friends for the invite-help dialog.
     */
    public void getFriendList() {
        params = new HashMap<>();
        mPresenter.getFriendList(params);
    }

    @Override
    public void getFriendListSuccess(List<FriendValue> list) {
        friendsList.clear();
        if (null != list && list.size() > 0) {
            friendsList.addAll(list);
            showInviteHelpDialog.setFriendsList(friendsList);
        }
    }

    @Override
    public void getFriendListFailed(String msg) {
        ToastUtils.toastText(msg);
    }

    /**
     * Reports the current user's state in this room to the server. Callers in this class pass mode
     * "1" on leaving, "2" after publishing, "3" after a step-down and "4" with the date result.
     * toUserId "0" means no partner. The role and voice values come from the seat the current role
     * occupies.
     */
    final void recordDatingData(String toUserId, String mode) {
        params = new HashMap<>();
        params.put("room", roomId);
        params.put("matchmaker_id", hostID);
        // Fields are optional: friend_id only for a real partner, live_url only while set, success
        // only when it is 1. A MALEGUST after a successful date sends room, matchmaker_id, seat
        // 4's id as friend_id, exit "4", live_url if set, success 1, live_role 2, seat 5's voice
        // tag and services.
        if (!toUserId.equals("0")) {
            params.put("friend_id", toUserId);
        }
        params.put("exit", mode);
        if (!TextUtils.isEmpty(liveUrl)) {
            params.put("live_url", liveUrl);
        }
        if (0 != success) {
            params.put("success", success);
        }
        //红娘
        if (null != hostRoleType.get() && hostRoleType.get() == RoleType.HOST) {
            params.put("live_role", 1);
            params.put("live_voice", liveVideoView1.getVoiceImg().getTag().toString());
            //男嘉宾
        } else if (null != mRoleType.get() && mRoleType.get() == RoleType.MALEGUST) {
            params.put("live_role", 2);
            params.put("live_voice", liveVideoView5.getVoiceImg().getTag().toString());
            //女嘉宾
        } else if (null != mRoleType.get() && mRoleType.get() == RoleType.FEMALEGUST) {
            params.put("live_role", 3);
            params.put("live_voice", liveVideoView4.getVoiceImg().getTag().toString());
            //情感导师
        } else if (null != mRoleType.get() && mRoleType.get() == RoleType.MOTIONTEACHER) {
            params.put("live_role", 4);
            params.put("live_voice", liveVideoView2.getVoiceImg().getTag().toString());
            //助力人
        } else if (null != mRoleType.get() && mRoleType.get() == RoleType.HELPER) {
            params.put("live_role", 5);
            params.put("live_voice", liveVideoView3.getVoiceImg().getTag().toString());
            //观众
        } else {
            params.put("live_role", 0);
            params.put("live_voice", "0");
        }
        params.put("services", services);
        String str = params.toString();
        WLog.json(str);
        mPresenter.recordDatingData(params);
    }

    @Override
    public void recordDatingDataSuccess(String data) {
        if (!TextUtils.isEmpty(data)) {
            if (data.equals("2")) {
                getLiveRoomAllRole(rcrtcRooms.getRemoteUsers());
            } else if (data.equals("3")) {
                getIntent().putExtra("roleType", RoleType.VIEWER);
                leaveRoom("2");
            }
        }
    }

    @Override
    public void recordDatingDataFail(String msg) {

    }

    /**
     * Tags the target seat with the invited id before the request, so checks that look for a free
     * seat treat it as taken from then on. Mode 1 tags seat 5, 2 seat 4, 3 seat 2 and 4 seat 3.
     * The request carries mode, user id, room and live URL.
     */
    private void userInviteInLiveToPush(int mode, int useId) {
        //1=男嘉宾;2=女嘉宾;3=导师;4=助力
        if (mode == 1) {
            liveVideoView5.setTag("" + useId);
        } else if (mode == 2) {
            liveVideoView4.setTag("" + useId);
        } else if (mode == 3) {
            liveVideoView2.setTag("" + useId);
        } else if (mode == 4) {
            liveVideoView3.setTag("" + useId);
        }
        params = new HashMap<>();
        params.put("mold", mode);
        params.put("user_id", useId);
        params.put("room", roomId);
        params.put("live_url", liveUrl);
        WLog.i("===>" + liveUrl);
        mPresenter.userInviteInLiveToPush(params);
    }

    @Override
    public void userInviteInLiveToPushSuccess(String msg) {
        ToastUtils.toastText(msg);
        if (null != memberDialog) {
            memberDialog.dismiss();
        }
    }

    @Override
    public void userInviteInLiveToPushFail(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Mutes one user in this chat room by id through the presenter.
     */
    private void setUserForbiddenWords(String useId) {
        params = new HashMap<>();
        params.put("chatroom_id", roomId);
        params.put("users", useId);
        mPresenter.setUserForbiddenWords(params);
    }

    @Override
    public void setUserForbiddenWordsSuccess(String msg) {
        ToastUtils.toastText(msg);
    }

    @Override
    public void setUserForbiddenWordsFail(String msg) {
        ToastUtils.toastText(msg);
    }

    private void setUserLiftTheBan() {
        params = new HashMap<>();
        params.put("chatroom_id", roomId);
        params.put("users", "users");
        mPresenter.setUserLiftTheBan(params);
    }

    @Override
    public void setUserLiftTheBanSuccess(String msg) {
        ToastUtils.toastText(msg);
    }

    @Override
    public void setUserLiftTheBanFail(String msg) {
        ToastUtils.toastText(msg);
    }

    /**
     * The remote user list is passed unchanged to getLiveRoomAllRoleSuccess. Null there means the
     * first viewer load, and a list means re-subscribing those users.
     */
    private void getLiveRoomAllRole(List<RCRTCRemoteUser> rcrtcRemoteUserList) {
        params = new HashMap<>();
        params.put("room", roomId);
        mPresenter.getLiveRoomAllRole(params, rcrtcRemoteUserList);
    }

    /**
     * Looks up one remote user's role. The user object travels with the request, so the success
     * callback can bind that user's streams to the seat.
     */
    final void getLiveRoomRole(RCRTCRemoteUser rcrtcRemoteUser, String user_id) {
        params = new HashMap<>();
        params.put("room", roomId);
        params.put("user_id", user_id);
        mPresenter.getLiveRoomRole(params, rcrtcRemoteUser);
    }

    @Override
    public void getLiveRoomRoleSuccess(LiveRoomRoleValues data, RCRTCRemoteUser rcrtcRemoteUser) {
        switch (data.getLive_role()) {
            //值1表示红娘;2表示男嘉宾
            case "1":
                //值3表示女嘉宾;4表示导师;5表示助力
                liveVideoView1.setTag(data.getId() + "");
                //0 表示有声音 1表示无声音
                setVoiceImage(liveVideoView1, data.getLive_voice() + "");
                setLiveUi(data);
                setVideo(rcrtcRemoteUser, liveVideoView1, "1");
                break;
            case "2":
                liveVideoView5.setTag(data.getId() + "");
                setVoiceImage(liveVideoView5, data.getLive_voice() + "");
                setLiveUi(data);
                setVideo(rcrtcRemoteUser, liveVideoView5, "5");
                break;
            case "3":
                liveVideoView4.setTag(data.getId() + "");
                setVoiceImage(liveVideoView4, data.getLive_voice() + "");
                setLiveUi(data);
                setVideo(rcrtcRemoteUser, liveVideoView4, "4");
                break;
            case "4":
                liveVideoView2.setTag(data.getId() + "");
                setVoiceImage(liveVideoView2, data.getLive_voice() + "");
                setLiveUi(data);
                setVideo(rcrtcRemoteUser, liveVideoView2, "2");
                break;
            case "5":
                liveVideoView3.setTag(data.getId() + "");
                setVoiceImage(liveVideoView3, data.getLive_voice() + "");
                setLiveUi(data);
                setVideo(rcrtcRemoteUser, liveVideoView3, "3");
                break;
        }
        if (mRoleType.get() == RoleType.HOST) {
            setVideoConfluence();
        }
    }

    @Override
    public void getLiveRoomRoleFail(String msg, int code, RCRTCRemoteUser rcrtcRemoteUser) {
        if (code == 401) {
            new Thread(() -> {
                try {
                    Thread.sleep(1000);
                    runOnUiThread(() -> getLiveRoomRole(rcrtcRemoteUser, rcrtcRemoteUser.getUserId()));
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }).start();
        }
    }

    // 0 表示有声音 1表示无声音
    final void setVoiceImage(LiveVideoView liveVideoView, String voice) {
        runOnUiThread(() -> {
            liveVideoView.getVoiceImg().setTag(voice);
            if (voice.equals("0")) {
                liveVideoView.getVoiceImg().setImageResource(R.mipmap.icon_live_voice);
            } else {
                liveVideoView.getVoiceImg().setImageResource(R.mipmap.icon_live_not_voice);
            }
        });
    }

    @Override
    public void getLiveRoomAllRoleSuccess(List<LiveRoomRoleValues> list, List<RCRTCRemoteUser> rcrtcRemoteUserList) {
        liveVideoView1.setTag("");
        liveVideoView2.setTag("");
        liveVideoView3.setTag("");
        liveVideoView4.setTag("");
        liveVideoView5.setTag("");
        liveVideoView1.getVoiceImg().setTag("0");
        liveVideoView2.getVoiceImg().setTag("0");
        liveVideoView3.getVoiceImg().setTag("0");
        liveVideoView4.getVoiceImg().setTag("0");
        liveVideoView5.getVoiceImg().setTag("0");
        if (null != list) {
            for (LiveRoomRoleValues rcrtcList : list) {
                switch (rcrtcList.getLive_role()) {
                    case "1":
                        //值3表示女嘉宾;4表示导师;5表示助力
                        liveVideoView1.setTag(rcrtcList.getId() + "");
                        setVoiceImage(liveVideoView1, rcrtcList.getLive_voice() + "");
                        setLiveUi(rcrtcList);
                        break;
                    case "2":
                        liveVideoView5.setTag(rcrtcList.getId() + "");
                        setVoiceImage(liveVideoView5, rcrtcList.getLive_voice() + "");
                        setLiveUi(rcrtcList);
                        break;
                    case "3":
                        liveVideoView4.setTag(rcrtcList.getId() + "");
                        setVoiceImage(liveVideoView4, rcrtcList.getLive_voice() + "");
                        setLiveUi(rcrtcList);
                        break;
                    case "4":
                        liveVideoView2.setTag(rcrtcList.getId() + "");
                        setVoiceImage(liveVideoView2, rcrtcList.getLive_voice() + "");
                        setLiveUi(rcrtcList);
                        break;
                    case "5":
                        liveVideoView3.setTag(rcrtcList.getId() + "");
                        setVoiceImage(liveVideoView3, rcrtcList.getLive_voice() + "");
                        setLiveUi(rcrtcList);
                        break;
                }
            }
            // With a null user list (the first viewer load), the live stream is subscribed unless
            // a message-driven refresh cleared isSubscribe. With a list, each remote user whose id
            // equals a seat tag is subscribed and shown on that seat; users on no seat are
            // skipped.
            if (null == rcrtcRemoteUserList) {
                if (isSubscribe) {
                    //订阅流
                    initAudience();
                }
            } else {
                WLog.i("====直播人数>" + rcrtcRemoteUserList.size());
                for (RCRTCRemoteUser rcrtcList : rcrtcRemoteUserList) {
                    WLog.i("===>" + rcrtcList.getUserId());
                    // getTag() returns an Object. String.equals matches only when the tag is an
                    // equal String, which the assignments above provide.
                    if (rcrtcList.getUserId().equals(liveVideoView1.getTag())) {
                        rcrtcRooms.getLocalUser().subscribeStreams(rcrtcList.getStreams(), new IRCRTCResultCallback() {
                            @Override
                            public void onSuccess() {
                                WLog.i("订阅成功");
                                setVideo(rcrtcList, liveVideoView1, "1");
                            }

                            @Override
                            public void onFailed(RTCErrorCode rtcErrorCode) {
                                WLog.i("订阅失败" + rtcErrorCode.toString());
                            }
                        });
                    } else if (rcrtcList.getUserId().equals(liveVideoView2.getTag())) {
                        rcrtcRooms.getLocalUser().subscribeStreams(rcrtcList.getStreams(), new IRCRTCResultCallback() {
                            @Override
                            public void onSuccess() {
                                WLog.i("订阅成功");
                                setVideo(rcrtcList, liveVideoView2, "2");
                            }

                            @Override
                            public void onFailed(RTCErrorCode rtcErrorCode) {
                                WLog.i("订阅失败" + rtcErrorCode.toString());
                            }
                        });
                    } else if (rcrtcList.getUserId().equals(liveVideoView3.getTag())) {
                        rcrtcRooms.getLocalUser().subscribeStreams(rcrtcList.getStreams(), new IRCRTCResultCallback() {
                            @Override
                            public void onSuccess() {
                                WLog.i("订阅成功");
                                setVideo(rcrtcList, liveVideoView3, "3");
                            }

                            @Override
                            public void onFailed(RTCErrorCode rtcErrorCode) {
                                WLog.i("订阅失败" + rtcErrorCode.toString());
                            }
                        });
                    } else if (rcrtcList.getUserId().equals(liveVideoView4.getTag())) {
                        rcrtcRooms.getLocalUser().subscribeStreams(rcrtcList.getStreams(), new IRCRTCResultCallback() {
                            @Override
                            public void onSuccess() {
                                WLog.i("订阅成功");
                                setVideo(rcrtcList, liveVideoView4, "4");
                            }

                            @Override
                            public void onFailed(RTCErrorCode rtcErrorCode) {
                                WLog.i("订阅失败" + rtcErrorCode.toString());
                            }
                        });
                    } else if (rcrtcList.getUserId().equals(liveVideoView5.getTag())) {
                        rcrtcRooms.getLocalUser().subscribeStreams(rcrtcList.getStreams(), new IRCRTCResultCallback() {
                            @Override
                            public void onSuccess() {
                                WLog.i("订阅成功");
                                setVideo(rcrtcList, liveVideoView5, "5");
                            }

                            @Override
                            public void onFailed(RTCErrorCode rtcErrorCode) {
                                WLog.i("订阅失败" + rtcErrorCode.toString());
                            }
                        });
                    }
                }
            }
        } else {
            new AlertDialog.Builder(this).setTitle("温馨提示").setMessage("直播已结束").setPositiveButton("确定", (dialog, which) -> closeInterface()).show();
        }
    }

    @Override
    public void getLiveRoomAllRoleFail(String msg) {
        ToastUtils.toastText(msg);
    }

    /**
     * Shows one seat's overlay for a role record: the seat is the one whose tag equals
     * data.getId(), and the controls depend on who is looking. Creators use the first branch and
     * everyone else branches on mRoleType. The current user's own seat hides its gift buttons,
     * non-hosts get rating and join buttons on seat 1, and guest seats show age|height|province.
     */
    private void setLiveUi(LiveRoomRoleValues data) {
        if (null != hostRoleType.get()) {
            //主播
            if (hostRoleType.get() == RoleType.HOST) {
                // HOST view. Seat 1 is its own and shows only the info line; seats 2 and 3 reveal
                // themselves and hide the seize placeholders; the guest seats get gift and
                // operation buttons.
                if ((data.getId() + "").equals(liveVideoView1.getTag())) {
                    liveVideoView1.getTopLayout().setVisibility(View.VISIBLE);
                    liveVideoView1.getBottomLayout().setVisibility(View.VISIBLE);
                    liveVideoView1.getRoleType().setText("红娘");
                    liveVideoView1.getRoleType().setBackgroundResource(R.drawable.shape_live_hongniang);
                    liveVideoView1.getOptTvView().setVisibility(View.GONE);
                    liveVideoView1.getGiftImg().setVisibility(View.GONE);
                    liveVideoView1.getMoreGiftImg().setVisibility(View.GONE);
                    liveVideoView1.getTv_userinfo().setVisibility(View.VISIBLE);
                    liveVideoView1.getTv_userinfo().setText(data.getAge() + "|" + data.getHeight() + "|" + data.getProvince());
                } else if ((data.getId() + "").equals(liveVideoView2.getTag())) {
                    liveVideoView2.getTopLayout().setVisibility(View.VISIBLE);
                    liveVideoView2.getBottomLayout().setVisibility(View.VISIBLE);
                    seize_seat_view1.setVisibility(View.GONE);
                    seize_seat_view2.setVisibility(View.GONE);
                    liveVideoView2.setVisibility(View.VISIBLE);
                    liveVideoView2.getRoleType().setText("情感导师");
                    liveVideoView2.getRoleType().setBackgroundResource(R.drawable.shape_live_qinggan);
                    liveVideoView2.getOptTvView().setVisibility(View.VISIBLE);
                    liveVideoView2.getGiftImg().setVisibility(View.VISIBLE);
                    liveVideoView2.getMoreGiftImg().setVisibility(View.VISIBLE);
                    liveVideoView2.getTv_userinfo().setVisibility(View.GONE);
                    Glide.with(this).load(data.getAvatar()).into(liveVideoView2.getAvatarImg());
                    liveVideoView2.getUsernameTv().setText(data.getName());
                } else if ((data.getId() + "").equals(liveVideoView3.getTag())) {
                    liveVideoView3.getTopLayout().setVisibility(View.VISIBLE);
                    liveVideoView3.getBottomLayout().setVisibility(View.VISIBLE);
                    seize_seat_view1.setVisibility(View.GONE);
                    seize_seat_view2.setVisibility(View.GONE);
                    liveVideoView3.setVisibility(View.VISIBLE);
                    liveVideoView3.getRoleType().setText("被邀请人");
                    liveVideoView3.getRoleType().setBackgroundResource(R.drawable.shape_live_zhuli);
                    liveVideoView3.getOptTvView().setVisibility(View.VISIBLE);
                    liveVideoView3.getGiftImg().setVisibility(View.VISIBLE);
                    liveVideoView3.getMoreGiftImg().setVisibility(View.VISIBLE);
                    liveVideoView3.getTv_userinfo().setVisibility(View.GONE);
                    Glide.with(this).load(data.getAvatar()).into(liveVideoView3.getAvatarImg());
                    liveVideoView3.getUsernameTv().setText(data.getName());
                } else if ((data.getId() + "").equals(liveVideoView4.getTag())) {
                    liveVideoView4.getTopLayout().setVisibility(View.VISIBLE);
                    liveVideoView4.getBottomLayout().setVisibility(View.VISIBLE);
                    liveVideoView4.getRoleType().setText("女嘉宾");
                    liveVideoView4.getRoleType().setBackgroundResource(R.drawable.shape_live_nvjiabin);
                    liveVideoView4.getOptTvView().setVisibility(View.VISIBLE);
                    liveVideoView4.getGiftImg().setVisibility(View.VISIBLE);
                    liveVideoView4.getMoreGiftImg().setVisibility(View.VISIBLE);
                    liveVideoView4.getTv_userinfo().setVisibility(View.VISIBLE);
                    Glide.with(this).load(data.getAvatar()).into(liveVideoView4.getAvatarImg());

                    liveVideoView4.getUsernameTv().setText(data.getName());
                    liveVideoView4.getTv_userinfo().setText(data.getAge() + "|" + data.getHeight() + "|" + data.getProvince());
                } else if ((data.getId() + "").equals(liveVideoView5.getTag())) {
                    liveVideoView5.getTopLayout().setVisibility(View.VISIBLE);
                    liveVideoView5.getBottomLayout().setVisibility(View.VISIBLE);
                    liveVideoView5.getRoleType().setText("男嘉宾");
                    liveVideoView5.getRoleType().setBackgroundResource(R.drawable.shape_live_nanjiabin);
                    liveVideoView5.getOptTvView().setVisibility(View.VISIBLE);
                    liveVideoView5.getGiftImg().setVisibility(View.VISIBLE);
                    liveVideoView5.getMoreGiftImg().setVisibility(View.VISIBLE);
                    liveVideoView5.getTv_userinfo().setVisibility(View.VISIBLE);
                    Glide.with(this).load(data.getAvatar()).into(liveVideoView5.getAvatarImg());
                    liveVideoView5.getUsernameTv().setText(data.getName());
                    liveVideoView5.getTv_userinfo().setText(data.getAge() + "|" + data.getHeight() + "|" + data.getProvince());
                }
            } else {
                //创建房间的是情感导师
                if ((data.getId() + "").equals(liveVideoView2.getTag())) {
                    liveVideoView2.getTopLayout().setVisibility(View.VISIBLE);
                    liveVideoView2.getBottomLayout().setVisibility(View.VISIBLE);
                    liveVideoView2.setVisibility(View.VISIBLE);
                    liveVideoView1.setVisibility(View.GONE);
                    liveVideoView2.getRoleType().setText("情感导师");
                    liveVideoView2.getRoleType().setBackgroundResource(R.drawable.shape_live_qinggan);
                    liveVideoView2.getOptTvView().setVisibility(View.GONE);
                    liveVideoView2.getGiftImg().setVisibility(View.GONE);
                    liveVideoView2.getMoreGiftImg().setVisibility(View.GONE);
                    liveVideoView2.getTv_userinfo().setVisibility(View.GONE);
                } else if ((data.getId() + "").equals(liveVideoView4.getTag())) {
                    liveVideoView4.getTopLayout().setVisibility(View.VISIBLE);
                    liveVideoView4.getBottomLayout().setVisibility(View.VISIBLE);
                    liveVideoView4.getRoleType().setText("女嘉宾");
                    liveVideoView4.getRoleType().setBackgroundResource(R.drawable.shape_live_nvjiabin);
                    liveVideoView4.getOptTvView().setVisibility(View.VISIBLE);
                    liveVideoView4.getGiftImg().setVisibility(View.VISIBLE);
                    liveVideoView4.getMoreGiftImg().setVisibility(View.VISIBLE);
                    liveVideoView4.getTv_userinfo().setVisibility(View.VISIBLE);
                    Glide.with(this).load(data.getAvatar()).into(liveVideoView4.getAvatarImg());
                    liveVideoView4.getUsernameTv().setText(data.getName());
                    liveVideoView4.getTv_userinfo().setText(data.getAge() + "|" + data.getHeight() + "|" + data.getProvince());
                } else if ((data.getId() + "").equals(liveVideoView5.getTag())) {
                    liveVideoView5.getTopLayout().setVisibility(View.VISIBLE);
                    liveVideoView5.getBottomLayout().setVisibility(View.VISIBLE);
                    liveVideoView5.getRoleType().setText("男嘉宾");
                    liveVideoView5.getRoleType().setBackgroundResource(R.drawable.shape_live_nanjiabin);
                    liveVideoView5.getOptTvView().setVisibility(View.VISIBLE);
                    liveVideoView5.getGiftImg().setVisibility(View.VISIBLE);
                    liveVideoView5.getMoreGiftImg().setVisibility(View.VISIBLE);
                    liveVideoView5.getTv_userinfo().setVisibility(View.VISIBLE);
                    Glide.with(this).load(data.getAvatar()).into(liveVideoView5.getAvatarImg());
                    liveVideoView5.getUsernameTv().setText(data.getName());
                    liveVideoView5.getTv_userinfo().setText(data.getAge() + "|" + data.getHeight() + "|" + data.getProvince());
                }
            }
        } else {
            if (mRoleType.get() == RoleType.MALEGUST) {
                //男嘉宾
                if ((data.getId() + "").equals(liveVideoView1.getTag())) {
                    liveVideoView1.getTopLayout().setVisibility(View.VISIBLE);
                    liveVideoView1.getBottomLayout().setVisibility(View.VISIBLE);
                    liveVideoView1.getRoleType().setText("红娘");
                    liveVideoView1.getRoleType().setBackgroundResource(R.drawable.shape_live_hongniang);
                    liveVideoView1.getOptTvView().setVisibility(View.VISIBLE);
                    liveVideoView1.getOptTvView().setText("评价");
                    liveVideoView1.getGiftImg().setVisibility(View.VISIBLE);
                    liveVideoView1.getMoreGiftImg().setVisibility(View.VISIBLE);
                    liveVideoView1.getTv_userinfo().setVisibility(View.VISIBLE);
                    liveVideoView1.getAdd_host_single().setVisibility(View.VISIBLE);
                    liveVideoView1.getTv_userinfo().setText(data.getAge() + "|" + data.getHeight() + "|" + data.getProvince());
                    Glide.with(this).load(data.getAvatar()).into(liveVideoView1.getAvatarImg());
                    liveVideoView1.getUsernameTv().setText(data.getName());
                } else if ((data.getId() + "").equals(liveVideoView2.getTag())) {
                    liveVideoView2.getTopLayout().setVisibility(View.VISIBLE);
                    liveVideoView2.getBottomLayout().setVisibility(View.VISIBLE);
                    liveVideoView2.setVisibility(View.VISIBLE);
                    seize_seat_view1.setVisibility(View.GONE);
                    seize_seat_view2.setVisibility(View.GONE);
                    liveVideoView2.getRoleType().setText("情感导师");
                    liveVideoView2.getRoleType().setBackgroundResource(R.drawable.shape_live_qinggan);
                    liveVideoView2.getOptTvView().setVisibility(View.GONE);
                    liveVideoView2.getGiftImg().setVisibility(View.VISIBLE);
                    liveVideoView2.getMoreGiftImg().setVisibility(View.VISIBLE);
                    liveVideoView2.getTv_userinfo().setVisibility(View.GONE);
                    Glide.with(this).load(data.getAvatar()).into(liveVideoView2.getAvatarImg());
                    liveVideoView2.getUsernameTv().setText(data.getName());
                } else if ((data.getId() + "").equals(liveVideoView3.getTag())) {
                    liveVideoView3.getTopLayout().setVisibility(View.VISIBLE);
                    liveVideoView3.getBottomLayout().setVisibility(View.VISIBLE);
                    liveVideoView3.setVisibility(View.VISIBLE);
                    seize_seat_view1.setVisibility(View.GONE);
                    seize_seat_view2.setVisibility(View.GONE);
                    liveVideoView3.getRoleType().setText("被邀请人");
                    liveVideoView3.getRoleType().setBackgroundResource(R.drawable.shape_live_zhuli);
                    liveVideoView3.getOptTvView().setVisibility(View.GONE);
                    liveVideoView3.getGiftImg().setVisibility(View.VISIBLE);
                    liveVideoView3.getMoreGiftImg().setVisibility(View.VISIBLE);
                    liveVideoView3.getTv_userinfo().setVisibility(View.GONE);
                    Glide.with(this).load(data.getAvatar()).into(liveVideoView3.getAvatarImg());
                    liveVideoView3.getUsernameTv().setText(data.getName());
                } else if ((data.getId() + "").equals(liveVideoView4.getTag())) {
                    liveVideoView4.getTopLayout().setVisibility(View.VISIBLE);
                    liveVideoView4.getBottomLayout().setVisibility(View.VISIBLE);
                    liveVideoView4.getRoleType().setText("女嘉宾");
                    liveVideoView4.getRoleType().setBackgroundResource(R.drawable.shape_live_nvjiabin);
                    liveVideoView4.getOptTvView().setVisibility(View.GONE);
                    liveVideoView4.getGiftImg().setVisibility(View.VISIBLE);
                    liveVideoView4.getMoreGiftImg().setVisibility(View.VISIBLE);
                    liveVideoView4.getTv_userinfo().setVisibility(View.VISIBLE);
                    Glide.with(this).load(data.getAvatar()).into(liveVideoView4.getAvatarImg());
                    liveVideoView4.getUsernameTv().setText(data.getName());
                    liveVideoView4.getTv_userinfo().setText(data.getAge() + "|" + data.getHeight() + "|" + data.getProvince());
                } else if ((data.getId() + "").equals(liveVideoView5.getTag())) {
                    liveVideoView5.getTopLayout().setVisibility(View.VISIBLE);
                    liveVideoView5.getBottomLayout().setVisibility(View.VISIBLE);
                    liveVideoView5.getRoleType().setText("男嘉宾");
                    liveVideoView5.getRoleType().setBackgroundResource(R.drawable.shape_live_nanjiabin);
                    liveVideoView5.getOptTvView().setVisibility(View.GONE);
                    liveVideoView5.getGiftImg().setVisibility(View.GONE);
                    liveVideoView5.getMoreGiftImg().setVisibility(View.GONE);
                    liveVideoView5.getTv_userinfo().setVisibility(View.VISIBLE);
                    Glide.with(this).load(data.getAvatar()).into(liveVideoView5.getAvatarImg());
                    liveVideoView5.getUsernameTv().setText(data.getName());
                    liveVideoView5.getTv_userinfo().setText(data.getAge() + "|" + data.getHeight() + "|" + data.getProvince());
                }
            } else if (mRoleType.get() == RoleType.FEMALEGUST) {
                if ((data.getId() + "").equals(liveVideoView1.getTag())) {
                    liveVideoView1.getTopLayout().setVisibility(View.VISIBLE);
                    liveVideoView1.getBottomLayout().setVisibility(View.VISIBLE);
                    liveVideoView1.getRoleType().setText("红娘");
                    liveVideoView1.getRoleType().setBackgroundResource(R.drawable.shape_live_hongniang);
                    liveVideoView1.getOptTvView().setVisibility(View.VISIBLE);
                    liveVideoView1.getOptTvView().setText("评价");
                    liveVideoView1.getGiftImg().setVisibility(View.VISIBLE);
                    liveVideoView1.getMoreGiftImg().setVisibility(View.VISIBLE);
                    liveVideoView1.getTv_userinfo().setVisibility(View.VISIBLE);
                    liveVideoView1.getTv_userinfo().setText(data.getAge() + "|" + data.getHeight() + "|" + data.getProvince());
                    liveVideoView1.getAdd_host_single().setVisibility(View.VISIBLE);
                    Glide.with(this).load(data.getAvatar()).into(liveVideoView1.getAvatarImg());
                    liveVideoView1.getUsernameTv().setText(data.getName());
                } else if ((data.getId() + "").equals(liveVideoView2.getTag())) {
                    liveVideoView2.getTopLayout().setVisibility(View.VISIBLE);
                    liveVideoView2.getBottomLayout().setVisibility(View.VISIBLE);
                    seize_seat_view1.setVisibility(View.GONE);
                    seize_seat_view2.setVisibility(View.GONE);
                    liveVideoView2.setVisibility(View.VISIBLE);
                    liveVideoView2.getRoleType().setText("情感导师");
                    liveVideoView2.getRoleType().setBackgroundResource(R.drawable.shape_live_qinggan);
                    liveVideoView2.getOptTvView().setVisibility(View.GONE);
                    liveVideoView2.getGiftImg().setVisibility(View.VISIBLE);
                    liveVideoView2.getMoreGiftImg().setVisibility(View.VISIBLE);
                    liveVideoView2.getTv_userinfo().setVisibility(View.GONE);
                    Glide.with(this).load(data.getAvatar()).into(liveVideoView2.getAvatarImg());
                    liveVideoView2.getUsernameTv().setText(data.getName());
                } else if ((data.getId() + "").equals(liveVideoView3.getTag())) {
                    liveVideoView3.getTopLayout().setVisibility(View.VISIBLE);
                    liveVideoView3.getBottomLayout().setVisibility(View.VISIBLE);
                    seize_seat_view1.setVisibility(View.GONE);
                    seize_seat_view2.setVisibility(View.GONE);
                    liveVideoView3.setVisibility(View.VISIBLE);
                    liveVideoView3.getRoleType().setText("被邀请人");
                    liveVideoView3.getRoleType().setBackgroundResource(R.drawable.shape_live_zhuli);
                    liveVideoView3.getOptTvView().setVisibility(View.GONE);
                    liveVideoView3.getGiftImg().setVisibility(View.VISIBLE);
                    liveVideoView3.getMoreGiftImg().setVisibility(View.VISIBLE);
                    liveVideoView3.getTv_userinfo().setVisibility(View.GONE);
                    Glide.with(this).load(data.getAvatar()).into(liveVideoView3.getAvatarImg());
                    liveVideoView3.getUsernameTv().setText(data.getName());
                } else if ((data.getId() + "").equals(liveVideoView4.getTag())) {
                    liveVideoView4.getTopLayout().setVisibility(View.VISIBLE);
                    liveVideoView4.getBottomLayout().setVisibility(View.VISIBLE);
                    liveVideoView4.getRoleType().setText("女嘉宾");
                    liveVideoView4.getRoleType().setBackgroundResource(R.drawable.shape_live_nvjiabin);
                    liveVideoView4.getOptTvView().setVisibility(View.GONE);
                    liveVideoView4.getGiftImg().setVisibility(View.GONE);
                    liveVideoView4.getMoreGiftImg().setVisibility(View.GONE);
                    liveVideoView4.getTv_userinfo().setVisibility(View.VISIBLE);
                    Glide.with(this).load(data.getAvatar()).into(liveVideoView4.getAvatarImg());
                    liveVideoView4.getUsernameTv().setText(data.getName());
                    liveVideoView4.getTv_userinfo().setText(data.getAge() + "|" + data.getHeight() + "|" + data.getProvince());
                } else if ((data.getId() + "").equals(liveVideoView5.getTag())) {
                    liveVideoView5.getTopLayout().setVisibility(View.VISIBLE);
                    liveVideoView5.getBottomLayout().setVisibility(View.VISIBLE);
                    liveVideoView5.getRoleType().setText("男嘉宾");
                    liveVideoView5.getRoleType().setBackgroundResource(R.drawable.shape_live_nanjiabin);
                    liveVideoView5.getOptTvView().setVisibility(View.GONE);
                    liveVideoView5.getGiftImg().setVisibility(View.VISIBLE);
                    liveVideoView5.getMoreGiftImg().setVisibility(View.VISIBLE);
                    liveVideoView5.getTv_userinfo().setVisibility(View.VISIBLE);
                    Glide.with(this).load(data.getAvatar()).into(liveVideoView5.getAvatarImg());
                    liveVideoView5.getUsernameTv().setText(data.getName());
                    liveVideoView5.getTv_userinfo().setText(data.getAge() + "|" + data.getHeight() + "|" + data.getProvince());
                }
            } else if (mRoleType.get() == RoleType.MOTIONTEACHER) {
                if ((data.getId() + "").equals(liveVideoView1.getTag())) {
                    liveVideoView1.getTopLayout().setVisibility(View.VISIBLE);
                    liveVideoView1.getBottomLayout().setVisibility(View.VISIBLE);
                    liveVideoView1.getRoleType().setText("红娘");
                    liveVideoView1.getRoleType().setBackgroundResource(R.drawable.shape_live_hongniang);
                    liveVideoView1.getOptTvView().setVisibility(View.VISIBLE);
                    liveVideoView1.getOptTvView().setText("评价");
                    liveVideoView1.getGiftImg().setVisibility(View.VISIBLE);
                    liveVideoView1.getMoreGiftImg().setVisibility(View.VISIBLE);
                    liveVideoView1.getTv_userinfo().setVisibility(View.VISIBLE);
                    liveVideoView1.getTv_userinfo().setText(data.getAge() + "|" + data.getHeight() + "|" + data.getProvince());
                    liveVideoView1.getAdd_host_single().setVisibility(View.VISIBLE);
                    Glide.with(this).load(data.getAvatar()).into(liveVideoView1.getAvatarImg());
                    liveVideoView1.getUsernameTv().setText(data.getName());
                } else if ((data.getId() + "").equals(liveVideoView2.getTag())) {
                    liveVideoView2.getTopLayout().setVisibility(View.VISIBLE);
                    liveVideoView2.getBottomLayout().setVisibility(View.VISIBLE);
                    seize_seat_view1.setVisibility(View.GONE);
                    seize_seat_view2.setVisibility(View.GONE);
                    liveVideoView2.setVisibility(View.VISIBLE);
                    liveVideoView2.getRoleType().setText("情感导师");
                    liveVideoView2.getRoleType().setBackgroundResource(R.drawable.shape_live_qinggan);
                    liveVideoView2.getOptTvView().setVisibility(View.GONE);
                    liveVideoView2.getGiftImg().setVisibility(View.GONE);
                    liveVideoView2.getMoreGiftImg().setVisibility(View.GONE);
                    liveVideoView2.getTv_userinfo().setVisibility(View.GONE);
                    Glide.with(this).load(data.getAvatar()).into(liveVideoView2.getAvatarImg());
                    liveVideoView2.getUsernameTv().setText(data.getName());
                } else if ((data.getId() + "").equals(liveVideoView3.getTag())) {
                    liveVideoView3.getTopLayout().setVisibility(View.VISIBLE);
                    liveVideoView3.getBottomLayout().setVisibility(View.VISIBLE);
                    seize_seat_view1.setVisibility(View.GONE);
                    seize_seat_view2.setVisibility(View.GONE);
                    liveVideoView3.setVisibility(View.VISIBLE);
                    liveVideoView3.getRoleType().setText("被邀请人");
                    liveVideoView3.getRoleType().setBackgroundResource(R.drawable.shape_live_zhuli);
                    liveVideoView3.getOptTvView().setVisibility(View.GONE);
                    liveVideoView3.getGiftImg().setVisibility(View.VISIBLE);
                    liveVideoView3.getMoreGiftImg().setVisibility(View.VISIBLE);
                    liveVideoView3.getTv_userinfo().setVisibility(View.GONE);
                    Glide.with(this).load(data.getAvatar()).into(liveVideoView3.getAvatarImg());
                    liveVideoView3.getUsernameTv().setText(data.getName());
                } else if ((data.getId() + "").equals(liveVideoView4.getTag())) {
                    liveVideoView4.getTopLayout().setVisibility(View.VISIBLE);
                    liveVideoView4.getBottomLayout().setVisibility(View.VISIBLE);
                    liveVideoView4.getRoleType().setText("女嘉宾");
                    liveVideoView4.getRoleType().setBackgroundResource(R.drawable.shape_live_nvjiabin);
                    liveVideoView4.getOptTvView().setVisibility(View.GONE);
                    liveVideoView4.getGiftImg().setVisibility(View.VISIBLE);
                    liveVideoView4.getMoreGiftImg().setVisibility(View.VISIBLE);
                    liveVideoView4.getTv_userinfo().setVisibility(View.VISIBLE);
                    Glide.with(this).load(data.getAvatar()).into(liveVideoView4.getAvatarImg());
                    liveVideoView4.getUsernameTv().setText(data.getName());
                    liveVideoView4.getTv_userinfo().setText(data.getAge() + "|" + data.getHeight() + "|" + data.getProvince());
                } else if ((data.getId() + "").equals(liveVideoView5.getTag())) {
                    liveVideoView5.getTopLayout().setVisibility(View.VISIBLE);
                    liveVideoView5.getBottomLayout().setVisibility(View.VISIBLE);
                    liveVideoView5.getRoleType().setText("男嘉宾");
                    liveVideoView5.getRoleType().setBackgroundResource(R.drawable.shape_live_nanjiabin);
                    liveVideoView5.getOptTvView().setVisibility(View.GONE);
                    liveVideoView5.getGiftImg().setVisibility(View.VISIBLE);
                    liveVideoView5.getMoreGiftImg().setVisibility(View.VISIBLE);
                    liveVideoView5.getTv_userinfo().setVisibility(View.VISIBLE);
                    Glide.with(this).load(data.getAvatar()).into(liveVideoView5.getAvatarImg());
                    liveVideoView5.getUsernameTv().setText(data.getName());
                    liveVideoView5.getTv_userinfo().setText(data.getAge() + "|" + data.getHeight() + "|" + data.getProvince());
                }
            } else if (mRoleType.get() == RoleType.HELPER) {
                if ((data.getId() + "").equals(liveVideoView1.getTag())) {
                    liveVideoView1.getTopLayout().setVisibility(View.VISIBLE);
                    liveVideoView1.getBottomLayout().setVisibility(View.VISIBLE);
                    liveVideoView1.getRoleType().setText("红娘");
                    liveVideoView1.getRoleType().setBackgroundResource(R.drawable.shape_live_hongniang);
                    liveVideoView1.getOptTvView().setVisibility(View.VISIBLE);
                    liveVideoView1.getOptTvView().setText("评价");
                    liveVideoView1.getGiftImg().setVisibility(View.VISIBLE);
                    liveVideoView1.getMoreGiftImg().setVisibility(View.VISIBLE);
                    liveVideoView1.getTv_userinfo().setVisibility(View.VISIBLE);
                    liveVideoView1.getTv_userinfo().setText(data.getAge() + "|" + data.getHeight() + "|" + data.getProvince());
                    liveVideoView1.getAdd_host_single().setVisibility(View.VISIBLE);
                    Glide.with(this).load(data.getAvatar()).into(liveVideoView1.getAvatarImg());
                    liveVideoView1.getUsernameTv().setText(data.getName());
                } else if ((data.getId() + "").equals(liveVideoView2.getTag())) {
                    liveVideoView2.getTopLayout().setVisibility(View.VISIBLE);
                    liveVideoView2.getBottomLayout().setVisibility(View.VISIBLE);
                    seize_seat_view1.setVisibility(View.GONE);
                    seize_seat_view2.setVisibility(View.GONE);
                    liveVideoView2.setVisibility(View.VISIBLE);
                    liveVideoView2.getRoleType().setText("情感导师");
                    liveVideoView2.getRoleType().setBackgroundResource(R.drawable.shape_live_qinggan);
                    liveVideoView2.getOptTvView().setVisibility(View.GONE);
                    liveVideoView2.getGiftImg().setVisibility(View.VISIBLE);
                    liveVideoView2.getMoreGiftImg().setVisibility(View.VISIBLE);
                    liveVideoView2.getTv_userinfo().setVisibility(View.GONE);
                    Glide.with(this).load(data.getAvatar()).into(liveVideoView2.getAvatarImg());
                    liveVideoView2.getUsernameTv().setText(data.getName());
                } else if ((data.getId() + "").equals(liveVideoView3.getTag())) {
                    liveVideoView3.getTopLayout().setVisibility(View.VISIBLE);
                    liveVideoView3.getBottomLayout().setVisibility(View.VISIBLE);
                    seize_seat_view1.setVisibility(View.GONE);
                    seize_seat_view2.setVisibility(View.GONE);
                    liveVideoView3.setVisibility(View.VISIBLE);
                    liveVideoView3.getRoleType().setText("被邀请人");
                    liveVideoView3.getRoleType().setBackgroundResource(R.drawable.shape_live_zhuli);
                    liveVideoView3.getOptTvView().setVisibility(View.GONE);
                    liveVideoView3.getGiftImg().setVisibility(View.GONE);
                    liveVideoView3.getMoreGiftImg().setVisibility(View.GONE);
                    liveVideoView3.getTv_userinfo().setVisibility(View.GONE);
                    Glide.with(this).load(data.getAvatar()).into(liveVideoView3.getAvatarImg());
                    liveVideoView3.getUsernameTv().setText(data.getName());
                } else if ((data.getId() + "").equals(liveVideoView4.getTag())) {
                    liveVideoView4.getTopLayout().setVisibility(View.VISIBLE);
                    liveVideoView4.getBottomLayout().setVisibility(View.VISIBLE);
                    liveVideoView4.getRoleType().setText("女嘉宾");
                    liveVideoView4.getRoleType().setBackgroundResource(R.drawable.shape_live_nvjiabin);
                    liveVideoView4.getOptTvView().setVisibility(View.GONE);
                    liveVideoView4.getGiftImg().setVisibility(View.VISIBLE);
                    liveVideoView4.getMoreGiftImg().setVisibility(View.VISIBLE);
                    liveVideoView4.getTv_userinfo().setVisibility(View.VISIBLE);
                    Glide.with(this).load(data.getAvatar()).into(liveVideoView4.getAvatarImg());
                    liveVideoView4.getUsernameTv().setText(data.getName());
                    liveVideoView4.getTv_userinfo().setText(data.getAge() + "|" + data.getHeight() + "|" + data.getProvince());
                } else if ((data.getId() + "").equals(liveVideoView5.getTag())) {
                    liveVideoView5.getTopLayout().setVisibility(View.VISIBLE);
                    liveVideoView5.getBottomLayout().setVisibility(View.VISIBLE);
                    liveVideoView5.getRoleType().setText("男嘉宾");
                    liveVideoView5.getRoleType().setBackgroundResource(R.drawable.shape_live_nanjiabin);
                    liveVideoView5.getOptTvView().setVisibility(View.GONE);
                    liveVideoView5.getGiftImg().setVisibility(View.VISIBLE);
                    liveVideoView5.getMoreGiftImg().setVisibility(View.VISIBLE);
                    liveVideoView5.getTv_userinfo().setVisibility(View.VISIBLE);
                    Glide.with(this).load(data.getAvatar()).into(liveVideoView5.getAvatarImg());
                    liveVideoView5.getUsernameTv().setText(data.getName());
                    liveVideoView5.getTv_userinfo().setText(data.getAge() + "|" + data.getHeight() + "|" + data.getProvince());
                }
            } else if (mRoleType.get() == RoleType.VIEWER) {
                // Viewers first set the visibility of seats 2 and 3 from their tags. Both empty
                // shows the placeholders and hides both seats, one empty hides just that seat, and
                // neither empty shows both. This runs for every record, whichever seat it matches.
                try {
                    if (TextUtils.isEmpty(liveVideoView2.getTag().toString()) && TextUtils.isEmpty(liveVideoView3.getTag().toString())) {
                        seize_seat_view1.setVisibility(View.VISIBLE);
                        seize_seat_view2.setVisibility(View.VISIBLE);
                        liveVideoView2.setVisibility(View.GONE);
                        liveVideoView3.setVisibility(View.GONE);
                    } else if (TextUtils.isEmpty(liveVideoView2.getTag().toString())) {
                        seize_seat_view1.setVisibility(View.GONE);
                        seize_seat_view2.setVisibility(View.GONE);
                        liveVideoView2.setVisibility(View.GONE);
                        liveVideoView3.setVisibility(View.VISIBLE);
                    } else if (TextUtils.isEmpty(liveVideoView3.getTag().toString())) {
                        seize_seat_view1.setVisibility(View.GONE);
                        seize_seat_view2.setVisibility(View.GONE);
                        liveVideoView2.setVisibility(View.VISIBLE);
                        liveVideoView3.setVisibility(View.GONE);
                    } else {
                        seize_seat_view1.setVisibility(View.GONE);
                        seize_seat_view2.setVisibility(View.GONE);
                        liveVideoView2.setVisibility(View.VISIBLE);
                        liveVideoView3.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if ((data.getId() + "").equals(liveVideoView1.getTag())) {
                    liveVideoView1.getTopLayout().setVisibility(View.VISIBLE);
                    liveVideoView1.getBottomLayout().setVisibility(View.VISIBLE);
                    liveVideoView1.getRoleType().setText("红娘");
                    liveVideoView1.getRoleType().setBackgroundResource(R.drawable.shape_live_hongniang);
                    liveVideoView1.getOptTvView().setVisibility(View.VISIBLE);
                    liveVideoView1.getOptTvView().setText("评价");
                    liveVideoView1.getInviteLayout().setVisibility(View.GONE);
                    liveVideoView1.getGiftImg().setVisibility(View.VISIBLE);
                    liveVideoView1.getMoreGiftImg().setVisibility(View.VISIBLE);
                    liveVideoView1.getTv_userinfo().setVisibility(View.VISIBLE);
                    liveVideoView1.getTv_userinfo().setText(data.getAge() + "|" + data.getHeight() + "|" + data.getProvince());
                    liveVideoView1.getAdd_host_single().setVisibility(View.VISIBLE);
                    Glide.with(this).load(data.getAvatar()).into(liveVideoView1.getAvatarImg());
                    liveVideoView1.getUsernameTv().setText(data.getName());
                } else if ((data.getId() + "").equals(liveVideoView2.getTag())) {
                    liveVideoView2.getTopLayout().setVisibility(View.VISIBLE);
                    liveVideoView2.getBottomLayout().setVisibility(View.VISIBLE);
                    seize_seat_view1.setVisibility(View.GONE);
                    seize_seat_view2.setVisibility(View.GONE);
                    liveVideoView2.setVisibility(View.VISIBLE);
                    liveVideoView2.getRoleType().setText("情感导师");
                    liveVideoView2.getInviteLayout().setVisibility(View.GONE);
                    liveVideoView2.getRoleType().setBackgroundResource(R.drawable.shape_live_qinggan);
                    liveVideoView2.getOptTvView().setVisibility(View.GONE);
                    liveVideoView2.getGiftImg().setVisibility(View.VISIBLE);
                    liveVideoView2.getMoreGiftImg().setVisibility(View.VISIBLE);
                    liveVideoView2.getTv_userinfo().setVisibility(View.GONE);
                    Glide.with(this).load(data.getAvatar()).into(liveVideoView2.getAvatarImg());
                    liveVideoView2.getUsernameTv().setText(data.getName());
                } else if ((data.getId() + "").equals(liveVideoView3.getTag())) {
                    liveVideoView3.getTopLayout().setVisibility(View.VISIBLE);
                    liveVideoView3.getBottomLayout().setVisibility(View.VISIBLE);
                    seize_seat_view1.setVisibility(View.GONE);
                    seize_seat_view2.setVisibility(View.GONE);
                    liveVideoView3.setVisibility(View.VISIBLE);
                    liveVideoView3.getInviteLayout().setVisibility(View.GONE);
                    liveVideoView3.getRoleType().setText("被邀请人");
                    liveVideoView3.getRoleType().setBackgroundResource(R.drawable.shape_live_zhuli);
                    liveVideoView3.getOptTvView().setVisibility(View.GONE);
                    liveVideoView3.getGiftImg().setVisibility(View.VISIBLE);
                    liveVideoView3.getMoreGiftImg().setVisibility(View.VISIBLE);
                    liveVideoView3.getTv_userinfo().setVisibility(View.GONE);
                    Glide.with(this).load(data.getAvatar()).into(liveVideoView3.getAvatarImg());
                    liveVideoView3.getUsernameTv().setText(data.getName());
                } else if ((data.getId() + "").equals(liveVideoView4.getTag())) {
                    liveVideoView4.getTopLayout().setVisibility(View.VISIBLE);
                    liveVideoView4.getBottomLayout().setVisibility(View.VISIBLE);
                    liveVideoView4.getRoleType().setText("女嘉宾");
                    // A color of 0 is fully transparent, so the seat's background is cleared once
                    // a guest is seated. setUi paints a solid color back when a guest steps down.
                    liveVideoView4.setBackgroundColor(0);
                    liveVideoView4.getInviteLayout().setVisibility(View.GONE);
                    liveVideoView4.getRoleType().setBackgroundResource(R.drawable.shape_live_nvjiabin);
                    liveVideoView4.getOptTvView().setVisibility(View.GONE);
                    liveVideoView4.getGiftImg().setVisibility(View.VISIBLE);
                    liveVideoView4.getMoreGiftImg().setVisibility(View.VISIBLE);
                    liveVideoView4.getTv_userinfo().setVisibility(View.VISIBLE);
                    Glide.with(this).load(data.getAvatar()).into(liveVideoView4.getAvatarImg());
                    liveVideoView4.getUsernameTv().setText(data.getName());
                    liveVideoView4.getTv_userinfo().setText(data.getAge() + "|" + data.getHeight() + "|" + data.getProvince());
                } else if ((data.getId() + "").equals(liveVideoView5.getTag())) {
                    liveVideoView5.setBackgroundColor(0);
                    liveVideoView5.getTopLayout().setVisibility(View.VISIBLE);
                    liveVideoView5.getBottomLayout().setVisibility(View.VISIBLE);
                    liveVideoView5.getRoleType().setText("男嘉宾");
                    liveVideoView5.getInviteLayout().setVisibility(View.GONE);
                    liveVideoView5.getRoleType().setBackgroundResource(R.drawable.shape_live_nanjiabin);
                    liveVideoView5.getOptTvView().setVisibility(View.GONE);
                    liveVideoView5.getGiftImg().setVisibility(View.VISIBLE);
                    liveVideoView5.getMoreGiftImg().setVisibility(View.VISIBLE);
                    liveVideoView5.getTv_userinfo().setVisibility(View.VISIBLE);
                    Glide.with(this).load(data.getAvatar()).into(liveVideoView5.getAvatarImg());
                    liveVideoView5.getUsernameTv().setText(data.getName());
                    liveVideoView5.getTv_userinfo().setText(data.getAge() + "|" + data.getHeight() + "|" + data.getProvince());
                }
            }
        }
    }

    /**
     * Binds a remote user's video to a seat. Only VIDEO streams are handled: each requests the
     * TINY stream type, gets a new view, is stored in videoData under the seat key for the mix
     * layout, and is attached on the UI thread. For a user with several video streams, the last
     * one ends up both in the container and in videoData.
     */
    private void setVideo(RCRTCRemoteUser rcrtcRemoteUser, LiveVideoView liveVideoView, String role) {
        List<RCRTCInputStream> streams = rcrtcRemoteUser.getStreams();
        WLog.i("123==>" + streams.size());
        for (RCRTCInputStream inputStream : streams) {
            if (inputStream.getMediaType() == RCRTCMediaType.VIDEO) {
                RCRTCVideoInputStream videoInputStream = (RCRTCVideoInputStream) inputStream;
                videoInputStream.setStreamType(RCRTCStreamType.TINY);
                RCRTCVideoView defaultVideoView = new RCRTCVideoView(getApplicationContext());
                videoInputStream.setVideoView(defaultVideoView);
                VideoData videoData1 = new VideoData(hostID, inputStream);
                videoData.put(role, videoData1);
                runOnUiThread(() -> {
                    liveVideoView.getAnchorCententView().removeAllViews();
                    liveVideoView.getAnchorCententView().setVisibility(View.VISIBLE);
                    liveVideoView.getAnchorCententView().addView(defaultVideoView);
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RCRTCEngine.getInstance().unInit();
    }

    /**
     * Stops the viewer's live subscription, then acts on type: "1" to go on mic, "0" to quit, and
     * any other value only unsubscribes. The follow-up runs only on success; a failure is logged
     * and nothing else happens.
     */
    private void unsubscribeLiveStream(String type) {
        RCRTCEngine.getInstance().unsubscribeLiveStream(liveUrl, new IRCRTCResultCallback() {
            @Override
            public void onSuccess() {
                if (type.equals("1")) {
                    // Registers the current user on seat 5 as MALEGUST or seat 4 otherwise, which
                    // also sets that seat's tag to the user's own id.
                    userInviteInLiveToPush(mRoleType.get() == RoleType.MALEGUST ? 1 : 2, Integer.parseInt(UserUtils.getUserId() + ""));
                    runOnUiThread(() -> {
                        ChatroomMicChange chatroomMicChange = new ChatroomMicChange();
                        chatroomMicChange.setId("1");
                        // The mic-change message carries the current user's id, name and avatar as sender
                        // info. Concatenating with "" turns the id into a String.
                        Message message = Message.obtain(roomId, Conversation.ConversationType.CHATROOM, chatroomMicChange);
                        message.getContent().setUserInfo(new UserInfo("" + UserUtils.getUserId(), UserUtils.getUserName(), Uri.parse(UserUtils.getUserAvatar())));
                        ChatroomKit.sendMessage(message);

                        // The message is queued first. Then services is reset to 0, the layouts are
                        // swapped, and initMatchmaker reloads for the same roomId.
                        services = 0;
                        layoutShangmai.setVisibility(View.GONE);
                        btnInviteHelp.setVisibility(View.VISIBLE);

                        initMatchmaker(roomId);
                    });
                } else if (type.equals("0")) {
                    // The quit line is sent by the callers (closeInterface, the kick), once.
                    ChatroomKit.quitChatRoom(new RongIMClient.OperationCallback() {
                        @Override
                        public void onSuccess() {
                            ChatroomKit.removeEventHandler(handler);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            ChatroomKit.removeEventHandler(handler);
                        }
                    });
                    finish();
                }
            }

            @Override
            public void onFailed(RTCErrorCode rtcErrorCode) {
                WLog.i("取消观看失败" + rtcErrorCode.toString());
            }
        });
    }

    //弹出提示框，退出直播前
    private void releaseResources(String msg) {
        // Shared by the back key and the back button. Only the confirm button leaves.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage(msg);
        builder.setPositiveButton("确定", (dialogInterface, i) -> closeInterface());
        builder.setNeutralButton("取消", null);
        builder.show();
    }

    /**
     * Single exit path. Viewers unsubscribe with "0" and publishers leave the RTC room with "1".
     * The listener is then detached and the field nulled so no further seat events arrive. The
     * exit record, the quit message and the chat-room quit follow, and finish() runs without
     * waiting for any of their callbacks.
     */
    final void closeInterface() {
        if (mRoleType.get() == RoleType.VIEWER) {
            unsubscribeLiveStream("0");
        } else {
            leaveRoom("1");
        }
        if (rcrtcRooms != null) {
            rcrtcRooms.unregisterRoomListener();
            roomEventsListener = null;
        }
        RCRTCEngine.getInstance().unregisterStatusReportListener();
        //结束播放，清空直播流地址
        try {
            // liveUrl is cleared before the record, so the record carries no live_url. The
            // unsubscribe above has already been called with the old value.
            liveUrl = "";
            recordDatingData("0", "1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The quit message is sent before quitChatRoom so it still reaches the room. Receivers use
        // it to clear a seat or, when the quitter is the host, to close the room.
        ChatroomUserQuit quit = new ChatroomUserQuit();
        Message message1 = Message.obtain(roomId, Conversation.ConversationType.CHATROOM, quit);
        message1.getContent().setUserInfo(new UserInfo("" + UserUtils.getUserId(), UserUtils.getUserName(), Uri.parse(UserUtils.getUserAvatar())));
        ChatroomKit.sendMessage(message1);
        ChatroomKit.quitChatRoom(new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                ChatroomKit.removeEventHandler(handler);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ChatroomKit.removeEventHandler(handler);
            }
        });
        finish();
    }

    /**
     * Leaves the RTC room, then acts on type. "1", used on closing, registers the user on seat 5
     * as MALEGUST or seat 4 otherwise; "2", used when the user becomes a viewer, rebuilds the
     * screen. Other values and failures only log.
     */
    private void leaveRoom(String type) {
        RCRTCEngine.getInstance().leaveRoom(new IRCRTCResultCallback() {
            @Override
            public void onSuccess() {
                closeLoadPop();
                WLog.i("离开直播间成功");
                if (type.equals("1")) {
                    if (mRoleType.get() == RoleType.MALEGUST) {
                        userInviteInLiveToPush(1, Integer.parseInt(UserUtils.getUserId() + ""));
                    } else {
                        userInviteInLiveToPush(2, Integer.parseInt(UserUtils.getUserId() + ""));
                    }
                } else if (type.equals("2")) {
                    // Success with type "2" resets the UI and broadcasts a type 6 command naming
                    // the user tagged on liveVideoView5. initialize() is only posted, so the message
                    // below can be built and sent before it runs.
                    runOnUiThread(() -> initialize());
                    ChatroomLiveCmds chatroomLiveCmds = new ChatroomLiveCmds();
                    chatroomLiveCmds.setUserId(liveVideoView5.getTag().toString());
                    chatroomLiveCmds.setType(6);
                    Message message = Message.obtain(roomId, Conversation.ConversationType.CHATROOM, chatroomLiveCmds);
                    message.getContent().setUserInfo(new UserInfo("" + UserUtils.getUserId(), UserUtils.getUserName(), Uri.parse(UserUtils.getUserAvatar())));
                    ChatroomKit.sendMessage(message);
                }
            }

            @Override
            public void onFailed(RTCErrorCode rtcErrorCode) {
                WLog.i("离开直播间失败" + rtcErrorCode.toString());
            }
        });
    }

    //  发布默认直播流
    public void publishDefaultLiveStreams(RCRTCRoom rcrtcRoom) {
        rcrtcRoom.getLocalUser().publishDefaultLiveStreams(new IRCRTCResultDataCallback<RCRTCLiveInfo>() {
            @Override
            public void onSuccess(RCRTCLiveInfo rcrtcLiveInfo) {
                liveUrl = rcrtcLiveInfo.getLiveUrl();
                liveInfos = rcrtcLiveInfo;
                //邀请人处理
                if (null != hostRoleType.get() && hostRoleType.get() == RoleType.HOST && null != mRoleType.get() && inviteType != 0 && inviteUserId != 0) {
                    userInviteInLiveToPush(inviteType, inviteUserId);
                }
                // Creators store their own stream under their seat's key, "1" for HOST and "2"
                // otherwise, and push a first layout. Invited users build no layout; the host
                // rebuilds it when their role lookup succeeds.
                if (null != hostRoleType.get()) {
                    if (hostRoleType.get() == RoleType.HOST) {
                        VideoData videoData1 = new VideoData(hostID, rcrtcRoom.getLocalUser().getDefaultVideoStream());
                        videoData.put("1", videoData1);
                        setVideoConfluence();
                    } else {
                        VideoData videoData1 = new VideoData(hostID, rcrtcRoom.getLocalUser().getDefaultVideoStream());
                        videoData.put("2", videoData1);
                        setVideoConfluence();
                    }
                }
                // Mode "2" reports the start of publishing. Its reply may trigger a re-read of all
                // roles, see recordDatingDataSuccess.
                recordDatingData("0", "2");
            }

            @Override
            public void onFailed(RTCErrorCode rtcErrorCode) {
                WLog.i("发布资源失败" + rtcErrorCode.toString());
            }
        });
    }

    /**
     * Creates the mix configuration with a custom layout, a fixed background colour, the local
     * stream's frame rate and crop rendering. The canvas is as wide as the screen, and its height
     * depends on whether seats 2 and 3 are in use. With screenWidth 1080 and both empty it is 360
     * + 540 = 900 high, otherwise 1080.
     */
    private void setCanvas(boolean dataBase2From, boolean dataBase3From, int screenWidth) {
        config = new RCRTCMixConfig();
        RCRTCMixConfig.MediaConfig mediaConfig = new RCRTCMixConfig.MediaConfig();
        config.setMediaConfig(mediaConfig);
        config.setLayoutMode(RCRTCMixConfig.MixLayoutMode.CUSTOM);
        RCRTCMixConfig.MediaConfig.VideoConfig videoConfig = new RCRTCMixConfig.MediaConfig.VideoConfig();
        mediaConfig.setVideoConfig(videoConfig);
        RCRTCMixConfig.MediaConfig.VideoConfig.VideoLayout videoLayout = new RCRTCMixConfig.MediaConfig.VideoConfig.VideoLayout();
        videoConfig.setVideoLayout(videoLayout);
        videoConfig.setBackgroundColor(0x8E0533);
        // The mix uses the fps of the local video config, which initMatchmaker sets to 15.
        int fps = RCRTCEngine.getInstance().getDefaultVideoStream().getVideoConfig().getVideoFps().getFps();
        if (!dataBase2From && !dataBase3From) {
            videoLayout.setWidth(screenWidth);
            videoLayout.setHeight(screenWidth / 3 + screenWidth / 2);
        } else {
            videoLayout.setWidth(screenWidth);
            videoLayout.setHeight(screenWidth);
        }
        videoLayout.setFps(fps);
        RCRTCMixConfig.MediaConfig.VideoConfig.VideoExtend videoExtend = new RCRTCMixConfig.MediaConfig.VideoConfig.VideoExtend(RCRTCMixConfig.VideoRenderMode.CROP);
        videoConfig.setExtend(videoExtend);
    }

    //根据各麦位的视频流设置合流布局
    final void setVideoConfluence() {
        // Lays out the mixed picture from the five seat entries. Every branch appends seat 1's
        // tile first, so it is index 0 of the layout; initAudience uses that first tile as its
        // reference point.
        VideoData videoData1 = (VideoData) videoData.get("1");
        VideoData videoData2 = (VideoData) videoData.get("2");
        VideoData videoData3 = (VideoData) videoData.get("3");
        VideoData videoData4 = (VideoData) videoData.get("4");
        VideoData videoData5 = (VideoData) videoData.get("5");
        //合屏排版
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // The default display's width is in pixels. Every tile size below is an integer division
        // of it.
        int screenWidth = wm.getDefaultDisplay().getWidth();
        // config is built only on the first call, so the canvas height chosen then stays when
        // seats 2 or 3 fill later. Each call replaces only the tile list.
        if (null == config) {
            setCanvas(videoData2 == null, videoData3 == null, screenWidth);
        }
        ArrayList<RCRTCMixConfig.CustomLayoutList.CustomLayout> customLayouts = new ArrayList<>();
        config.setCustomLayouts(customLayouts);
        //不足3个点位
        if (videoData2 == null && videoData3 == null) {
            //2、3号麦位都为空：红娘居中，男女嘉宾在下方
            RCRTCMixConfig.CustomLayoutList.CustomLayout customLayout = new RCRTCMixConfig.CustomLayoutList.CustomLayout();
            customLayouts.add(customLayout);
            // Two-row layout. With screenWidth 1080, seat 1 is centred at (270, 0) as a 540
            // square, seat 4 sits at (0, 540) and seat 5 at (540, 540), each a 540 square.
            if (null != videoData1) {
                customLayout.setVideoStream(videoData1.getRcrtcRemoteUser());
                customLayout.setX(screenWidth / 4);
                customLayout.setY(0);
                customLayout.setWidth(screenWidth / 2);
                customLayout.setHeight(screenWidth / 2);
            }
            if (null != videoData4) {
                RCRTCMixConfig.CustomLayoutList.CustomLayout customLayout4 = new RCRTCMixConfig.CustomLayoutList.CustomLayout();
                customLayouts.add(customLayout4);
                customLayout4.setVideoStream(videoData4.getRcrtcRemoteUser());
                customLayout4.setX(0);
                customLayout4.setY(screenWidth / 2);
                customLayout4.setWidth(screenWidth / 2);
                customLayout4.setHeight(screenWidth / 2);
            }
            if (null != videoData5) {
                RCRTCMixConfig.CustomLayoutList.CustomLayout customLayout5 = new RCRTCMixConfig.CustomLayoutList.CustomLayout();
                customLayouts.add(customLayout5);
                customLayout5.setVideoStream(videoData5.getRcrtcRemoteUser());
                customLayout5.setX(screenWidth / 2);
                customLayout5.setY(screenWidth / 2);
                customLayout5.setWidth(screenWidth / 2);
                customLayout5.setHeight(screenWidth / 2);
            }
        } else if (videoData2 == null) {
            RCRTCMixConfig.CustomLayoutList.CustomLayout customLayout = new RCRTCMixConfig.CustomLayoutList.CustomLayout();
            customLayouts.add(customLayout);
            if (null != videoData1) {
                customLayout.setVideoStream(videoData1.getRcrtcRemoteUser());
                customLayout.setX(0);
                customLayout.setY(0);
                customLayout.setWidth(screenWidth / 2);
                customLayout.setHeight(screenWidth / 2);
            }

            RCRTCMixConfig.CustomLayoutList.CustomLayout customLayout0 = new RCRTCMixConfig.CustomLayoutList.CustomLayout();
            customLayouts.add(customLayout0);
            customLayout0.setVideoStream(videoData3.getRcrtcRemoteUser());
            customLayout0.setX(screenWidth / 2);
            customLayout0.setY(0);
            customLayout0.setWidth(screenWidth / 2);
            customLayout0.setHeight(screenWidth / 2);

            if (null != videoData4) {
                RCRTCMixConfig.CustomLayoutList.CustomLayout customLayout1 = new RCRTCMixConfig.CustomLayoutList.CustomLayout();
                customLayouts.add(customLayout1);
                customLayout1.setVideoStream(videoData4.getRcrtcRemoteUser());
                customLayout1.setX(0);
                customLayout1.setY(screenWidth / 2);
                customLayout1.setWidth(screenWidth / 2);
                customLayout1.setHeight(screenWidth / 2);
            }
            if (null != videoData5) {
                RCRTCMixConfig.CustomLayoutList.CustomLayout customLayout5 = new RCRTCMixConfig.CustomLayoutList.CustomLayout();
                customLayouts.add(customLayout5);
                customLayout5.setVideoStream(videoData5.getRcrtcRemoteUser());
                customLayout5.setX(screenWidth / 2);
                customLayout5.setY(screenWidth / 2);
                customLayout5.setWidth(screenWidth / 2);
                customLayout5.setHeight(screenWidth / 2);
            }
        } else if (videoData3 == null) {
            // Same grid as the previous branch, with seat 2 in the top-right tile.
            RCRTCMixConfig.CustomLayoutList.CustomLayout customLayout = new RCRTCMixConfig.CustomLayoutList.CustomLayout();
            customLayouts.add(customLayout);
            if (null != videoData1) {
                customLayout.setVideoStream(videoData1.getRcrtcRemoteUser());
                customLayout.setX(0);
                customLayout.setY(0);
                customLayout.setWidth(screenWidth / 2);
                customLayout.setHeight(screenWidth / 2);
            }

            RCRTCMixConfig.CustomLayoutList.CustomLayout customLayout0 = new RCRTCMixConfig.CustomLayoutList.CustomLayout();
            customLayouts.add(customLayout0);
            customLayout0.setVideoStream(videoData2.getRcrtcRemoteUser());
            customLayout0.setX(screenWidth / 2);
            customLayout0.setY(0);
            customLayout0.setWidth(screenWidth / 2);
            customLayout0.setHeight(screenWidth / 2);

            if (null != videoData4) {
                RCRTCMixConfig.CustomLayoutList.CustomLayout customLayout1 = new RCRTCMixConfig.CustomLayoutList.CustomLayout();
                customLayouts.add(customLayout1);
                customLayout1.setVideoStream(videoData4.getRcrtcRemoteUser());
                customLayout1.setX(0);
                customLayout1.setY(screenWidth / 2);
                customLayout1.setWidth(screenWidth / 2);
                customLayout1.setHeight(screenWidth / 2);
            }
            if (null != videoData5) {
                RCRTCMixConfig.CustomLayoutList.CustomLayout customLayout5 = new RCRTCMixConfig.CustomLayoutList.CustomLayout();
                customLayouts.add(customLayout5);
                customLayout5.setVideoStream(videoData5.getRcrtcRemoteUser());
                customLayout5.setX(screenWidth / 2);
                customLayout5.setY(screenWidth / 2);
                customLayout5.setWidth(screenWidth / 2);
                customLayout5.setHeight(screenWidth / 2);
            }
        } else {
            //直播3个点位以上的情况
            //红娘
            RCRTCMixConfig.CustomLayoutList.CustomLayout customLayout = new RCRTCMixConfig.CustomLayoutList.CustomLayout();
            customLayouts.add(customLayout);
            // Three across the top. With screenWidth 1080, seats 1, 2 and 3 are 360 squares at x
            // 0, 360 and 720 (screenWidth / 3 * 2 divides first, 360 * 2). The guests sit below at
            // y 360 as 540 squares at x 0 and 540, so their bottom edge is 900, within the
            // 1080-high canvas.
            if (null != videoData1) {
                customLayout.setVideoStream(videoData1.getRcrtcRemoteUser());
                customLayout.setX(0);
                customLayout.setY(0);
                customLayout.setWidth(screenWidth / 3);
                customLayout.setHeight(screenWidth / 3);
            }

            RCRTCMixConfig.CustomLayoutList.CustomLayout customLayout0 = new RCRTCMixConfig.CustomLayoutList.CustomLayout();
            customLayouts.add(customLayout0);
            customLayout0.setVideoStream(videoData2.getRcrtcRemoteUser());
            customLayout0.setX(screenWidth / 3);
            customLayout0.setY(0);
            customLayout0.setWidth(screenWidth / 3);
            customLayout0.setHeight(screenWidth / 3);

            RCRTCMixConfig.CustomLayoutList.CustomLayout customLayout1 = new RCRTCMixConfig.CustomLayoutList.CustomLayout();
            customLayouts.add(customLayout1);
            customLayout1.setVideoStream(videoData3.getRcrtcRemoteUser());
            customLayout1.setX(screenWidth / 3 * 2);
            customLayout1.setY(0);
            customLayout1.setWidth(screenWidth / 3);
            customLayout1.setHeight(screenWidth / 3);
            if (null != videoData4) {
                RCRTCMixConfig.CustomLayoutList.CustomLayout customLayout2 = new RCRTCMixConfig.CustomLayoutList.CustomLayout();
                customLayouts.add(customLayout2);
                customLayout2.setVideoStream(videoData4.getRcrtcRemoteUser());
                customLayout2.setX(0);
                customLayout2.setY(screenWidth / 3);
                customLayout2.setWidth(screenWidth / 2);
                customLayout2.setHeight(screenWidth / 2);
            }
            if (null != videoData5) {
                RCRTCMixConfig.CustomLayoutList.CustomLayout customLayout2 = new RCRTCMixConfig.CustomLayoutList.CustomLayout();
                customLayouts.add(customLayout2);
                customLayout2.setVideoStream(videoData5.getRcrtcRemoteUser());
                customLayout2.setX(screenWidth / 2);
                customLayout2.setY(screenWidth / 3);
                customLayout2.setWidth(screenWidth / 2);
                customLayout2.setHeight(screenWidth / 2);
            }
        }
        // Pushes the layout through the live info from publishing. The result is only logged.
        liveInfos.setMixConfig(config, new IRCRTCResultCallback() {
            @Override
            public void onSuccess() {
                WLog.i("合流布局成功");
            }

            @Override
            public void onFailed(RTCErrorCode rtcErrorCode) {
                WLog.i("合流布局失败" + rtcErrorCode.toString());
            }
        });
    }

    @Override
    protected void initInject() {
        DaggerActivityComponent.builder().appComponent(getAppComponent()).activityModule(new ActivityModule(this)).build().inject(this);
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.bgColor_8e0533;
    }

    @Override
    protected boolean isShowStatusBar() {
        return true;
    }

}
