/*
 * Runs a multi-person live video room. initialize reads the role, room id and host id from the
 * launching Intent, adapts the five LiveVideoView panels to that role, and starts the RTC engine
 * for every role except VIEWER. initMatchmaker configures and opens the camera, then joins the
 * room. On a successful join it stores the room, registers roomEventsListener and publishes the
 * local streams, and the publish callback saves liveUrl and subscribes to the remote streams.
 * onDestroy unpublishes and unregisters only if a room was joined, and it always leaves the room.
 */
package com.norroza.secret_chat.live.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rongcloud.rtc.api.RCRTCConfig;
import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.api.RCRTCRemoteUser;
import cn.rongcloud.rtc.api.RCRTCRoom;
import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCRoomEventsListener;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCLiveInfo;
import cn.rongcloud.rtc.api.stream.RCRTCOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoStreamConfig;
import cn.rongcloud.rtc.api.stream.RCRTCVideoView;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCParamsType;
import cn.rongcloud.rtc.base.RCRTCRoomType;
import cn.rongcloud.rtc.base.RTCErrorCode;

import com.bumptech.glide.Glide;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseMvpActivity;
import com.norroza.secret_chat.base.POPConfig;
import com.norroza.secret_chat.call.OnItemViewClickMixEvent;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.live.contract.LiveContract;
import com.norroza.secret_chat.live.presenter.LivePresenter;
import com.norroza.secret_chat.live.values.RoleType;
import com.norroza.secret_chat.live.widget.LiveVideoView;
import com.norroza.secret_chat.log.WLog;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.UserUtils;
import com.norroza.secret_chat.widget.UISheetDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * @Description 直播间界面
 */
public class LiveActivity extends BaseMvpActivity<LivePresenter> implements LiveContract.View {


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

    //界面角色类型
    private AtomicReference<RoleType> hostRoleType;


    /**
     * Null until joinRoom succeeds. onDestroy checks it to decide whether to unpublish and
     * unregister, and roomEventsListener reads it to subscribe to new remote streams.
     */
    private RCRTCRoom rcrtcRooms;

    /**
     * Replaced on every invite request, and set back to null only when the dialog reports
     * UI_DIALOG_CLOSE.
     */
    private UISheetDialog memberDialog;

    /**
     * Comes from the Intent, except for HOST, where it becomes the logged-in user's id as a
     * string.
     */
    private String hostID;

    /**
     * Filled from RCRTCLiveInfo once the local streams are published; it stays null if publishing
     * fails.
     */
    private String liveUrl;

    //直播间ID
    String roomId;

    //主播邀请方式
    private int inviteType;


    /**
     * The extras are read before any view setup because every later branch depends on the role.
     */
    @Override
    protected void initialize() {

        Intent intent = getIntent();
        if (intent != null) {

            // The extra is cast to RoleType, so the caller must put a RoleType there. A missing
            // extra makes get() return null, which matches none of the role branches below.
            hostRoleType = new AtomicReference<RoleType>((RoleType) intent.getSerializableExtra("hostRoleType"));

        } else {
            finish();
        }

        WLog.i("===>" + String.valueOf(hostRoleType.get()));

        //房间ID
        roomId = intent.getStringExtra("roomId");
        //主播ID
        hostID = intent.getStringExtra("hostID");


        //直播间界面初始化
        if (hostRoleType.get() == RoleType.HOST) {
            //主播进入直播间时生成房间号
            roomId = UserUtils.getUserId() + "_" + System.currentTimeMillis();
            //主播为登录者ID
            hostID = UserUtils.getUserId() + "";

            //隐藏邀请好友
            liveVideoView2.getOptTvView().setVisibility(View.GONE);
            //隐藏礼物
            liveVideoView2.getGiftImg().setVisibility(View.GONE);
            //隐藏更多礼物
            liveVideoView2.getMoreGiftImg().setVisibility(View.GONE);

            //显示用户信息
            Glide.with(this).load(UserUtils.getUserAvatar()).into(liveVideoView2.getAvatarImg());
            liveVideoView2.getUsernameTv().setText(UserUtils.getUserName());

            // A host room id takes the form userId_millis: user 42 gets "42_" followed by the
            // current millisecond time, so each session opens a new room. The local camera always
            // goes into panel 2, and in this layout panels 4 and 5 lose their top and bottom bars.
            liveVideoView4.getTopLayout().setVisibility(View.GONE);
            liveVideoView5.getTopLayout().setVisibility(View.GONE);

            liveVideoView4.getBottomLayout().setVisibility(View.GONE);
            liveVideoView5.getBottomLayout().setVisibility(View.GONE);


        } else if (hostRoleType.get() == RoleType.MALEGUST) {//男游客
            // inviteType records the guest role that opened the screen: 1 for a male guest, 2 for
            // a female guest, 3 for a motion teacher and 4 for a helper. HOST and VIEWER leave it
            // at 0.
            inviteType = 1;
        } else if (hostRoleType.get() == RoleType.FEMALEGUST) {//女游客
            inviteType = 2;
        } else if (hostRoleType.get() == RoleType.MOTIONTEACHER) {//动作老师
            // A MOTIONTEACHER given no roomId creates a room the same way a host does and gets the
            // host's panel layout. With a roomId it keeps the default layout and joins that room.
            // Unlike HOST, hostID keeps the Intent value in both cases.
            inviteType = 3;
            //如果不存在房间ID，则创建
            if (TextUtils.isEmpty(roomId)) {
                //主播进入直播间时生成房间号
                roomId = UserUtils.getUserId() + "_" + System.currentTimeMillis();
                //隐藏邀请好友
                liveVideoView2.getOptTvView().setVisibility(View.GONE);
                //隐藏礼物
                liveVideoView2.getGiftImg().setVisibility(View.GONE);
                //隐藏更多礼物
                liveVideoView2.getMoreGiftImg().setVisibility(View.GONE);


                liveVideoView4.getTopLayout().setVisibility(View.GONE);
                liveVideoView5.getTopLayout().setVisibility(View.GONE);

                liveVideoView4.getBottomLayout().setVisibility(View.GONE);
                liveVideoView5.getBottomLayout().setVisibility(View.GONE);


            }

        } else if (hostRoleType.get() == RoleType.HELPER) {//助理
            inviteType = 4;
        } else if (hostRoleType.get() == RoleType.VIEWER) {//观众


        }


        //第1个界面点击事件
        liveVideoView1.setOnLiveInterfaceListener(eventType -> {
            // Panels 1 to 3 only log their events, because every eventType falls to the default
            // branch.
            WLog.i("1界面操作事件===>" + eventType);
            switch (eventType) {
                default:
                    break;
            }
        });
        //第2个界面点击事件
        liveVideoView2.setOnLiveInterfaceListener(eventType -> {
            WLog.i("2界面操作事件===>" + eventType);
            switch (eventType) {
                default:
                    break;
            }
        });
        //第3个界面点击事件
        liveVideoView3.setOnLiveInterfaceListener(eventType -> {
            WLog.i("3界面操作事件===>" + eventType);
            switch (eventType) {
                default:
                    break;
            }
        });
        //第4个界面点击事件
        liveVideoView4.setOnLiveInterfaceListener(eventType -> {
            WLog.i("4界面操作事件===>" + eventType);
            switch (eventType) {
                // Event 0 from panel 4 or panel 5 opens the invite sheet; any other code is only
                // logged.
                case 0:
                    //邀请单队成员
                    showInviteSingleTeamMemberDialog();
                    break;
                default:
                    break;
            }
        });
        //第5个界面点击事件
        liveVideoView5.setOnLiveInterfaceListener(eventType -> {
            WLog.i("5界面操作事件===>" + eventType);
            switch (eventType) {
                case 0:
                    //邀请单队成员
                    showInviteSingleTeamMemberDialog();
                    break;
                default:
                    break;
            }
        });

        //不为观众身份则创建房间
        if (hostRoleType.get() != RoleType.VIEWER) {
            // Every role except VIEWER joins the room and publishes its camera here, so a viewer
            // does not start the engine from this method.
            initMatchmaker(roomId);
        }

    }


    @OnClick(2131296466)
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }

    }


    @Override
    protected boolean isShowStatusBar() {
        return true;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.bgColor_8e0533;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live;
    }

    /**
     * The module receives this activity, which lets injected presenters get this Activity through
     * their constructors.
     */
    @Override
    protected void initInject() {
        DaggerActivityComponent.builder().appComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onDestroy() {

        // Unpublishing needs rcrtcRooms, so it runs only after a successful join. leaveRoom goes
        // through the engine and is called either way.
        if (rcrtcRooms != null) {
            unpublishAVStream();
            rcrtcRooms.unregisterRoomListener();
        }
        leaveRoom();
        super.onDestroy();
    }

    /**
     * Both record callbacks only log a fixed text; the msg argument is ignored.
     */
    @Override
    public void recordDatingDataSuccess(String msg) {
        WLog.i("更新信息成功");
    }

    @Override
    public void recordDatingDataFail(String msg) {
        WLog.i("更新信息失败");
    }

    //初始化引擎
    public void initMatchmaker(String roomId) {
        // RCRTCConfig 由 RCRTCConfig.Builder 构建，用于配置引擎的各项基础能力
        RCRTCConfig config = RCRTCConfig.Builder.create()
                .enableHardwareDecoder(true)
                .enableHardwareEncoder(true)
                .build();
        // The engine is initialised first because the video config and the view are then set on
        // the engine's default video stream.
        RCRTCEngine.getInstance().init(mContext, config);
        // 全局配置视频默认参数，用于自定义视频流参数
        RCRTCVideoStreamConfig videoConfigBuilder = RCRTCVideoStreamConfig.Builder.create()
                .setVideoResolution(RCRTCParamsType.RCRTCVideoResolution.RESOLUTION_1080_1920)
                .setVideoFps(RCRTCParamsType.RCRTCVideoFps.Fps_15)
                .setMinRate(200)
                .setMaxRate(900)
                .build();
        //自定义视频流参数应在摄像头初始化前设置
        RCRTCEngine.getInstance().getDefaultVideoStream().setVideoConfig(videoConfigBuilder);
        // 初始化 SDK 提供默认视频展示视图
        RCRTCVideoView videoView = new RCRTCVideoView(mContext);
        // 将 SDK 内置的视频展示视图放到自己的自定义位置
        RCRTCEngine.getInstance().getDefaultVideoStream().setVideoView(videoView);
        // The container is made visible and given the SDK view, so for every role that reaches
        // this point the local preview shows in panel 2.
        liveVideoView2.getAnchorCententView().setVisibility(View.VISIBLE);
        liveVideoView2.getAnchorCententView().addView(videoView);
        // The camera starts before joinRoom, so the preview is already running while the join
        // request is pending.
        RCRTCEngine.getInstance().getDefaultVideoStream().startCamera(null);
        // 加入房间
        RCRTCRoomType roomType = RCRTCRoomType.LIVE_AUDIO_VIDEO;
        //加入直播间
        RCRTCEngine.getInstance().joinRoom(roomId, roomType, new IRCRTCResultDataCallback<RCRTCRoom>() {
            @Override
            public void onSuccess(RCRTCRoom room) {
                // rcrtcRooms is stored before the listener is registered because
                // onRemoteUserPublishResource reads it to subscribe.
                rcrtcRooms = room;
                room.registerRoomListener(roomEventsListener);
                publishDefaultLiveStreams(room);
            }

            @Override
            public void onFailed(RTCErrorCode rtcErrorCode) {
                // Wrapped in runOnUiThread so the toast is shown on the main thread whichever
                // thread the engine calls back on. rcrtcRooms stays null on this path.
                runOnUiThread(() -> ToastUtils.toastText("加入直播间失败"));
            }
        });


    }


    /**
     * Only publish events lead to action: a remote user's new streams are subscribed to right
     * away. Join, leave and offline events are logged, and mute, unpublish and leave-room events
     * do nothing.
     */
    private IRCRTCRoomEventsListener roomEventsListener = new IRCRTCRoomEventsListener() {


        //监听远端用户事件
        @Override
        public void onRemoteUserPublishResource(RCRTCRemoteUser remoteUser, List<RCRTCInputStream> rcrtcInputStreams) {
            WLog.i(remoteUser.getUserId() + "<==" + remoteUser.getStreams());

            //订阅指定资源
            rcrtcRooms.getLocalUser().subscribeStreams(rcrtcInputStreams, new IRCRTCResultCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailed(RTCErrorCode rtcErrorCode) {

                }
            });

        }

        @Override
        public void onRemoteUserMuteAudio(RCRTCRemoteUser remoteUser, RCRTCInputStream rcrtcInputStream, boolean isMute) {

        }

        @Override
        public void onRemoteUserMuteVideo(RCRTCRemoteUser remoteUser, RCRTCInputStream rcrtcInputStream, boolean isMute) {

        }

        @Override
        public void onRemoteUserUnpublishResource(RCRTCRemoteUser remoteUser, List<RCRTCInputStream> rcrtcInputStream) {

        }

        @Override
        public void onUserJoined(RCRTCRemoteUser remoteUser) {
            WLog.i("有用户加入房间了" + remoteUser.getUserId());

        }

        @Override
        public void onUserLeft(RCRTCRemoteUser remoteUser) {
            WLog.i("有用户离开房间了" + remoteUser.getUserId());

        }

        @Override
        public void onUserOffline(RCRTCRemoteUser remoteUser) {
            WLog.i("有用户掉线了" + remoteUser.getUserId());

        }

        @Override
        public void onLeaveRoom(int reason) {

        }
    };


    //订阅资源(加入房间)
    private void subscribeAVStream(RCRTCRoom rcrtcRooms) {
        // Returns with nothing subscribed when there is no room or no remote user list.
        if (rcrtcRooms == null || rcrtcRooms.getRemoteUsers() == null) {
            return;
        }
        List<RCRTCInputStream> inputStreamList = new ArrayList<>();
        WLog.i("订阅资源返回数据流" + rcrtcRooms.getRemoteUsers().size());
        for (RCRTCRemoteUser remoteUser : rcrtcRooms.getRemoteUsers()) {
            // 跳过没有数据流的用户
            if (remoteUser.getStreams().size() == 0) {
                continue;
            }
            List<RCRTCInputStream> inputs = remoteUser.getStreams();
            WLog.i("数据流个数" + inputs.size());
            for (RCRTCInputStream inputStream : inputs) {
                RCRTCMediaType type = inputStream.getMediaType();
                if (type == RCRTCMediaType.AUDIO
                        || type == RCRTCMediaType.VIDEO) {
                    continue;
                }
            }
            // Each remaining user's whole stream list is appended, so the single request below
            // covers every stream of every user who has at least one.
            inputStreamList.addAll(remoteUser.getStreams());
        }
        // One batched subscribe request is sent, even when inputStreamList ends up empty.
        rcrtcRooms.getLocalUser().subscribeStreams(inputStreamList, new IRCRTCResultCallback() {
            @Override
            public void onSuccess() {
                WLog.i("订阅成功");
            }

            @Override
            public void onFailed(RTCErrorCode rtcErrorCode) {
                WLog.i("订阅失败" + rtcErrorCode.toString());
            }
        });

    }


    //创建默认资源
    public void publishDefaultLiveStreams(RCRTCRoom rcrtcRooms) {
        // Subscribing happens only from this success callback, so users already in the room are
        // picked up once the local streams are live. Users who publish later arrive through
        // roomEventsListener.
        rcrtcRooms.getLocalUser().publishDefaultLiveStreams(new IRCRTCResultDataCallback<RCRTCLiveInfo>() {
            @Override
            public void onSuccess(RCRTCLiveInfo rcrtcLiveInfo) {

                liveUrl = rcrtcLiveInfo.getLiveUrl();
                WLog.i(rcrtcLiveInfo.getUserId() + "把直播地址上传到服务器" + (rcrtcRooms == null));
                subscribeAVStream(rcrtcRooms);
            }

            @Override
            public void onFailed(RTCErrorCode rtcErrorCode) {
                WLog.i("发布资源失败" + rtcErrorCode.toString());
            }
        });
    }


    //关闭资源
    private void unpublishAVStream() {
        // Collects the local user's streams at destroy time so that all of them are withdrawn in a
        // single call.
        List<RCRTCOutputStream> outputStreams = rcrtcRooms.getLocalUser().getStreams();
        rcrtcRooms.getLocalUser().unpublishStreams(outputStreams, new IRCRTCResultCallback() {
            @Override
            public void onSuccess() {
                WLog.i("取消资源发布成功");
            }

            @Override
            public void onFailed(RTCErrorCode rtcErrorCode) {
                WLog.i("取消资源发布失败" + rtcErrorCode.toString());
            }
        });
    }


    //离开直播间
    private void leaveRoom() {
        // Leaves through the engine rather than rcrtcRooms, so it also runs when joinRoom never
        // succeeded; the result is only logged.
        RCRTCEngine.getInstance().leaveRoom(new IRCRTCResultCallback() {
            @Override
            public void onSuccess() {
                WLog.i("离开直播间成功");
            }

            @Override
            public void onFailed(RTCErrorCode rtcErrorCode) {
                WLog.i("离开直播间失败");
            }
        });
    }


    //邀请单队成员
    private void showInviteSingleTeamMemberDialog() {
        // A new sheet is built each time panel 4 or panel 5 sends event 0, and it replaces any
        // earlier reference.
        memberDialog = new UISheetDialog(mContext, 1, 10017);
        memberDialog.builder();
        memberDialog.show();
        memberDialog.hidCancel();
        memberDialog.hidTitle();
        // Back-press and outside-touch cancelling are turned off, so the sheet closes only through
        // its own item events.
        memberDialog.setCancelable(false);
        memberDialog.setCanceledOnTouchOutside(false);
        memberDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int type, int position, Object obj) {
                switch (type) {
                    case POPConfig.LIVE_DELETE_MEMBER:
                        ToastUtils.toastText("删除");
                        break;
                    // Only UI_DIALOG_CLOSE clears the reference. LIVE_DELETE_MEMBER just shows a toast.
                    case POPConfig.UI_DIALOG_CLOSE://销毁dialog
                        memberDialog = null;
                        break;
                }
            }
        });
    }

}
