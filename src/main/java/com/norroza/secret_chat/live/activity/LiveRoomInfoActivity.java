/*
 * Runs a live video room whose path depends on the role from the launch intent: a viewer
 * subscribes to the mixed stream by URL and then joins the chat room with the same id, while a
 * host makes a new room id, checks permissions, joins an RTC live room, starts the camera,
 * publishes and sets a mixed layout. A room event listener keeps remote video views and the mix
 * layout current as users publish, unpublish or leave. Chat messages reach a Handler that feeds
 * the chat list, and presenter callbacks fill data for sheet dialogs that drive invites, profile
 * edits and password-checked gift sending.
 */
package com.norroza.secret_chat.live.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.util.LogUtils;
import cn.rongcloud.rtc.api.RCRTCConfig;
import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.api.RCRTCLocalUser;
import cn.rongcloud.rtc.api.RCRTCMixConfig;
import cn.rongcloud.rtc.api.RCRTCRemoteUser;
import cn.rongcloud.rtc.api.RCRTCRoom;
import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCRoomEventsListener;
import cn.rongcloud.rtc.api.callback.IRCRTCStatusReportListener;
import cn.rongcloud.rtc.api.callback.RCRTCLiveCallback;
import cn.rongcloud.rtc.api.report.StatusBean;
import cn.rongcloud.rtc.api.report.StatusReport;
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
import com.norroza.secret_chat.home.values.PushValues;
import com.norroza.secret_chat.live.ChatroomKit;
import com.norroza.secret_chat.live.adapter.ChatListAdapter;
import com.norroza.secret_chat.live.adapter.UserOpenLiveTopAdapter;
import com.norroza.secret_chat.live.contract.LiveRoomInfoContract;
import com.norroza.secret_chat.live.message.ChatroomBarrage;
import com.norroza.secret_chat.live.message.ChatroomFollow;
import com.norroza.secret_chat.live.message.ChatroomGift;
import com.norroza.secret_chat.live.message.ChatroomLike;
import com.norroza.secret_chat.live.message.ChatroomSyncUserInfo;
import com.norroza.secret_chat.live.message.ChatroomUserBan;
import com.norroza.secret_chat.live.message.ChatroomUserBlock;
import com.norroza.secret_chat.live.message.ChatroomUserQuit;
import com.norroza.secret_chat.live.message.ChatroomUserUnBan;
import com.norroza.secret_chat.live.message.ChatroomWelcome;
import com.norroza.secret_chat.live.presenter.LiveRoomInfoPresenter;
import com.norroza.secret_chat.live.utils.DialogUtils;
import com.norroza.secret_chat.live.utils.HeadsetReceiver;
import com.norroza.secret_chat.live.utils.MixConfigHelper;
import com.norroza.secret_chat.live.values.ChatroomInfo;
import com.norroza.secret_chat.live.values.GiftValues;
import com.norroza.secret_chat.live.values.LiveRoomMemberValues;
import com.norroza.secret_chat.live.values.MatchMakerServiceValues;
import com.norroza.secret_chat.live.values.OnlineUserInfo;
import com.norroza.secret_chat.live.values.RoleType;
import com.norroza.secret_chat.live.widget.LayoutConfigDialog;
import com.norroza.secret_chat.live.widget.OnlineUserPanel;
import com.norroza.secret_chat.live.widget.VideoViewMagr;
import com.norroza.secret_chat.mine.activity.UserPersonalHomePageActivity;
import com.norroza.secret_chat.mine.personal.activity.PersonalEditDetailsActivity;
import com.norroza.secret_chat.mine.personal.values.UserDetailsFlushBean;
import com.norroza.secret_chat.mine.setting.activity.UserChangePayPswActivity;
import com.norroza.secret_chat.utils.CommonUtils;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.UserUtils;
import com.norroza.secret_chat.utils.Util;
import com.norroza.secret_chat.widget.CommonDialog;
import com.norroza.secret_chat.widget.PayPswDialog;
import com.norroza.secret_chat.widget.SpaceItemDecorationMultSpaceL;
import com.norroza.secret_chat.widget.UISheetDialog2;

import io.rong.common.fwlog.FwLog;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;

/**
 * @className: LiveRoomInfoActivity
 * @description: 直播间信息
 */
public class LiveRoomInfoActivity extends BaseMvpActivity<LiveRoomInfoPresenter> implements LiveRoomInfoContract.View,
        PayPswDialog.PayPswDialogDelegate, CommonDialog.CommonDialogDelegate,
        Handler.Callback{

    private final static String TAG = "LiveRoomInfoActivity";
    /**
     * Separator placed between the received frame width and height when the status listener
     * formats a resolution, so 640 and 360 become "640 * 360".
     */
    private static final String ASTERISK = " * ";
    /**
     * Holds the role from the "roletype" extra; onCreate sets it and initData replaces it with a
     * fresh reference to the same extra. isViewer treats a null reference as a viewer, and the
     * role decides which buttons show, whether the screen subscribes or publishes, and which mold
     * an invite carries.
     */
    private AtomicReference<RoleType> mRoleType; //身份类型
    private VideoViewMagr mVideoMagr;
    /**
     * Room description: for a viewer it is built with liveUrl as the MCU address to subscribe to;
     * for a host it starts without one and receives the live URL only after the default streams
     * are published.
     */
    protected ChatroomInfo mInfo;
    private RCRTCLiveInfo mLiveInfo;
    private PushValues pushValues;
    /**
     * Comes from the push extra for viewers; a host overwrites it with its user id, an underscore
     * and the current time in milliseconds, so user 42 at time 1000 gets "42_1000". The same id
     * names the RTC room and the chat room and is sent with invite requests.
     */
    private String roomId;
    private String liveUrl;
    private int mold;
    /**
     * Shared request map; each request method assigns a new HashMap before filling it, so keys
     * from an earlier call such as team_id are not carried into the next request and a map already
     * handed to the presenter is not changed later.
     */
    private Map<String, Object> params = new HashMap<>();
    private HeadsetReceiver mReceiver;
    /**
     * Also selects the dialog title in getDialogTitle and, for roles other than the two guest
     * roles, becomes the mold sent by userInviteInLiveToPush.
     */
    private int inviteType;//1:邀请男嘉宾 2：女嘉宾 3：导师 4 助力
    private CommonDialog commonDialog;
    private PayPswDialog payPswDialog;
    private GiftValues giftValues;

    @BindView(R.id.chat_listview)
    ListView chatListView;
    @BindView(R.id.ed_comment)
    EditText edComment;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.frame_red_woman)
    FrameLayout frameyoutRedWoman;
    @BindView(R.id.layout_share)
    LinearLayout layoutShare;
    @BindView(R.id.btn_invite_help)
    TextView btnInviteHelp;//邀请助力
    @BindView(R.id.btn_invite_tour)
    TextView btnInviteTour;//邀请导师
    @BindView(R.id.layout_shangmai)
    LinearLayout layoutShangmai;//商脉
    @BindView(R.id.btn_live_room_manage)
    TextView btnLiveRoomManage;//直播间管理
    @BindView(R.id.layout_top_members)
    LinearLayout layoutTopMembers;//顶部单身团成员容器
    @BindView(R.id.rv_team_member)
    RecyclerView rvTeamMember;//单身团成员
    @BindView(R.id.tv_single_team_sum)
    TextView tvSingleTeamSum;//单身团成员总数
    @BindView(R.id.tv_rose_num)
    TextView tvRoseNum;
    @BindView(R.id.online_user_panel)
    OnlineUserPanel onlineUserPanel;
    /**
     * Each sheet dialog field is assigned when its dialog is shown and set back to null when it
     * reports UI_DIALOG_CLOSE, so the presenter callbacks treat null as "not open" and skip
     * pushing data into it.
     */
    private UISheetDialog2 joinSingleTeamDialog;//加入单身团弹窗
    private UISheetDialog2 liveRoomManageDialog;//直播间管理弹窗
    private UISheetDialog2 liveRoomMemberManageDialog;
    private UISheetDialog2 memberDialog;
    private UISheetDialog2 showGiveGiftDialog;//嘉宾送礼
    private UISheetDialog2 showInviteHelpDialog;
    private UISheetDialog2 showGiveGiftTipsDialog;//送礼提示弹窗
    private UISheetDialog2 showAnonymousEvaluationDialog;//导师匿名评价
    private UISheetDialog2 showRedWomanServiceInfoDialog;//用户服务信息
    private MatchMakerServiceValues redWomanServiceValues;//服务信息
    private int giftMold;//类型
    /**
     * Decides in checkUserPayPswSuccess whether the fixed quick gift or the gift chosen in the
     * gift dialog is sent, and whether the password dialog shows "1" or that gift's rose price.
     */
    private boolean isGiveGiftQuick;//是否快捷送花
    private UserOpenLiveTopAdapter userOpenLiveTopAdapter;
    /**
     * Shared by two writers: getUserSingleTeamDetailsSuccess replaces it to build the team label,
     * and the status report listener clears it with setLength before writing a resolution, so
     * neither keeps the other's text.
     */
    private StringBuffer stringBuffer = new StringBuffer();
    private StatusBean statusBean;
    private ChatListAdapter chatListAdapter;
    private RCRTCRoom mRtcRoom;
    private RCRTCAVStreamType mAVStreamType = null;
    /**
     * Created only for a host in onPublishLiveSuccess; it stays null for viewers and before
     * publishing, which is why the room event handlers check it before asking for a mix layout
     * update.
     */
    private MixConfigHelper mConfigHelper;
    /**
     * Last rose count entered in the room management dialog; it is written to UserUtils only after
     * the server accepts the update.
     */
    private int roseNum;
    private PowerManager powerManager;
    /**
     * Created once by createPowerManager with reference counting off, so a single release clears
     * it however many times it was acquired.
     */
    private PowerManager.WakeLock wakeLock;
    private LinearLayout.LayoutParams redWomanLayoutParams;
    private long currentTime;
    private int success;
    /**
     * Room tallies changed only by handleMessage: a follow message adds one fan and a like message
     * adds its count.
     */
    private int fansNum = 0;
    private int likeNum = 0;
    private int giftNum = 0;

    /**
     * Callbacks from the RTC engine can arrive on other threads after the activity starts
     * finishing; the finishing check is made once before posting and again when the task runs on
     * the UI thread, because the activity may finish while the task waits in the queue.
     */
    protected void postUIThread(final Runnable task) {
        if (isFinish()) {
            return;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (LiveRoomInfoActivity.this.isFinish()) {
                    return;
                }
                task.run();
            }
        });
    }

    /**
     * Reads the push data and role from the intent, prepares the team strip, shows role-specific
     * buttons, starts loading the team list, hooks the chat handler and then enters the room
     * through onInitRTC. The chat adapter must exist before the handler is added, since
     * handleMessage calls notifyDataSetChanged on it for every message.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            pushValues = (PushValues) intent.getSerializableExtra("pushValues");
            mRoleType = new AtomicReference<>((RoleType) getIntent().getSerializableExtra("roletype"));
        }
        // roomId and liveUrl are taken only when non-empty; otherwise they stay null and a viewer
        // later fails the MCU URL check in subscribeLiveAVStream.
        if (pushValues != null) {
            if (!TextUtils.isEmpty(pushValues.getRoom())) {
                roomId = pushValues.getRoom();
            }
            if (!TextUtils.isEmpty(pushValues.getLive_url())) {
                liveUrl = pushValues.getLive_url();
            }
            mold = pushValues.getMold();
        }
        //单身团成员
        rvTeamMember.setHasFixedSize(true);
        rvTeamMember.setNestedScrollingEnabled(false);
        // The adapter is given singleTeamMembersDataList itself, so
        // getUserSingleTeamDetailsSuccess refreshes the strip by editing that list and calling
        // notifyDataSetChanged; field initializers run during construction, so the list already
        // exists here although it is declared further down.
        userOpenLiveTopAdapter = new UserOpenLiveTopAdapter(mContext, singleTeamMembersDataList);
        // Passes a spacing of -5 dp, converted to pixels, to the item decoration.
        rvTeamMember.addItemDecoration(new SpaceItemDecorationMultSpaceL(Util.dip2px(mContext, -5)));
        rvTeamMember.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvTeamMember.setAdapter(userOpenLiveTopAdapter);

        // A host gets room management and tutor invites, male and female guests get help invites,
        // and every other role gets neither; the management button is made INVISIBLE rather than
        // GONE, so it keeps its space in the layout.
        if (mRoleType.get() == RoleType.HOST) {
            btnLiveRoomManage.setVisibility(View.VISIBLE);
            btnInviteTour.setVisibility(View.VISIBLE);
            btnInviteHelp.setVisibility(View.GONE);
        } else if (mRoleType.get() == RoleType.MALEGUST || mRoleType.get() == RoleType.FEMALEGUST) {
            btnLiveRoomManage.setVisibility(View.INVISIBLE);
            btnInviteTour.setVisibility(View.GONE);
            btnInviteHelp.setVisibility(View.VISIBLE);
        } else if (mRoleType.get() == RoleType.MOTIONTEACHER || mRoleType.get() == RoleType.HELPER) {
            btnLiveRoomManage.setVisibility(View.INVISIBLE);
            btnInviteTour.setVisibility(View.GONE);
            btnInviteHelp.setVisibility(View.GONE);
        } else {
            btnLiveRoomManage.setVisibility(View.INVISIBLE);
            btnInviteTour.setVisibility(View.GONE);
            btnInviteHelp.setVisibility(View.GONE);
        }
        getUserSingleTeamList();

        chatListAdapter = new ChatListAdapter(this);
        chatListView.setAdapter(chatListAdapter);
        // Registration here is paired with removal in onDestroy, so chat room events stop reaching
        // this activity once it is destroyed.
        ChatroomKit.addEventHandler(handler);
        // The loading view is closed by subscribe success or failure for a viewer, or by a
        // successful room join for a host.
        showLoading();
        onInitRTC();

        createPowerManager();

    }

    protected int getLayoutId() {
        return R.layout.activity_live_room_info;
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy so the handler cannot receive chat messages after
        // teardown begins.
        ChatroomKit.removeEventHandler(handler);
        super.onDestroy();
    }


    private boolean isViewer() {
        return mRoleType == null || mRoleType.get() == RoleType.VIEWER;
    }

    //进入直播间
    protected void onInitRTC() {
        // Order matters: initData refreshes the role, the headset receiver is registered and the
        // video manager is created before the engine starts, because stream callbacks from
        // subscribeLiveAVStream and onJoinRtcRoom place views through mVideoMagr. The engine is
        // initialised with a default config before a viewer subscribes or a host joins; any role
        // other than viewer or host stops with a toast.
        initData();
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        mReceiver = new HeadsetReceiver(audioManager);
        initView();
        mReceiver.setListener(new HeadsetReceiver.HeadsetListener() {
            @Override
            public void onHeadsetStateChange(boolean bluetooth) {

            }
        });
        mReceiver.registerReceiver(this);
        RCRTCConfig.Builder builder = RCRTCConfig.Builder.create();

        RCRTCConfig config = builder.build();
        RCRTCEngine.getInstance().init(mContext, config);

        // A viewer never joins the RTC room: it subscribes to the mixed stream at liveUrl and
        // listens for status reports that carry the received resolution.
        if (isViewer()) {

            LogUtils.debug(TAG, "观众身份加入：开始订阅资源");

            mInfo = new ChatroomInfo(roomId, null, liveUrl, null, 0);
            subscribeLiveAVStream();
            RCRTCEngine.getInstance().registerStatusReportListener(statusReportListener);
        } else if (mRoleType.get() == RoleType.HOST) {
            roomId = UserUtils.getUserId()+"_"+System.currentTimeMillis();
            mInfo = new ChatroomInfo(roomId, UserUtils.getUserName(), null, String.valueOf(UserUtils.getUserId()),0);

            LogUtils.debug(TAG, "直播身份加入：开始join room");

            joinRtcRoom();
        } else {
            LogUtils.debug(TAG, "onInit: 参数异常");
            ToastUtils.toastText("参数异常");
        }
    }

    protected void initData() {
        mRoleType = new AtomicReference<>((RoleType) getIntent().getSerializableExtra("roletype"));
    }

    /**
     * The large video goes into frame_red_woman and remote users' small views into ll_smallviews.
     */
    protected void initView() {
        mVideoMagr = new VideoViewMagr(this);
        mVideoMagr.initView((ViewGroup) findViewById(R.id.frame_red_woman), (LinearLayout) findViewById(R.id.ll_smallviews));
    }


    @SuppressLint("InvalidWakeLockTag")
    private void createPowerManager(){
        if(null ==this.powerManager){
            this.powerManager = (PowerManager)getSystemService(POWER_SERVICE);
            this.wakeLock = powerManager.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_DIM_WAKE_LOCK, "LiveRoomInfoActivity");
            this.wakeLock.setReferenceCounted(false);
        }
    }


    /**
     * Needs mInfo with a non-empty MCU URL, otherwise it only toasts. On success the loading view
     * closes and the chat room is joined on the UI thread; each received video stream gets a new
     * view set as the large view under the publisher id. A repeated-join error is ignored, and
     * other failures show the error, room, user and URL, finishing the screen on confirm.
     */
    private void subscribeLiveAVStream() {
        if (this.mInfo == null || TextUtils.isEmpty(this.mInfo.getMcuUrl())) {
            ToastUtils.toastText("数据异常无法观看直播");
            return;
        }
        // Each operation logs a -T entry when it starts, -R on success and -E with the error code
        // on failure, with the field names pipe-separated in the keys string in the same order as
        // the values.
        write("subscribeLiveAVStream-T", "RoomId|UserId|McuUrl", roomId, UserUtils.getUserId(), this.mInfo.getMcuUrl());

        setAVStreamType(RCRTCAVStreamType.AUDIO_VIDEO);
        RCRTCEngine.getInstance().subscribeLiveStream(this.mInfo.getMcuUrl(), RCRTCAVStreamType.AUDIO_VIDEO , new RCRTCLiveCallback() {
            @Override
            public void onSuccess() {
                LogUtils.debug(TAG, "订阅直播成功！");

                write("subscribeLiveAVStream-R", "RoomId|UserId|McuUrl",
                        roomId, UserUtils.getUserId(), LiveRoomInfoActivity.this.mInfo.getMcuUrl());

                postUIThread(new Runnable() {
                    @Override
                    public void run() {
                        closeLoading();
                        //加入聊天室
                        joinChatRoom();
                    }
                });
            }

            @Override
            public void onFailed(final RTCErrorCode errorCode) {
                write("subscribeLiveAVStream-E", "RoomId|UserId|McuUrl|ErroCode",
                        roomId, UserUtils.getUserId(), LiveRoomInfoActivity.this.mInfo.getMcuUrl(), errorCode.getValue());

                // A repeated-join error or a finishing activity returns before the loading view
                // closes or a dialog is shown.
                if (isFinish() || errorCode == RTCErrorCode.RongRTCCodeJoinRepeatedRoom) {
                    return;
                }
                closeLoading();
                String title;
                // Only the no-matched-room error gets the room-gone title; every other code uses
                // the generic failure title.
                if (errorCode == RTCErrorCode.RongRTCCodeNoMatchedRoom) {
                    title = "直播房间已不存在:";
                } else {
                    title = "观看直播失败:";
                }
                StringBuilder builder = new StringBuilder(title);
                builder.append("\n").append("ErrorCode: ").append(errorCode.getValue())
                .append("\n").append("RoomId: ").append(LiveRoomInfoActivity.this.roomId)
                .append("\n").append("LocalUserId: ").append(UserUtils.getUserId())
                .append("\n").append("MCU: ").append(LiveRoomInfoActivity.this.mInfo.getMcuUrl());
                DialogUtils.showDialog(mContext,builder.toString(), "确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        });
            }

            @Override
            public void onVideoStreamReceived(final RCRTCVideoInputStream rcrtcVideoInputStream) {
                postUIThread(new Runnable() {
                    @Override
                    public void run() {
                        // The view is created on the UI thread and handed to the video manager
                        // before the stream is bound to it.
                        RCRTCVideoView view = new RCRTCVideoView(mContext);

                        mVideoMagr.setLargeView(view,mInfo.getPubUserId(),"live");
                        rcrtcVideoInputStream.setVideoView(view);
                    }
                });
            }

            @Override
            public void onAudioStreamReceived(RCRTCAudioInputStream audioInputStream) {

            }
        });
    }

    /**
     * Thin wrapper over FwLog that prefixes the name with "SL-", so "joinRtcRoom-T" is logged as
     * "SL-joinRtcRoom-T"; the first two arguments are passed through unchanged.
     */
    private static void write(String name, String keys, Object... values) {
        FwLog.write(3, 2, "SL-" + name, keys, values);
    }

    private void setAVStreamType(RCRTCAVStreamType type) {
        mAVStreamType = type;
    }

    /**
     * Joins the chat room whose id equals the RTC room id, passing -1 as the second argument.
     * Success sends the welcome message through onJoinChatRoom; failure only shows a toast with
     * the error code.
     */
    protected void joinChatRoom() {
        ChatroomKit.joinChatRoom(this.roomId, -1, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                LogUtils.debug(TAG, "加入聊天室成功！");
                LiveRoomInfoActivity.this.onJoinChatRoom();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Toast.makeText(LiveRoomInfoActivity.this.mContext,"聊天室加入失败! errorCode = " + errorCode,Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Nothing is sent when no current user is known; the welcome message carries that user's id.
     */
    protected void onJoinChatRoom() {
        if (ChatroomKit.getCurrentUser() == null) return;
        ChatroomWelcome welcomeMessage = new ChatroomWelcome();
        welcomeMessage.setId(ChatroomKit.getCurrentUser().getUserId());
        ChatroomKit.sendMessage(welcomeMessage);
    }

    /**
     * Reached from onInitRTC for a host and again from onRequestPermissionsResult once all
     * permissions are granted. It returns with the loading view still shown when the role is
     * viewer or when permissions are missing, since checkPermissions has just asked for them and
     * the result callback calls this method again.
     */
    private void joinRtcRoom() {
        showLoading();

        //观众
        if (mRoleType.get() == RoleType.VIEWER) {
            return;
        }

        //进行权限检查
        if (!checkPermissions()) {
            return;
        }

        write("joinRtcRoom-T", "RoomId|UserId", roomId, UserUtils.getUserId());

        //设置视频分辨率
        RCRTCVideoStreamConfig config = RCRTCVideoStreamConfig.Builder.create()
                .setVideoResolution(RCRTCParamsType.RCRTCVideoResolution.RESOLUTION_360_640)
                .setVideoFps(RCRTCParamsType.RCRTCVideoFps.Fps_24)
                .build();

        // The 360x640, 24 fps config is set on the default stream before joining so the stream
        // published afterwards uses it.
        RCRTCEngine.getInstance().getDefaultVideoStream().setVideoConfig(config);

        // On success the room is handled on the UI thread and loading closes; on failure the
        // error, room and user are shown and the screen finishes on confirm.
        RCRTCEngine.getInstance().joinRoom(roomId, RCRTCRoomType.LIVE_AUDIO_VIDEO, new IRCRTCResultDataCallback<RCRTCRoom>() {
            @Override
            public void onSuccess(final RCRTCRoom rongRTCRoom) {

                write("joinRtcRoom-R", "RoomId|UserId", roomId, UserUtils.getUserId());

                postUIThread(new Runnable() {
                    @Override
                    public void run() {
                        onJoinRtcRoom(rongRTCRoom);
                        closeLoading();
                    }
                });
            }

            @Override
            public void onFailed(final RTCErrorCode errorCode) {

                write("joinRtcRoom-E", "RoomId|UserId|ErrorCode", roomId, UserUtils.getUserId(), errorCode.getValue());

                postUIThread(new Runnable() {
                    @Override
                    public void run() {
                        StringBuilder builder = new StringBuilder("创建直播间失败: ");
                        builder.append("\nErrorCode: ").append(errorCode.getValue())
                        .append("\nRoomId: ").append(roomId)
                        .append("\nLocalUserId: ").append(UserUtils.getUserId());

                        DialogUtils.showDialog(mContext,builder.toString(), "确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                });
                    }
                });
            }
        });
    }

    /**
     * For a host this stores the room, makes the local camera the large view, registers the room
     * event listener, starts the camera, publishes the default live streams, adds a small view for
     * every remote user already present and subscribes to their streams. The listener is
     * registered before publishing so users who join or publish afterwards are reported.
     */
    private void onJoinRtcRoom(RCRTCRoom rongRTCRoom) {
        //观众退出房间并订阅直播流
        if (mRoleType.get() == RoleType.VIEWER) {
            quitRoom(false);

            subscribeLiveAVStream();
            return;
        }

        mRtcRoom = rongRTCRoom;

        RCRTCVideoView view = new RCRTCVideoView(mContext);

        final RCRTCLocalUser localUser = mRtcRoom.getLocalUser();
        mVideoMagr.setLargeView(view,localUser.getUserId(),"RongCloudRTC");
        rongRTCRoom.registerRoomListener(mRoomEventsListener);
        localUser.getDefaultVideoStream().setVideoView(view);


        RCRTCEngine.getInstance().getDefaultVideoStream().startCamera(null);

        publishResource();

        //显示所有的用户视图
        addAllVideoView();

        //只需要处理远端音视频流, 本地采集类默认发布
        List<RCRTCRemoteUser> remoteUserList = rongRTCRoom.getRemoteUsers();
        for (final RCRTCRemoteUser remoteUser : remoteUserList) {
            List<RCRTCInputStream> remoteAVStreams = remoteUser.getStreams();
            // Remote users without streams are logged and skipped rather than subscribed with an
            // empty list.
            if (remoteAVStreams == null || remoteAVStreams.isEmpty()) {
                FwLog.write(1, 2
                        , "remoteAVStreams_Empty"
                        , "RoomId|LocalUserId|remoteUser"
                        , roomId, UserUtils.getUserId(), remoteUser.getUserId());
                continue;
            }

            // 设置订阅流属性
            for (RCRTCInputStream stream : remoteAVStreams) {
                // Remote video is requested at the normal stream type before subscribing; audio
                // streams pass through unchanged.
                if (stream instanceof RCRTCVideoInputStream) {
                    RCRTCVideoInputStream videoInputStream = (RCRTCVideoInputStream) stream;
                    videoInputStream.setStreamType(RCRTCStreamType.NORMAL);
                }

            }

            write("subscribeAVStream-T", "RoomId|LocalUserId|remoteUser",
                    roomId, UserUtils.getUserId(), remoteUser.getUserId());

            // A subscribe failure for one user shows a dialog that only dismisses, so the room
            // stays open and other users keep their subscriptions.
            localUser.subscribeStreams(remoteAVStreams, new IRCRTCResultCallback() {
                @Override
                public void onSuccess() {
                    write("subscribeAVStream-R", "RoomId|LocalUserId|remoteUser",
                            roomId, UserUtils.getUserId(), remoteUser.getUserId());
                }

                @Override
                public void onFailed(final RTCErrorCode errorCode) {
                    write("subscribeAVStream-E", "RoomId|LocalUserId|remoteUser|erroCode",
                            roomId, UserUtils.getUserId(), remoteUser.getUserId(), errorCode.getValue());

                    postUIThread(new Runnable() {
                        @Override
                        public void run() {
                            StringBuilder builder = new StringBuilder("订阅资源失败");
                            builder.append("\nErrorCode: ").append(errorCode.getValue())
                            .append("\nRoomId: ").append(roomId)
                            .append("\nLocalUserId: ").append(UserUtils.getUserId())
                            .append("\nRemoteUserId: ").append(remoteUser.getUserId());

                            DialogUtils.showDialog(mContext,builder.toString(), "确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                        }
                    });

                }
            });
        }
    }

    /**
     * Depends on mRtcRoom, so it may only run after onJoinRtcRoom has stored the room.
     */
    private void addAllVideoView() {
        List<RCRTCRemoteUser> remoteUsers = mRtcRoom.getRemoteUsers();
        if (remoteUsers == null) {
            return;
        }
        for (RCRTCRemoteUser user : remoteUsers) {
            addNewRemoteView(user);
        }
    }

    /**
     * Sorts the user's streams by media type, keeping every video stream and the last audio stream
     * seen. When there is no video but there is audio, the audio stream takes the video slot so
     * the user still gets one small view; with two video streams and one audio stream, two views
     * are added. Views are keyed by user id and stream tag, and the on-screen user info is
     * refreshed afterwards.
     */
    private void addNewRemoteView(final RCRTCRemoteUser rongRTCRemoteUser) {
        List<RCRTCInputStream> streams = rongRTCRemoteUser.getStreams();
        ArrayList<RCRTCInputStream> videoInputs = new ArrayList<>();
        RCRTCInputStream audioInputStream = null;
        for (RCRTCInputStream stream : streams) {
            if (stream.getMediaType() == RCRTCMediaType.VIDEO) {
                videoInputs.add(stream);
            } else if (stream.getMediaType() == RCRTCMediaType.AUDIO) {
                audioInputStream = stream;
            }
        }

        if (videoInputs.isEmpty() && audioInputStream != null) {
            videoInputs.add(audioInputStream);
        }

        for (RCRTCInputStream videoInput : videoInputs) {

            RCRTCVideoView view = new RCRTCVideoView(this);
            mVideoMagr.addSmallView(view,rongRTCRemoteUser.getUserId(),videoInput.getTag());
            ((RCRTCVideoInputStream)videoInput).setVideoView(view);
        }
        mVideoMagr.updateUserInfos(getAnchorInfos());
    }

    /**
     * Returns null when the online panel has no list, which callers treat as nothing to send.
     * Otherwise it keeps every non-viewer in the panel and appends the current chat user, so a
     * panel holding a guest, a viewer and a tutor yields guest, tutor and current user.
     */
    private ArrayList<UserInfo> getAnchorInfos() {
        List<OnlineUserInfo> onlineUserInfos = onlineUserPanel.getAllUsers();
        if (onlineUserInfos == null) {
            return null;
        }

        ArrayList<UserInfo> userInfos = new ArrayList<>();
        for (OnlineUserInfo onlineUserInfo : onlineUserInfos) {
            if (onlineUserInfo.roleType != RoleType.VIEWER) {//在线人信息里如果是观众的话过滤掉
                userInfos.add(onlineUserInfo);
            }
        }

        userInfos.add(ChatroomKit.getCurrentUser());
        return userInfos;
    }

    // 发布默认音视频流
    private void publishResource() {
        // On success the result is dropped if the activity is finishing; otherwise
        // onPublishLiveSuccess runs on the UI thread. On failure loading closes and the screen
        // finishes after the dialog.
        write("publishDefaultLiveAVStream-T","RoomId|LocalUserId", roomId, UserUtils.getUserId());

        mRtcRoom.getLocalUser().publishDefaultLiveStreams(new IRCRTCResultDataCallback<RCRTCLiveInfo>() {
            @Override
            public void onSuccess(final RCRTCLiveInfo rongRTCLiveRoom) {
                write("publishDefaultLiveAVStream-R","RoomId|LocalUserId", roomId, UserUtils.getUserId());

                if (LiveRoomInfoActivity.this.isFinish()) {
                    return;
                }

                postUIThread(new Runnable() {
                    @Override
                    public void run() {
                        onPublishLiveSuccess(rongRTCLiveRoom);
                    }
                });
            }

            @Override
            public void onFailed(final RTCErrorCode rtcErrorCode) {
                write("publishDefaultLiveAVStream-E","RoomId|LocalUserId|ErrorCode", roomId, UserUtils.getUserId(), rtcErrorCode.getValue());
                postUIThread(new Runnable() {
                    @Override
                    public void run() {
                        closeLoading();

                        StringBuilder builder = new StringBuilder("资源发布失败: ");
                        builder.append("\nErrorCode: ").append(rtcErrorCode.getValue())
                                .append("\nRoomId: ").append(roomId)
                                .append("\nLocalUserId: ").append(UserUtils.getUserId());

                        DialogUtils.showDialog(mContext,builder.toString(), "确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                });
                    }
                });
            }
        });
    }

    //旁路发布成功
    private void onPublishLiveSuccess(RCRTCLiveInfo rongRTCLiveRoom) {
        // The returned live info must belong to the current room id and the role must not be
        // viewer; otherwise only a toast is shown and mLiveInfo stays unset.
        if (!TextUtils.equals(this.roomId,rongRTCLiveRoom.getRoomId()) || isViewer()) {
            ToastUtils.toastText("发布资源失败：数据异常");
            return;
        }

        this.mLiveInfo = rongRTCLiveRoom;

        // 更新 MCU 合成布局
        if (mRoleType.get() == RoleType.HOST) {
            // For the host, the mix helper gets the live info and room, the mix URL is copied into
            // mInfo and the suspension layout is requested; a failed layout change shows a dialog
            // on the UI thread while success does nothing.
            mConfigHelper = new MixConfigHelper(mLiveInfo, mRtcRoom);
            mConfigHelper.setCallback(new IRCRTCResultCallback() {
                @Override
                public void onFailed(RTCErrorCode errorCode) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            DialogUtils.showDialog(mContext,"混流布局设置失败");
                        }
                    });
                }

                @Override
                public void onSuccess() {

                }
            });
            mInfo.setMcuUrl(rongRTCLiveRoom.getLiveUrl());

            mConfigHelper.changeMixConfig(new LayoutConfigDialog.ConfigParams(RCRTCMixConfig.MixLayoutMode.SUSPENSION));


        }

        mRtcRoom.getLocalUser().getDefaultVideoStream().getVideoConfig().getVideoResolution();

    }

    /**
     * Leaves the current RTC room through the engine; a failed leave is only logged with its error
     * code.
     */
    private void quitRoom(final boolean resubscribe) {
        RCRTCEngine.getInstance().leaveRoom(new IRCRTCResultCallback() {
            @Override
            public void onSuccess() {

                if (!LiveRoomInfoActivity.this.isFinish()) {
                    return;
                }

                postUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if (resubscribe) {
                            //重新订阅
                            subscribeLiveAVStream();
                        }

                    }
                });
            }

            @Override
            public void onFailed(RTCErrorCode errorCode) {
                FinLog.d(TAG, "quitRoom Faild: " + errorCode);
            }
        });
    }

    /**
     * Starts a two-step load: the team list arrives in getUserSingleTeamListSuccess, which
     * requests the members of the first team only.
     */
    public void getUserSingleTeamList() {
        params = new HashMap<>();
        mPresenter.getUserSingleTeamList(params);
    }

    private List<SingleTeamValues> singleTeamDataList = new ArrayList<>();
    private List<SingleTeamMemberValues> singleTeamMembersDataList = new ArrayList<>();

    @Override
    public void getUserSingleTeamListSuccess(List<SingleTeamValues> dataList) {
        // The old teams are cleared first, so an empty response hides the strip and leaves no
        // stale first team for the join action.
        singleTeamDataList.clear();
        if (dataList == null || dataList.size() <= 0) {
            layoutTopMembers.setVisibility(View.GONE);
            return;
        }
        singleTeamDataList.addAll(dataList);
        getSingleTeamMembers(singleTeamDataList.get(0).getTeam_id());
    }

    @Override
    public void getUserSingleTeamListFail(String msg) {
        ToastUtils.toastText(msg);
    }

    private void getSingleTeamMembers(int teamId) {
        params = new HashMap<>();
        params.put("team_id", teamId);
        mPresenter.getUserSingleTeamDetails(params);
    }

    /**
     * The top strip shows at most 3 members, while the dialogs receive the full list. The label is
     * the first team's name, or "单身团" when it is empty, followed by the number of members in the
     * team and "人".
     */
    @Override
    public void getUserSingleTeamDetailsSuccess(List<SingleTeamMemberValues> dataList) {
        // Worked example: five members in a team named A put three avatars in the strip, pass all
        // five to any open join or invite dialog, and set the label to "A5人".
        singleTeamMembersDataList.clear();
        if (dataList != null && dataList.size() > 0) {
            if (dataList.size() > 3){//顶部只显示3个单身团成员
                for (int i = 0; i <3; i++) {
                    singleTeamMembersDataList.add(dataList.get(i));
                }
            }else {
                singleTeamMembersDataList.addAll(dataList);
            }
            if (joinSingleTeamDialog != null) {
                joinSingleTeamDialog.setSingleTeamDetails(dataList);
            }
            if (memberDialog != null) {
                memberDialog.setLiveInviteSingleTeamMembers(dataList);
            }
        }
        // A null or empty response leaves the strip list empty, hides the strip and keeps the
        // previous label text.
        if (singleTeamMembersDataList == null || singleTeamMembersDataList.size() <= 0) {
            layoutTopMembers.setVisibility(View.GONE);
            return;
        }
        // A new buffer is built so text left by the status listener is not prefixed to the label.
        stringBuffer = new StringBuffer();
        if (singleTeamDataList != null && singleTeamDataList.size() > 0) {
            if (!TextUtils.isEmpty(singleTeamDataList.get(0).getName())) {
                stringBuffer.append(singleTeamDataList.get(0).getName());
            }else {
                stringBuffer.append("单身团");
            }
        }
        stringBuffer.append(dataList.size());
        stringBuffer.append("人");
        tvSingleTeamSum.setText(stringBuffer.toString());

        userOpenLiveTopAdapter.notifyDataSetChanged();
        layoutTopMembers.setVisibility(View.VISIBLE);
    }

    @Override
    public void getUserSingleTeamDetailsFail(String msg) {
        ToastUtils.toastText(msg);
    }

    private List<LiveRoomMemberValues> liveRoomMembersDataList = new ArrayList<>();

    /**
     * Asks for the room members with an empty id value.
     */
    public void getLiveRoomMembers() {
        params = new HashMap<>();
        params.put("id", "");
        mPresenter.getLiveRoomMembers(params);
    }

    @Override
    public void getLiveRoomMembersSuccess(List<LiveRoomMemberValues> dataList) {
        // The cleared list is passed on even when the response is empty, so open dialogs drop
        // members from an earlier response.
        liveRoomMembersDataList.clear();
        if (dataList != null && dataList.size() > 0) {
            liveRoomMembersDataList.addAll(dataList);
        }
        if (memberDialog != null) {
            memberDialog.setLiveInRoomMembers(liveRoomMembersDataList);
        }

        if (showInviteHelpDialog != null) {
            showInviteHelpDialog.setLiveInviteHelpInRoomMembers(liveRoomMembersDataList);
        }
    }

    @Override
    public void getLiveRoomMembersFail(String msg) {
    }

    private  List<FriendValue> friendsList= new ArrayList<>();

    public void getFriendList() {
        params = new HashMap<>();
        mPresenter.getFriendList(params);
    }

    @Override
    public void getFriendListSuccess(List<FriendValue> dataList) {
        // The friend list reaches the help dialog only when the response has entries; an empty
        // response just clears the local copy.
        friendsList.clear();
        if (dataList != null && dataList.size() > 0) {
            friendsList.addAll(dataList);
            showInviteHelpDialog.setFriendsList(friendsList);
        }
    }

    @Override
    public void getFriendListFailed(String msg) {
        ToastUtils.toastText(msg);

    }

    /**
     * Requested by the room management button with a fixed matchmaker id; the service dialog opens
     * only when the response carries data.
     */
    private void getRedWomanServiceInfo() {
        params = new HashMap<>();
        params.put("matchmaker_id", 88);
        mPresenter.getRedWomanServiceInfo(params);
    }

    @Override
    public void getRedWomanServiceInfoSuccess(MatchMakerServiceValues dataList) {
        //获取服务信息
        this.redWomanServiceValues = dataList;
        if (redWomanServiceValues != null) {
            showRedWomanServiceInfoDialog();
        }
    }

    @Override
    public void getRedWomanServiceInfoFail(String msg) {

    }

    public MatchMakerServiceValues getRedWomanServiceValues() {
        return redWomanServiceValues;
    }

    private void showRedWomanServiceInfoDialog() {
        // A new dialog is built on every call; it is left through its own close code, which clears
        // this field, or through one of the two actions that start another screen and dismiss it.
        showRedWomanServiceInfoDialog = new UISheetDialog2(mContext, 1, 10023);
        showRedWomanServiceInfoDialog.builder();
        showRedWomanServiceInfoDialog.show();
        showRedWomanServiceInfoDialog.hidCancel();
        showRedWomanServiceInfoDialog.hidTitle();
        showRedWomanServiceInfoDialog.setCancelable(false);
        showRedWomanServiceInfoDialog.setCanceledOnTouchOutside(false);

        showRedWomanServiceInfoDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int code, int position, Object parameters) {
                switch (code) {
                    case POPConfig.UI_DIALOG_CLOSE:

                        showRedWomanServiceInfoDialog = null;

                        break;
                    case POPConfig.LIVE_ROOM_PAY_SERVICE_INFO://购买红娘服务
                        startActivity(new Intent(mContext, UserBuyRedWomanServiceActivity.class)
                                .putExtra("redWomanServiceValues",redWomanServiceValues)
                                .putExtra("roseId", "88"));
                        showRedWomanServiceInfoDialog.dismiss();
                        break;
                    case POPConfig.LIVE_ROOM_CHANGE_USER_INCOME://去审核资料
                        startActivity(new Intent(mContext, PersonalEditDetailsActivity.class));
                        showRedWomanServiceInfoDialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Invite and team buttons open their dialog before refreshing the team list, so the dialog
     * field is already set when getUserSingleTeamDetailsSuccess arrives and can receive the member
     * list. The help invite needs both a live URL and a room id, since both are sent with the
     * invite.
     */
    @OnClick({R.id.btn_live_room_manage, R.id.btn_invite_tour, R.id.img_back,
            R.id.btn_invite_help, R.id.layout_top_members,
            R.id.layout_share, R.id.layout_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_live_room_manage://直播间管理
                getRedWomanServiceInfo();
                break;
            case R.id.btn_invite_tour://邀请导师
                inviteType = 3;
                showInviteSingleTeamMemberDialog();
                getUserSingleTeamList();
                break;
            case R.id.btn_invite_help://邀请助力
                if (TextUtils.isEmpty(liveUrl) || TextUtils.isEmpty(roomId)) {
                    ToastUtils.toastText("直播信息无效，直播url或者房间号为空！");
                    return;
                }
                inviteType = 4;
                showInviteHelpDialog();
                getUserSingleTeamList();
                break;
            case R.id.layout_top_members://顶部单身团成员

                showJoinSingleTeamDialog();
                getUserSingleTeamList();
                break;
            case R.id.layout_share://分享
                // The share link is built from the API base URL and the current user id, with the
                // logo image taken from the same base.
                CommonUtils.showShare(mContext, "寻真爱,上密函APP",UserUtils.getUserName()+"邀请您加入密函，寻找心仪对象","", HttpApi.BaseURL+"public/images/logo.png",HttpApi.BaseURL+"cn/home/share/id/"+UserUtils.getUserId());
                break;
            default:
                break;
        }
    }

    /**
     * Maps inviteType 1 to 4 to the male guest, female guest, tutor and help titles; any other
     * value, including the initial 0, gives an empty title.
     */
    public String getDialogTitle() {
        return (inviteType == 1) ? "邀请男嘉宾" : (inviteType == 2) ? "邀请女嘉宾" : (inviteType == 3) ? "邀请导师" : (inviteType == 4) ? "邀请助力" : "";
    }

    private void showJoinSingleTeamDialog() {
        joinSingleTeamDialog = new UISheetDialog2(mContext, 1, 10024);
        joinSingleTeamDialog.builder();
        joinSingleTeamDialog.show();
        joinSingleTeamDialog.hidCancel();
        joinSingleTeamDialog.hidTitle();
        joinSingleTeamDialog.setCancelable(false);
        joinSingleTeamDialog.setCanceledOnTouchOutside(false);

        joinSingleTeamDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int code, int position, Object parameters) {
                // The parameters are cast before the switch, so every code this dialog sends must
                // carry a SingleTeamMemberValues or null.
                SingleTeamMemberValues values = (SingleTeamMemberValues) parameters;
                switch (code) {
                    case POPConfig.UI_DIALOG_CLOSE:
                        joinSingleTeamDialog = null;
                        break;
                    // Joins the first loaded team; nothing happens if the team list has not
                    // arrived or was empty.
                    case POPConfig.USER_JOIN_SINGLE_TEAM://加入单身团
                        if (singleTeamDataList != null && singleTeamDataList.size() > 0) {
                            userJoinSingleTeam(singleTeamDataList.get(0).getTeam_id());
                        }
                        break;
                    case 6002://个人主页
                        if (values != null) {
                            startActivity(new Intent(mContext, UserPersonalHomePageActivity.class)
                                    .putExtra("userId", values.getUser_id()));
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void showLiveRoomManageDialog() {
        liveRoomManageDialog = new UISheetDialog2(mContext, 1, 10018);
        liveRoomManageDialog.builder();
        liveRoomManageDialog.show();
        liveRoomManageDialog.hidCancel();
        liveRoomManageDialog.hidTitle();
        liveRoomManageDialog.setCancelable(false);
        liveRoomManageDialog.setCanceledOnTouchOutside(false);

        liveRoomManageDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int code, int position, Object parameters) {
                switch (code) {
                    case POPConfig.UI_DIALOG_CLOSE:
                        liveRoomManageDialog = null;
                        break;
                    case POPConfig.LIVE_ROOM_MANAGE:
                        // An empty value keeps the previous roseNum; a non-empty value is parsed
                        // with Integer.valueOf, which throws on non-numeric text. The success
                        // toast appears before the server replies, and the value is stored locally
                        // only in userUpdateInformationSuccess.
                        String sumRose = (String) parameters;
                        if (!TextUtils.isEmpty(sumRose)) {
                            roseNum = Integer.valueOf(sumRose);
                        }
                        ToastUtils.toastText("保存成功");
                        liveRoomManageDialog.dismiss();
                        updateUserInfo(roseNum);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private SingleTeamMemberValues singleTeamMemberValues;

    private void showInviteSingleTeamMemberDialog() {
        memberDialog = new UISheetDialog2(mContext, 1, 10017);
        memberDialog.builder();
        memberDialog.show();
        memberDialog.hidCancel();
        memberDialog.hidTitle();
        memberDialog.setCancelable(false);
        memberDialog.setCanceledOnTouchOutside(false);

        memberDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int code, int position, Object parameters) {
                // Cast up front as in the join dialog, so any code here must carry a member or
                // null.
                SingleTeamMemberValues values = (SingleTeamMemberValues) parameters;
                switch (code) {
                    case POPConfig.UI_DIALOG_CLOSE:
                        memberDialog = null;
                        break;
                    case POPConfig.LIVE_INVITE_SINGLE_MEMBER:
                        ToastUtils.toastText("邀请");
                        if (values != null) {
                            // A user id of 0 is rejected before any invite request is made.
                            if (values.getUser_id() == 0) {
                                ToastUtils.toastText("被邀请人的ID无效");
                                return;
                            }
                            userInviteInLiveToPush(inviteType, values.getUser_id());
                        }
                        break;
                    case POPConfig.LIVE_DELETE_MEMBER:
                        ToastUtils.toastText("删除");
                        break;
                    case POPConfig.USER_TODO_USER_DETAILS://个人主页
                        if (values != null) {
                            startActivity(new Intent(mContext, UserPersonalHomePageActivity.class)
                                    .putExtra("userId", values.getUser_id()));
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void showInviteHelpDialog() {
        showInviteHelpDialog = new UISheetDialog2(mContext, 1, 10029);
        showInviteHelpDialog.builder();
        showInviteHelpDialog.show();
        showInviteHelpDialog.hidCancel();
        showInviteHelpDialog.hidTitle();
        showInviteHelpDialog.setCancelable(false);
        showInviteHelpDialog.setCanceledOnTouchOutside(false);

        showInviteHelpDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int code, int position, Object parameters) {
                switch (code) {
                    case POPConfig.UI_DIALOG_CLOSE:
                        showInviteHelpDialog = null;
                        break;
                    case POPConfig.LIVE_INVITE_HELP_FRIEND://邀请好友助力
                        ToastUtils.toastText("邀请好友助力");
                        break;
                    case POPConfig.USER_TODO_USER_FRIEND_DETAILS://好友主页
                        ToastUtils.toastText("好友详情");
                        break;
                    case POPConfig.LIVE_INVITE_ROOM_MEMBER://邀请单身团成员
                        // The selected member is kept in singleTeamMemberValues; this branch sends
                        // no request.
                        singleTeamMemberValues = (SingleTeamMemberValues) parameters;
                        ToastUtils.toastText("邀请");
                        break;
                    case POPConfig.LIVE_DELETE_MEMBER:
                        ToastUtils.toastText("删除");
                        break;
                    case POPConfig.USER_TODO_USER_DETAILS://个人主页
                        singleTeamMemberValues = (SingleTeamMemberValues) parameters;
                        if (singleTeamMemberValues != null) {
                            startActivity(new Intent(mContext, UserPersonalHomePageActivity.class)
                                    .putExtra("userId", singleTeamMemberValues.getUser_id()));
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void getGiftListFail(String msg) {

    }

    public void getGiftList(int giftMold) {
        params = new HashMap<>();
        // Gifts are requested per mold, the value passed in by the caller.
        params.put("mold", giftMold);
        mPresenter.getGiftList(params);
    }

    private List<GiftValues> giftList = new ArrayList<>();
    @Override
    public void getGiftListSuccess(List<GiftValues> dataList) {
        giftList.clear();
        // The gift dialog receives data only for a non-empty list; an empty response just clears
        // the local copy.
        if (dataList != null && dataList.size() > 0) {
            giftList.addAll(dataList);
            showGiveGiftDialog.setGiftListData(giftList);
        }
    }

    private void userGiveGift(int giftId) {
        params = new HashMap<>();
        // The recipient id is fixed; only the gift id varies between calls.
        params.put("accept_id", 88);
        params.put("gift_id", giftId);
        mPresenter.userGiveGift(params);
    }

    @Override
    public void userGiveGiftSuccess(String msg) {
        // Closes the payment popup opened by checkUserPayPsw, asks listeners of the refresh event
        // to reload the user's data, and dismisses both gift dialogs if open.
        closeLoadPop();

        EventBus.getDefault().post(new UserDetailsFlushBean(POPConfig.USER_FLUSH_MINE_DATA));
        if (showGiveGiftTipsDialog != null) {
            showGiveGiftTipsDialog.dismiss();
        }
        if (showGiveGiftDialog != null) {
            showGiveGiftDialog.dismiss();
        }

        ToastUtils.toastText(msg);
    }

    @Override
    public void userGiveGiftFail(String msg) {
        closeLoadPop();
        ToastUtils.toastText(msg);
    }

    private void showGiveGiftDialog() {
        showGiveGiftDialog = new UISheetDialog2(mContext, 2, 10021);
        showGiveGiftDialog.builder();
        showGiveGiftDialog.show();
        showGiveGiftDialog.hidCancel();
        showGiveGiftDialog.hidTitle();
        // Unlike the other sheets this one can be cancelled by back or by touching outside.
        // Choosing a gift clears the quick flag and starts the password flow; with no gift chosen
        // only a toast appears.
        showGiveGiftDialog.setCancelable(true);
        showGiveGiftDialog.setCanceledOnTouchOutside(true);

        showGiveGiftDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int code, int position, Object parameters) {
                switch (code) {
                    case POPConfig.UI_DIALOG_CLOSE:
                        showGiveGiftDialog = null;
                        break;
                    case POPConfig.LIVE_ROOM_GIVE_GIFT:
                        giftValues = (GiftValues) parameters;
                        if (giftValues != null) {
                            isGiveGiftQuick = false;
                            userGiveGiftQuick();
                        } else {
                            ToastUtils.toastText("请选择礼物");
                        }
                        break;
                    case POPConfig.USER_HOME_PAGE://个人主页
                        startActivity(new Intent(mContext, UserPersonalHomePageActivity.class)
                                .putExtra("userId", ""));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void goToRightBtn() {
        // Reached from the CommonDialog shown when the user has no security code yet; it closes
        // that dialog and opens the screen to set one.
        if (commonDialog != null) {
            commonDialog.dismiss();
        }
        //设置安全码
        startActivity(new Intent(mContext, UserChangePayPswActivity.class));
    }

    @Override
    public void goToResetPsw() {
        //忘记密码
        //设置安全码
        startActivity(new Intent(mContext, UserChangePayPswActivity.class));
    }

    @Override
    public void goToSubumitData(String psw) {
        // The password dialog is closed before the server check starts.
        if (payPswDialog != null){
            payPswDialog.dismiss();
        }
        //检查密码
        checkUserPayPsw(psw);
    }

    private void checkUserPayPsw(String psw){
        //检测支付密码
        showLoadPop("支付中...");
        Map<String, Object> params = new HashMap<>();
        params.put("security",psw);
        mPresenter.checkUserPayPsw(params);
    }

    @Override
    public void checkUserPayPswSuccess(Object responseBean) {
        // Quick mode sends the fixed gift id 1; otherwise the id of the gift stored from the gift
        // dialog is sent.
        if (isGiveGiftQuick) {//快捷送花
            userGiveGift(1);
        } else {
            if (giftValues != null) {
                userGiveGift(giftValues.getId());
            }
        }
    }

    @Override
    public void checkUserPayPswFail(String msg) {
        closeLoadPop();
        ToastUtils.toastText(msg);
    }

    private void userGiveGiftQuick(){
        // A security flag of 0 leads to the prompt to set a code; otherwise the password dialog
        // shows the amount, "1" in quick mode or the chosen gift's rose price, so a gift priced 52
        // roses shows "52". Outside quick mode giftValues must be set before this call.
        if (UserUtils.getIsSecurity() == 0){
            commonDialog = new CommonDialog(mContext,1);
            commonDialog.setCommonDialogDelegate(this);
            commonDialog.show();
        }else {
            payPswDialog = new PayPswDialog(mContext, 1, (isGiveGiftQuick) ? "1" : String.valueOf(giftValues.getRose()));
            payPswDialog.setPayPswDialogDelegate(this);
            payPswDialog.show();
        }
    }

    private void showGiveGiftQuickDialog() {
        showGiveGiftTipsDialog = new UISheetDialog2(mContext, 1, 10022);
        showGiveGiftTipsDialog.builder();
        showGiveGiftTipsDialog.show();
        showGiveGiftTipsDialog.hidCancel();
        showGiveGiftTipsDialog.hidTitle();
        showGiveGiftTipsDialog.setCancelable(false);
        showGiveGiftTipsDialog.setCanceledOnTouchOutside(false);

        showGiveGiftTipsDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int code, int position, Object parameters) {
                switch (code) {
                    case POPConfig.UI_DIALOG_CLOSE:
                        showGiveGiftTipsDialog = null;
                        break;
                    case POPConfig.LIVE_ROOM_GIVE_GIFT_QUICK://快捷送花确定
                        // Confirming here runs the same password flow with whatever quick flag is
                        // currently set.
                        userGiveGiftQuick();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void userInviteInLiveToPushSuccess(String msg) {

        ToastUtils.toastText(msg);
        // Only the member dialog is closed on success; the help dialog stays open.
        if (memberDialog != null){
            memberDialog.dismiss();
        }
    }

    @Override
    public void userInviteInLiveToPushFail(String msg) {

        ToastUtils.toastText(msg);
    }

    private void userInviteInLiveToPush(int inviteType, int userId) {
        /*
         * 邀请导师，邀请嘉宾，邀请助力都用的同一个接口，区别在于mold值不同
         * mold=1 男嘉宾
         * mold=2  女嘉宾
         * mold=4  助力
         * mold=3导师
         * */
        params = new HashMap<>();
        // Guests always send mold 4 whatever inviteType holds; other roles send inviteType, so a
        // host inviting a tutor sends 3 while a female guest with inviteType 3 still sends 4.
        if (mRoleType.get() == RoleType.MALEGUST || mRoleType.get() == RoleType.FEMALEGUST){//邀请助力
            params.put("mold", 4);
        }else {
            params.put("mold", inviteType);//邀请导师、邀请嘉宾
        }
        params.put("user_id", userId);
        params.put("room", roomId);
        params.put("live_url", liveUrl);
        mPresenter.userInviteInLiveToPush(params);
    }

    @Override
    public void userJoinSingleTeamSuccess(String msg) {

        closeLoadPop();
        ToastUtils.toastText(msg);
    }

    @Override
    public void userJoinSingleTeamFail(String msg) {

        closeLoadPop();
        ToastUtils.toastText(msg);
    }

    private void userJoinSingleTeam(int teamId) {
        showLoadPop("加入中...");
        params = new HashMap<>();
        params.put("team_id", teamId);
        mPresenter.userJoinSingleTeam(params);
    }

    @Override
    public void userUpdateInformationSuccess(String msg) {

        // The local shangmai value changes only after the server accepts, using the roseNum saved
        // by the management dialog.
        UserUtils.setUserShangmai(roseNum);
        ToastUtils.toastText(msg);
    }

    @Override
    public void userUpdateInformationFail(String msg) {

        ToastUtils.toastText(msg);
    }

    private void updateUserInfo(int shangmai) {
        params = new HashMap<>();
        params.put("shangmai", shangmai);
        mPresenter.userUpdateInformation(params);
    }

    /**
     * Checked one by one before a host joins; install-time permissions such as INTERNET and
     * MODIFY_AUDIO_SETTINGS are granted without a prompt, so only the runtime ones among these can
     * end up in the request.
     */
    private static final String[] MANDATORY_PERMISSIONS = {
            "android.permission.MODIFY_AUDIO_SETTINGS",
            "android.permission.RECORD_AUDIO",
            "android.permission.INTERNET",
            "android.permission.CAMERA",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"
    };

    private List<String> unGrantedPermissions;

    /**
     * Rebuilds the missing list on every call, asks for all missing permissions at once with
     * request code 0 and returns false; the answer arrives in onRequestPermissionsResult, which
     * resumes joining.
     */
    private boolean checkPermissions() {
        unGrantedPermissions = new ArrayList<>();
        boolean granted = true;
        for (String permission : MANDATORY_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                unGrantedPermissions.add(permission);
            }
        }
        if (granted) return true;
        String[] array = new String[unGrantedPermissions.size()];
        ActivityCompat.requestPermissions(this, unGrantedPermissions.toArray(array), 0);
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The denied set is rebuilt from the answer. A denied permission whose rationale should
        // not be shown, the state after the user chose not to be asked again, shows a toast and
        // finishes the screen; otherwise that permission is requested again on its own. Only when
        // nothing is denied does the flow resume, subscribing for a viewer or joining for a host.
        unGrantedPermissions.clear();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                unGrantedPermissions.add(permissions[i]);
            }
        }
        if (!unGrantedPermissions.isEmpty()) {
            for (String deniedPermission : unGrantedPermissions) {
                boolean flag = ActivityCompat.shouldShowRequestPermissionRationale(this, deniedPermission);
                if (!flag) {
                    Toast.makeText(this, "权限:已被禁止，请手动开启！", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{deniedPermission}, 0);
                }
            }
        } else {
            if (isViewer()) {
                subscribeLiveAVStream();
            } else {
                joinRtcRoom();
            }
        }
    }

    @Override
    protected void initInject() {
        DaggerActivityComponent.builder().appComponent(getAppComponent()).activityModule(new ActivityModule(this)).build().inject(this);
    }

    @Override
    protected void initialize() {

    }

    @Override
    protected boolean isShowStatusBar() {
        return true;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.bgColor_8e0533;
    }

    /**
     * Built with the activity as its callback on the thread that constructs the activity, so
     * messages sent to it are handled in handleMessage on that thread's looper.
     */
    protected Handler handler = new Handler(this);

    /**
     * Errors only matter when the chat room no longer exists, which shows a dialog. Received and
     * sent messages are sorted by content: barrages and gifts are matched first and never reach
     * the chat list; other chat room messages are listed unless they are user-info sync messages.
     * The adapter is refreshed after every message and false is returned.
     */
    @Override
    public boolean handleMessage(android.os.Message msg) {
        switch (msg.what) {
            case ChatroomKit.MESSAGE_ERROR:
                FinLog.d(TAG, "handleMessage Error: " + msg.arg1 + ", " + msg.obj);
                if (msg.arg1 == RongIMClient.ErrorCode.RC_CHATROOM_NOT_EXIST.getValue()) {
                    String message = "1 小时内无人讲话，聊天室已被解散，请退出后重进";
                    DialogUtils.showDialog(mContext,message);
                }
                break;
            case ChatroomKit.MESSAGE_RECEIVED:
            case ChatroomKit.MESSAGE_SENT:
                MessageContent content = ((Message) msg.obj).getContent();
                String sendUserId = ((Message) msg.obj).getSenderUserId();

                if (content instanceof ChatroomBarrage ) {
                    ChatroomBarrage barrage = (ChatroomBarrage) content;
                } else if (content instanceof ChatroomGift) {
                    ChatroomGift news = (ChatroomGift) content;
                } else if (((Message) msg.obj).getConversationType() == Conversation.ConversationType.CHATROOM){
                    Message message = (Message) msg.obj;
                    if (!(content instanceof ChatroomSyncUserInfo)) {//同步信息消息不加入聊天列表
                        chatListAdapter.addMessage(message);
                    }

                    // Welcome messages from other users and quit messages change no counters,
                    // while a welcome from the local user falls through to the later checks.
                    if (content instanceof ChatroomWelcome && !TextUtils.equals(message.getSenderUserId(),String.valueOf(UserUtils.getUserId()))
                            || content instanceof ChatroomUserQuit ) {
                        //他人进入或退出时不做处理
                    } else if (content instanceof ChatroomFollow) {
                        fansNum += 1;
                    } else if (content instanceof ChatroomLike) {
                        // A like message adds its whole count, so a count of 3 raises likeNum by
                        // 3.
                        int count = ((ChatroomLike) content).getCounts();
                        likeNum += count;
                        for (int i = 0; i < count; i++) {
                        }
                    } else if (content instanceof ChatroomUserBan) {
                        if (UserUtils.isLogin()) {
                            ChatroomKit.getCurrentUser().getUserId().equals(((ChatroomUserBan) content).getId());
                        }
                    } else if (content instanceof ChatroomUserUnBan) {
                    } else if (content instanceof ChatroomUserBlock) {
                        if (UserUtils.isLogin()) {
                            ChatroomUserBlock block = (ChatroomUserBlock) content;
                            ChatroomKit.getCurrentUser().getUserId().equals(block.getId());
                        }
                    }
                }
                break;
            default:
                break;
        }
        chatListAdapter.notifyDataSetChanged();

        return false;
    }

    //直播状态数据
    private IRCRTCStatusReportListener statusReportListener = new IRCRTCStatusReportListener() {
        //统计信息
        @Override
        public void onConnectionStats(final StatusReport statusReport) {
            // Only the viewer path registers this listener. Each report is handled on the UI
            // thread, where every received video entry rewrites stringBuffer as width, separator
            // and height, leaving the last entry's size; a null entry stops the loop for the rest
            // of that report.
            super.onConnectionStats(statusReport);
            postUIThread(new Runnable() {
                @Override
                public void run() {
                    //视频分辨率
                    for (Map.Entry<String, StatusBean> videoRcvs : statusReport.statusVideoRcvs.entrySet()) {
                        statusBean = videoRcvs.getValue();
                        if (statusBean == null) {
                            return;
                        }
                        if (!TextUtils.isEmpty(statusBean.mediaType) && TextUtils.equals(statusBean.mediaType, "video")) {
                            stringBuffer.setLength(0);
                            stringBuffer.append(statusBean.frameWidth);
                            stringBuffer.append(ASTERISK);
                            stringBuffer.append(statusBean.frameHeight);
                        }

                    }
                }
            });
        }


    };

    /**
     * Registered in onJoinRtcRoom, so it reports events for the host's room only.
     */
    public IRCRTCRoomEventsListener mRoomEventsListener = new IRCRTCRoomEventsListener() {

        @Override
        public void onUserJoined(final RCRTCRemoteUser rongRTCRemoteUser) {
            // Only the host answers a join: it sends a sync message listing the non-viewer users
            // and itself, which handleMessage keeps out of the chat list; nothing is sent when the
            // online panel has no list.
            if (LiveRoomInfoActivity.this.mRoleType.get() != RoleType.HOST) {
                return;
            }

            //新用户加入房间，房间内主播同步信息给新观众
            ArrayList<UserInfo> userInfos = getAnchorInfos();
            if (userInfos == null) {
                return;
            }

            ChatroomSyncUserInfo syncUserInfo = new ChatroomSyncUserInfo(userInfos);
            ChatroomKit.sendMessage(syncUserInfo);
        }

        @Override
        public void onUserLeft(final RCRTCRemoteUser rongRTCRemoteUser) {
            // Leaving and going offline are handled alike: all of that user's views are removed by
            // passing a null tag, and the host's mix layout is refreshed so it no longer includes
            // the user.
            postUIThread(new Runnable() {
                @Override
                public void run() {

                    if (!LiveRoomInfoActivity.this.isFinish()) {
                        mVideoMagr.removeVideoView(rongRTCRemoteUser.getUserId(),null);
                    }
                    if (LiveRoomInfoActivity.this.mConfigHelper != null) {
                        LiveRoomInfoActivity.this.mConfigHelper.updateMixConfig();
                    }
                }
            });
        }

        @Override
        public void onUserOffline(final RCRTCRemoteUser rongRTCRemoteUser) {
            postUIThread(new Runnable() {
                @Override
                public void run() {

                    if (!LiveRoomInfoActivity.this.isFinish()) {
                        mVideoMagr.removeVideoView(rongRTCRemoteUser.getUserId(),null);
                    }
                    if (LiveRoomInfoActivity.this.mConfigHelper != null) {
                        LiveRoomInfoActivity.this.mConfigHelper.updateMixConfig();
                    }
                }
            });
        }

        @Override
        public void onLeaveRoom(final int reason) {
            // The leave is logged at once; the dialog then offers only a button that finishes the
            // screen.
            Log.e(TAG, "onLeaveRoom: " + roomId );

            postUIThread(new Runnable() {
                @Override
                public void run() {
                    if (LiveRoomInfoActivity.this.isFinish()) {
                        return;
                    }

                    new AlertDialog.Builder(mContext)
                            .setTitle("网络连接异常，退出房间！")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    finish();
                                }
                            })
                            .show();
                }
            });
        }

        @Override
        public void onReceiveMessage(Message message) {
        }

        @Override
        public void onKickedByServer() {
        }

        @Override
        public void onRemoteUserPublishResource(final RCRTCRemoteUser rongRTCRemoteUser, final List<RCRTCInputStream> list) {
            // The small view is added on the UI thread while the subscription starts from the
            // callback thread, and the host's mix layout is refreshed without waiting for the
            // subscribe result. A failed subscribe here finishes the screen after the dialog,
            // unlike the initial subscriptions in onJoinRtcRoom.
            write("subscribeAVStream-T","RoomId|LocalUserId|remoteUser"
                    , roomId, UserUtils.getUserId(), rongRTCRemoteUser.getUserId());

            postUIThread(new Runnable() {
                @Override
                public void run() {
                    addNewRemoteView(rongRTCRemoteUser);
                }
            });

            mRtcRoom.getLocalUser().subscribeStreams(list, new IRCRTCResultCallback() {
                @Override
                public void onSuccess() {
                    write("subscribeAVStream-R","RoomId|LocalUserId|remoteUser"
                            , roomId, UserUtils.getUserId(), rongRTCRemoteUser.getUserId());
                }

                @Override
                public void onFailed(final RTCErrorCode errorCode) {
                    write("subscribeAVStream-E","RoomId|LocalUserId|remoteUserId"
                            , roomId, UserUtils.getUserId(), rongRTCRemoteUser.getUserId());

                    postUIThread(new Runnable() {
                        @Override
                        public void run() {
                            StringBuilder builder = new StringBuilder("订阅资源失败: ")
                                    .append("\nErrorCode: ").append(String.valueOf(errorCode))
                                    .append("\nRoomId: ").append(roomId)
                                    .append("\nLocalUserId: ").append(UserUtils.getUserId())
                                    .append("\nRemoteUserId: ").append(rongRTCRemoteUser.getUserId());

                            DialogUtils.showDialog(mContext,builder.toString(), "确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    });
                        }
                    });
                }
            });

            if (mConfigHelper != null) {
                mConfigHelper.updateMixConfig();
            }
        }

        @Override
        public void onRemoteUserUnpublishResource(final RCRTCRemoteUser rongRTCRemoteUser, final List<RCRTCInputStream> list) {

            postUIThread(new Runnable() {
                @Override
                public void run() {

                    // Only video streams have views, so audio entries in the list are skipped;
                    // each view is removed by user id and stream tag.
                    for (RCRTCInputStream input : list) {
                        if (input.getMediaType() == RCRTCMediaType.VIDEO && mVideoMagr != null) {
                            mVideoMagr.removeVideoView(rongRTCRemoteUser.getUserId(), input.getTag());
                        }
                    }

                }
            });
        }

        @Override
        public void onRemoteUserMuteAudio(final RCRTCRemoteUser rongRTCRemoteUser, final RCRTCInputStream rcrtcInputStream, final boolean mute) {
        }

        @Override
        public void onRemoteUserMuteVideo(final RCRTCRemoteUser rongRTCRemoteUser, final RCRTCInputStream rcrtcInputStream, final boolean mute) {
        }

        @Override
        public void onVideoTrackAdd(String userId, String tag) {

        }
    };

}
