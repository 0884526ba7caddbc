/*
 * Runs the live-room screen for a host, guest or viewer. It reads the role and room info from the
 * launching Intent, wires up the bottom panel, heart button, scrolling-comment and gift views, and
 * turns chat-room messages delivered through ChatroomKit into updates of the chat list, online
 * members, hearts and gift animations in a Handler callback. Server calls go through the injected
 * presenter, whose success and failure callbacks fill shared lists and refresh whichever sheet
 * dialog is currently open. Joining the room reports the user's live role, and destroying the
 * activity quits the room and unregisters the handler and EventBus. initData must run before
 * initView, because initView reads mInfo.
 */
package com.norroza.secret_chat.live.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.addapp.pickers.util.LogUtils;
import cn.rongcloud.rtc.utils.FinLog;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseApplication;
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
import com.norroza.secret_chat.live.adapter.ChatListAdapter;
import com.norroza.secret_chat.live.adapter.MemberAdapter;
import com.norroza.secret_chat.live.adapter.UserOpenLiveTopAdapter;
import com.norroza.secret_chat.live.contract.LiveShowContract;
import com.norroza.secret_chat.live.danmu.DanmuAdapter;
import com.norroza.secret_chat.live.danmu.DanmuEntity;
import com.norroza.secret_chat.live.gift.GiftSendModel;
import com.norroza.secret_chat.live.gift.GiftView;
import com.norroza.secret_chat.live.like.HeartLayout;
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
import com.norroza.secret_chat.live.presenter.LiveShowPresenter;
import com.norroza.secret_chat.live.utils.DialogUtils;
import com.norroza.secret_chat.live.values.BanWarnMessage;
import com.norroza.secret_chat.live.values.ChatroomInfo;
import com.norroza.secret_chat.live.values.GiftValues;
import com.norroza.secret_chat.live.values.LiveRoomMemberValues;
import com.norroza.secret_chat.live.values.MatchMakerServiceValues;
import com.norroza.secret_chat.live.values.NeedLoginEvent;
import com.norroza.secret_chat.live.values.OnlineUserInfo;
import com.norroza.secret_chat.live.values.RoleType;
import com.norroza.secret_chat.live.widget.BottomPanelFragment;
import com.norroza.secret_chat.live.widget.HorizontalListView;
import com.norroza.secret_chat.live.widget.InputPanel;
import com.norroza.secret_chat.live.widget.OnlineUserPanel;
import com.norroza.secret_chat.mine.activity.UserPersonalHomePageActivity;
import com.norroza.secret_chat.mine.personal.activity.PersonalEditDetailsActivity;
import com.norroza.secret_chat.utils.CommonUtils;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.UserUtils;
import com.norroza.secret_chat.utils.Util;
import com.norroza.secret_chat.widget.CircleImageView;
import com.norroza.secret_chat.widget.SpaceItemDecorationMultSpaceL;
import com.norroza.secret_chat.widget.UISheetDialog3;
import com.orzangleli.xdanmuku.DanmuContainerView;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 直播
 */
public class LiveShowActivity extends BaseMvpActivity<LiveShowPresenter> implements LiveShowContract.View, View.OnClickListener, Handler.Callback {
    /**
     * Key under which a live URL may be passed in an Intent; nothing in this class reads it.
     */
    public static final String LIVE_URL = "live_url";
    public static String TAG = LiveShowActivity.class.getSimpleName();
    /**
     * Source of the random heart colours used both for local taps and for received like messages.
     */
    private Random random = new Random();

    @BindView(R.id.btn_live_room_manage)
    TextView btnLiveRoomManage;

    @BindView(R.id.rv_team_member)
    RecyclerView rvTeamMember;

    @BindView(R.id.tv_single_team_sum)
    TextView tvSingleTeamSum;

    private TextView tv_localVideo_bitrate, tv_localVideo_FPS, tv_localVide_resolution;
    private LinearLayout linear_statusReport;
    private RadioGroup radioGroup_Stream;

    private ViewGroup background;

    protected BottomPanelFragment bottomPanel;

    private HeartLayout heartLayout;

    @BindView(R.id.layout_top_members)
    LinearLayout layoutTopMembers;

    private RelativeLayout layoutHost;

    private UserOpenLiveTopAdapter userOpenLiveTopAdapter;

    private ImageView btnHeart;

    protected TextView tvOnlineNum;

    private ListView chatListView;

    private HorizontalListView hlvMember;

    protected OnlineUserPanel onlineUserPanel;

    /**
     * Built with this activity as its Callback, so every message ChatroomKit posts to it lands in
     * handleMessage on the thread that created the activity.
     */
    protected Handler handler = new Handler(this);

    protected DanmuContainerView danmuContainerView;

    private GiftView giftView;

    /**
     * Room description taken from the "roominfo" Intent extra; it supplies the live id, host name,
     * publisher id, room id and stream URL used throughout.
     */
    protected ChatroomInfo mInfo;

    /**
     * Role of the local user, read from the "roletype" extra; joinChatRoom maps it to the numeric
     * live role sent to the server.
     */
    protected AtomicReference<RoleType> mRoleType;

    /**
     * Chat-room id used for joining and for invite requests; it comes from mInfo.getLiveId(), not
     * mInfo.getRoomId().
     */
    protected String roomId;

    private MemberAdapter memberAdapter;

    private TextView tvHostName;

    private CircleImageView ivHostAvater;

    private ChatListAdapter chatListAdapter;

    private int fansNum = 0;

    private int likeNum = 0;

    private int giftNum = 0;

    /**
     * Sheet dialogs are created on demand, and their close event sets the field back to null, so
     * presenter callbacks refresh a dialog only while it is open.
     */
    private UISheetDialog3 giveGiftDialog,joinSingleTeamDialog,inviteHelpDialog,
            memberDialog,liveRoomMemberManageDialog,redWomanServiceInfoDialog,
            liveRoomManageDialog;
    private UISheetDialog3 anonymousEvaluationDialog,giveGiftTipsDialog;
    /**
     * Request parameters; each request method assigns a fresh map before filling it, so a map
     * already handed to the presenter is not changed by a later request.
     */
    private Map<String, Object> params = new HashMap<>();

    /**
     * The user's single teams; only the first entry is used for member lookups and for the
     * free-join action.
     */
    private List<SingleTeamValues> singleTeamDataList = new ArrayList<>();
    private List<LiveRoomMemberValues> liveRoomMembersDataList = new ArrayList<>();
    /**
     * At most three members of the first team, shown in the horizontal strip at the top through
     * userOpenLiveTopAdapter.
     */
    private List<SingleTeamMemberValues> singleTeamMembersDataList = new ArrayList<>();
    private SingleTeamMemberValues singleTeamMemberValues;
    private List<GiftValues> giftList = new ArrayList<>();
    private MatchMakerServiceValues redWomanServiceValues;
    /**
     * Which invite is in progress: 1 male guest, 2 female guest, 3 tutor, 4 helper; getDialogTitle
     * and userInviteInLiveToPush read it.
     */
    private int inviteType;
    private StringBuffer stringBuffer;
    private SurfaceHolder surfaceHolder;
    private List<FriendValue> friendsList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_show;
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
    protected void initialize() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registers for EventBus events and for ChatroomKit callbacks as soon as the activity
        // exists; onDestroy undoes both.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(LiveShowActivity.this);
        ChatroomKit.addEventHandler(handler);
    }



    protected void initData() {
        // Wraps the role from the Intent; if the extra is missing the reference holds null, and
        // joinChatRoom then treats the user as a non-viewer guest.
        mRoleType = new AtomicReference<>((RoleType) getIntent().getSerializableExtra("roletype"));
        mInfo = (ChatroomInfo) getIntent().getParcelableExtra("roominfo");
        // Requires the "roominfo" extra: a missing extra makes mInfo null and this line throws.
        roomId = mInfo.getLiveId();
    }

    protected void initView() {

        // Looks the views up again by id, so these fields are set even without view binding.
        tvSingleTeamSum = (TextView) findViewById(R.id.tv_single_team_sum);
        rvTeamMember = (RecyclerView) findViewById(R.id.rv_team_member);
        layoutTopMembers = (LinearLayout) findViewById(R.id.layout_top_members);
        btnLiveRoomManage = (TextView) findViewById(R.id.btn_live_room_manage);

        layoutTopMembers.setOnClickListener(this);
        btnLiveRoomManage.setOnClickListener(this);

        background = (ViewGroup) findViewById(R.id.background);
        chatListView = (ListView) findViewById(R.id.chat_listview);
        bottomPanel = (BottomPanelFragment) getSupportFragmentManager().findFragmentById(R.id.bottom_bar);
        // The heart button lives inside the bottom-bar fragment's view, so that fragment must
        // already have created its view when this runs.
        btnHeart = (ImageView) bottomPanel.getView().findViewById(R.id.btn_heart);
        heartLayout = (HeartLayout) findViewById(R.id.heart_layout);
        danmuContainerView = (DanmuContainerView) findViewById(R.id.danmuContainerView);
        layoutHost = (RelativeLayout) findViewById(R.id.layout_host);
        tvHostName = (TextView) findViewById(R.id.tv_holder_name);
        ivHostAvater = (CircleImageView) findViewById(R.id.iv_host_header);
        hlvMember = (HorizontalListView) findViewById(R.id.gv_room_member);
        onlineUserPanel = (OnlineUserPanel) findViewById(R.id.online_user_panel);
        tvOnlineNum = (TextView) findViewById(R.id.tv_room_onlive_people);
        // Needs mInfo, which is why initData has to run first.
        tvHostName.setText(mInfo.getLiveName());

        rvTeamMember.setHasFixedSize(true);
        rvTeamMember.setNestedScrollingEnabled(false);
        userOpenLiveTopAdapter = new UserOpenLiveTopAdapter(mContext, singleTeamMembersDataList);
        // A negative spacing of -5 dp makes the avatars in the top-member strip overlap.
        rvTeamMember.addItemDecoration(new SpaceItemDecorationMultSpaceL(Util.dip2px(mContext,-5)));
        rvTeamMember.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL, false));
        rvTeamMember.setAdapter(userOpenLiveTopAdapter);
        // Starts the chain that fills the top strip: team list, then the first team's members,
        // then the "name + count" label.
        getUserSingleTeamList();

        tvOnlineNum.setText("0");
        danmuContainerView.setAdapter(new DanmuAdapter(this));
        giftView = (GiftView) findViewById(R.id.giftView);
        // The gift view is set to show two gift animations at once before init is called.
        giftView.setViewCount(2);
        giftView.init();
        // Starts with an empty online-member list; welcome and quit messages in handleMessage add
        // and remove entries, and the online count is this adapter's size.
        memberAdapter = new MemberAdapter(this, new ArrayList<>(), true);
        hlvMember.setAdapter(memberAdapter);
        chatListAdapter = new ChatListAdapter(this);
        chatListView.setAdapter(chatListAdapter);
        // Taps on the background fall through to the default branch of onClick, which hides the
        // open panels.
        background.setOnClickListener(this);
        btnHeart.setOnClickListener(this);

        bottomPanel.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int event, int pos, Object entity) {
                // Each bottom-panel action either shares, or opens an invite dialog first and then
                // requests its data, so the async result finds the dialog field already set.
                switch (event){
                    case 10015://分享
                        CommonUtils.showShare(mContext,"寻真爱,上密函APP",
                                UserUtils.getUserName()+"邀请您加入密函，寻找心仪对象","",
                                HttpApi.BaseURL+"public/images/logo.png",HttpApi.BaseURL+"cn/home/share/id/"+UserUtils.getUserId());
                        break;
                    case 10026://邀请导师
                        // The tutor invite has no stream check and lists single-team members
                        // rather than room members.
                        inviteType = 3;
                        showInviteSingleTeamMemberDialog();
                        getUserSingleTeamList();
                        break;
                    case 10027://邀请男嘉宾
                        if(mInfo!=null){
                            // Male and female guest invites need both a stream URL and a room id,
                            // because the invite request carries live_url and the room.
                            if(!TextUtils.isEmpty(mInfo.getMcuUrl())
                                    && !TextUtils.isEmpty(mInfo.getRoomId())){
                                inviteType = 1;
                                showInviteSingleTeamMemberDialog();
                                getLiveRoomMembers();
                            }else {
                                ToastUtils.toastText("直播信息无效，直播url或者房间号为空！");
                            }
                        }else {
                            ToastUtils.toastText("直播信息无效，直播url或者房间号为空！");
                        }

                        break;
                    case 10028://邀请女嘉宾
                        if(mInfo!=null){
                            if(!TextUtils.isEmpty(mInfo.getMcuUrl())
                                    && !TextUtils.isEmpty(mInfo.getRoomId())){
                                inviteType = 2;
                                showInviteSingleTeamMemberDialog();
                                getLiveRoomMembers();
                            }else {
                                ToastUtils.toastText("直播信息无效，直播url或者房间号为空！");
                            }
                        }else {
                            ToastUtils.toastText("直播信息无效，直播url或者房间号为空！");
                        }
                        break;
                    case 10029://邀请助力
                        if(mInfo!=null){
                            if(!TextUtils.isEmpty(mInfo.getMcuUrl())
                                    && !TextUtils.isEmpty(mInfo.getRoomId())){
                                // The helper invite opens its own dialog and reloads the
                                // single-team list, which in turn reloads the first team's
                                // members.
                                inviteType = 4;
                                showInviteHelpDialog();
                                getUserSingleTeamList();
                            }else {
                                ToastUtils.toastText("直播信息无效，直播url或者房间号为空！");
                            }
                        }else {
                            ToastUtils.toastText("直播信息无效，直播url或者房间号为空！");
                        }

                        break;

                    }
            }
        });
        bottomPanel.setInputPanelListener(new InputPanel.InputPanelListener() {
            @Override
            public void onSendClick(String text, int type) {
                // A user who is not logged in gets only a local warning entry in the chat list;
                // nothing is sent to the room.
                if (!UserUtils.isLogin()) {
                    BanWarnMessage banWarnMessage = new BanWarnMessage();
                    Message message = Message.obtain(ChatroomKit.getCurrentUser().getUserId(), Conversation.ConversationType.CHATROOM, banWarnMessage);
                    chatListAdapter.addMessage(message);
                    chatListAdapter.notifyDataSetChanged();
                    return;
                }

                // Type 1 sends plain text and type 2 sends a scrolling comment; any other type is
                // ignored.
                if (type == 1) {//普通消息
                    ChatroomKit.sendMessage(TextMessage.obtain(text));
                } else if (type == 2) {//弹幕
                    ChatroomBarrage barrage = new ChatroomBarrage();
                    barrage.setContent(text);
                    ChatroomKit.sendMessage(barrage);
                }
            }
        });

        // When the bottom panel reports a ban, the same local warning entry used for logged-out
        // users is added to the chat list.
        bottomPanel.setBanListener(new BottomPanelFragment.BanListener() {
            @Override
            public void addBanWarn() {
                BanWarnMessage banWarnMessage = new BanWarnMessage();
                Message message = Message.obtain(ChatroomKit.getCurrentUser().getUserId(), Conversation.ConversationType.CHATROOM, banWarnMessage);
                chatListAdapter.addMessage(message);
                chatListAdapter.notifyDataSetChanged();
            }
        });

        layoutHost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the host area closes the online-user panel that a tap on the member list
                // opens.
                onlineUserPanel.setVisibility(View.GONE);
            }
        });

        hlvMember.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onClickHlvMember();
            }
        });

        findViewById(R.id.img_back).setOnClickListener(this);
        /*清晰度*/
        radioGroup_Stream = (RadioGroup) findViewById(R.id.radioGroup_Stream);
        // The stream quality selector and status views are looked up here but stay hidden until
        // showStreamTypeControlView or showStatusReportView change them.
        linear_statusReport = (LinearLayout) findViewById(R.id.linear_statusReport);
        tv_localVideo_FPS = (TextView) findViewById(R.id.tv_localVideo_FPS);
        tv_localVideo_bitrate = (TextView) findViewById(R.id.tv_localVideo_bitrate);
        tv_localVide_resolution = (TextView) findViewById(R.id.tv_localVide_resolution);
    }

    protected void onClickHlvMember() {
        onlineUserPanel.setVisibility(View.VISIBLE);
    }

    protected void joinChatRoom() {
        // The second argument -1 is passed as-is to ChatroomKit.joinChatRoom.
        ChatroomKit.joinChatRoom(roomId, -1, new RongIMClient.OperationCallback() {

            @Override
            public void onSuccess() {
                LogUtils.debug(TAG, "加入聊天室成功！");
                // Only non-viewers report their role: the host as 1, and guests by mapping, e.g.
                // FEMALEGUST gives 3, HELPER gives 5, any other non-viewer role gives 6; the first
                // argument 2 is the value sent as "online".
                if (mRoleType.get() == RoleType.HOST) {
                    updateUserStatus(2, 1);
                } else if (mRoleType.get() != RoleType.VIEWER){//观众不更新状态
                    int liveRole = mRoleType.get() == RoleType.MALEGUST ? 2
                            : mRoleType.get() == RoleType.FEMALEGUST ? 3
                            : mRoleType.get() == RoleType.MOTIONTEACHER ? 4 :
                            mRoleType.get() == RoleType.HELPER ? 5 : 6;
                    updateUserStatus(2, liveRole);
                }

                // Runs for every role, viewers included, after the role report has been sent.
                onJoinChatRoom();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // On failure only a toast is shown; no welcome message is sent.
                Toast.makeText(LiveShowActivity.this, "聊天室加入失败! errorCode = " + errorCode, Toast.LENGTH_SHORT).show();
            }
        });
    }

    protected void onJoinChatRoom() {

        // Without a current chat user there is no id to put in the welcome message.
        if (ChatroomKit.getCurrentUser() == null) {
            return;
        }
        // The welcome message carries the user id; other members' handleMessage adds the sender to
        // their online lists when it arrives.
        ChatroomWelcome welcome = new ChatroomWelcome();
        welcome.setId(ChatroomKit.getCurrentUser().getUserId());
        ChatroomKit.sendMessage(welcome);
    }

    @Override
    public void onBackPressedSupport() {
        // The activity finishes unless the bottom panel consumes the back action by closing one of
        // its own panels.
        super.onBackPressedSupport();
        if (!bottomPanel.onBackAction())
           finish();
    }

    /**
     * Batches heart taps: each tap stores its time and schedules this check 500 ms later, and only
     * the check whose time is still the latest sends one like with the accumulated count. Taps at
     * 1000 ms and 1300 ms give clickCount 2; the check at 1500 ms sees 1300 and returns, and the
     * one at 1800 ms sends a like of 2 and resets the count.
     */
    public void checkAfter(final long lastTime) {
        // A no-argument Handler uses the calling thread's looper; onClick calls this on the main
        // thread, so currentTime and clickCount are only touched there.
        Handler delayHandler = new Handler();
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (lastTime != currentTime)
                    return;
                ChatroomLike like = new ChatroomLike();
                like.setCounts(clickCount);
                ChatroomKit.sendMessage(like);
                clickCount = 0;
            }
        }, 500);
    }

    public void startBan(final long startTime, long duration) {
        Handler delayHandler = new Handler();
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, duration * 1000 * 60);
    }

    /**
     * Closes the bottom panel's sub-panel and the online-user panel; used for taps on views with
     * no case of their own in onClick.
     */
    protected void hindePanels() {
        bottomPanel.onBackAction();
        onlineUserPanel.setVisibility(View.GONE);
    }

    /**
     * Handles both received and self-sent chat-room messages the same way, so the sender sees
     * their own scrolling comments, gifts and chat lines through the same path.
     */
    @Override
    public boolean handleMessage(android.os.Message message) {
        switch (message.what) {
            case ChatroomKit.MESSAGE_RECEIVED:
            case ChatroomKit.MESSAGE_SENT: {
                Message obj = (Message) message.obj;
                MessageContent content = obj.getContent();
                // Defaults to the sender id and is replaced by the display name when the message
                // carries user info.
                String userName = ((Message) message.obj).getSenderUserId();
                // Scrolling comments and gifts are handled before the conversation-type check and
                // never reach the chat list.
                if (content instanceof ChatroomBarrage) {
                    ChatroomBarrage barrage = (ChatroomBarrage) content;
                    DanmuEntity entity = new DanmuEntity();
                    entity.setContent(barrage.getContent());
                    // Default avatar for senders without user info or without a portrait.
                    Uri defaultPortrait = Uri.parse(Util.getUri(BaseApplication.getInstance().getApplicationContext(), R.mipmap.icon_user_avatar).toString());//系统默认头像
                    if(content.getUserInfo()!=null){
                        userName = content.getUserInfo().getName();
                        if(content.getUserInfo().getPortraitUri()!=null)
                            defaultPortrait = content.getUserInfo().getPortraitUri();
                    }
                    entity.setPortrait(defaultPortrait);
                    entity.setName(userName);
                    entity.setType(barrage.getType());
                    danmuContainerView.addDanmu(entity);
                }
                else if (content instanceof ChatroomGift) {
                    ChatroomGift gift = (ChatroomGift) content;
                    // Gifts with a count of zero or less are neither animated nor counted.
                    if (gift.getNumber() > 0) {
                        GiftSendModel chatMessage = new GiftSendModel(gift.getNumber());
                        Uri defaultPortrait = Uri.parse(Util.getUri(BaseApplication.getInstance().getApplicationContext(), R.mipmap.icon_user_avatar).toString());//系统默认头像
                        if(content.getUserInfo()!=null){
                            userName = content.getUserInfo().getName();
                            if(content.getUserInfo().getPortraitUri()!=null)
                                defaultPortrait = content.getUserInfo().getPortraitUri();
                        }
                        chatMessage.setSig("送出");
                        chatMessage.setNickname(userName);
                        chatMessage.setUserAvatarRes(defaultPortrait.toString());
                        giftView.addGift(chatMessage);
                        // Running total of gifts seen in this session, e.g. gifts of 3 and 2 give
                        // 5.
                        giftNum += gift.getNumber();
                    }
                }else if (obj.getConversationType() == Conversation.ConversationType.CHATROOM) {
                    if (!(content instanceof ChatroomSyncUserInfo))
                        chatListAdapter.addMessage(obj);
                    // Welcomes from the local user are skipped, so the user does not list
                    // themselves; the user id is turned into a string to compare it with the
                    // sender id.
                    if (content instanceof ChatroomWelcome && !TextUtils.equals(obj.getSenderUserId(), "" + UserUtils.getUserId())) {
                        String id = obj.getSenderUserId();
                        String name = id;
                        Uri defaultPortrait = Uri.parse(Util.getUri(BaseApplication.getInstance().getApplicationContext(), R.mipmap.icon_user_avatar).toString());//系统默认头像
                        if(obj.getContent().getUserInfo() != null){
                            name = content.getUserInfo().getName();
                            if(content.getUserInfo().getPortraitUri()!=null)
                                defaultPortrait = content.getUserInfo().getPortraitUri();
                        }
                        // The same user object is added to both the online panel and the
                        // horizontal member list, and the count shown is the member list's size.
                        OnlineUserInfo user = new OnlineUserInfo(id, name, defaultPortrait);
                        onlineUserPanel.addUser(user);

                        memberAdapter.addItem(user);
                        tvOnlineNum.setText(memberAdapter.getCount() + "");
                    }else if (content instanceof ChatroomUserQuit) {
                        // The leaving user is removed from both lists by sender id.
                        String quitUserId = obj.getSenderUserId();
                        onlineUserPanel.removeUser(quitUserId);
                        memberAdapter.removeItemByUid(quitUserId);

                        // When the leaving user is the room's publisher, a dialog announces that
                        // the live show has ended and closes the screen when confirmed.
                        if(TextUtils.equals(quitUserId,mInfo.getPubUserId())){
                            DialogUtils.showDialog(LiveShowActivity.this, "本次直播结束！","确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            finish();
                                        }
                                    });
                        }
                        tvOnlineNum.setText(memberAdapter.getCount() + "");
                    } else if (content instanceof ChatroomFollow) {
                        fansNum++;
                    }else if (content instanceof ChatroomLike) {
                        // A like carrying a count of N adds N to likeNum and posts N separate
                        // heart animations.
                        likeNum += ((ChatroomLike) content).getCounts();
                        for (int i = 0; i < ((ChatroomLike) content).getCounts(); i++) {
                            heartLayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Each channel is drawn from 0 to 254, giving a random opaque
                                    // colour.
                                    int color = Color.rgb(random.nextInt(255), random.nextInt(255), random.nextInt(255));
                                    heartLayout.addHeart(color);
                                }
                            });
                        }
                    }else if (content instanceof ChatroomUserBan) {
                        // A ban applies only when it names the current logged-in user; the start
                        // time is recorded before startBan is called with the duration in minutes.
                        if (UserUtils.isLogin()) {
                            String targetId = ChatroomKit.getCurrentUser().getUserId();
                            if (targetId.equals(((ChatroomUserBan) content).getId())) {
                                long startTime = System.currentTimeMillis();
                                banStartTime = startTime;
                                startBan(startTime, ((ChatroomUserBan) content).getDuration());
                            }
                        }
                    } else if (content instanceof ChatroomUserUnBan) {
                        if (UserUtils.isLogin()) {
                            String targetId = ChatroomKit.getCurrentUser().getUserId();
                            targetId.equals(((ChatroomUserUnBan) content).getId());
                        }
                    } else if (content instanceof ChatroomUserBlock) {
                        if (UserUtils.isLogin()) {
                            String targetId = ChatroomKit.getCurrentUser().getUserId();
                            // A block aimed at the current user opens a dialog that cannot be
                            // dismissed without leaving the screen.
                            if (targetId.equals(((ChatroomUserBlock) content).getId())) {
                                onReciveChatRoomUserBlock(content);
                            }
                        }
                    }
                }
                break;
            }
            case ChatroomKit.MESSAGE_ERROR://错误
                FinLog.d(TAG, "handleMessage Error: " + message.arg1 + ", " + message.obj);
                // Only the room-not-exist error gets a dialog; other errors are only logged.
                if (message.arg1 == RongIMClient.ErrorCode.RC_CHATROOM_NOT_EXIST.getValue()) {
                    DialogUtils.showDialog(LiveShowActivity.this, "1 小时内无人讲话，聊天室已被解散，请退出后重进");
                }

                break;
        }
        // Runs after every message, errors included, so the chat list redraws whatever was added
        // above.
        chatListAdapter.notifyDataSetChanged();
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;  //返回true，则该handler不再处理消息
    }

    protected void onReciveChatRoomUserBlock(MessageContent content) {
        // The dialog cannot be cancelled, so the only way out is the button that finishes the
        // activity.
        new AlertDialog.Builder(LiveShowActivity.this).setTitle("已被管理员禁封").setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).setCancelable(false).show();
    }

    @Override
    protected void onDestroy() {
        // Quitting is asynchronous: the handler stays registered until one of the callbacks below
        // runs, so room messages can still arrive until then.
        ChatroomKit.quitChatRoom(new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                LogUtils.debug(TAG, "quitChatRoom success");
                // The handler is removed on both success and error, so it is dropped whatever the
                // outcome.
                ChatroomKit.removeEventHandler(handler);
                // The quit notice goes out only after a successful quit and only for logged-in
                // users; other members use it to drop this user from their lists.
                if (UserUtils.isLogin()) {
                    ChatroomUserQuit userQuit = new ChatroomUserQuit();
                    userQuit.setId(ChatroomKit.getCurrentUser().getUserId());
                    ChatroomKit.sendMessage(userQuit);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ChatroomKit.removeEventHandler(handler);
                LogUtils.debug(TAG, "quitChatRoom failed errorCode = " + errorCode);
            }
        });
        // Guarded so that unregistering is skipped when the activity is not registered.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 登录
     */
    @Subscribe
    public void onEventMainThread(NeedLoginEvent event) {
        event.isNeedLogin();
    }


    /**
     * Returns the quality selector, which is null when called before initView.
     */
    public RadioGroup showStreamTypeControlView(int vision) {
        if (radioGroup_Stream != null) {
            radioGroup_Stream.setVisibility(vision);
        }
        return radioGroup_Stream;
    }

    public void setLocalVideoStreamInfo(String resolution,long bitrate,int fps){
        // Any exception while setting the texts, for example when the views have not been looked
        // up yet, is printed rather than thrown.
        try {
            tv_localVide_resolution.setText(resolution);
            tv_localVideo_bitrate.setText(String.valueOf(bitrate));
            tv_localVideo_FPS.setText(String.valueOf(fps));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when called before initView has found the status view.
     */
    public void showStatusReportView(int vision) {
        if (linear_statusReport != null) {
            linear_statusReport.setVisibility(vision);
        }
    }



    /**
     * 更新直播间用户状态
     */
    private void updateUserStatus(int online,int liveRole){
        // Sends the given online value together with the room id, stream URL and numeric role;
        // joinChatRoom calls it with online 2.
        params = new HashMap<>();
        params.put("online",online);
        params.put("room",mInfo.getRoomId());
        params.put("live_url",mInfo.getMcuUrl());
        params.put("live_role",liveRole);
        mPresenter.updateUserStatus(params);
    }

    /**
     * 更新直播间用户状态成功返回
     */
    @Override
    public void updateUserStatusSuccess(String message) {

    }

    /**
     * 更新直播间状态失败返回
     * @param message
     */
    @Override
    public void updateUserStatusFail(String message) {
    }

    /**
     * 获取对话框的文字
     * @return
     */
    public String getDialogTitle() {
        // Maps inviteType 1 to 4 to the matching dialog title and anything else to an empty
        // string.
        return inviteType==1? "邀请男嘉宾":
                inviteType==2?"邀请女嘉宾":
                        inviteType==3?"邀请导师":
                                inviteType==4?"邀请助力":"";
    }

    /**
     * 没有单身团免费加入
     */
    private void showJoinSingleTeamDialog() {
        // Opens the non-cancelable join dialog; onClick then reloads the team list so the team
        // details arrive while this dialog is open.
        joinSingleTeamDialog = new UISheetDialog3(mContext,1,10024);
        joinSingleTeamDialog.builder();
        joinSingleTeamDialog.show();
        joinSingleTeamDialog.hidCancel();
        joinSingleTeamDialog.hidTitle();
        joinSingleTeamDialog.setCancelable(false);
        joinSingleTeamDialog.setCanceledOnTouchOutside(false);
        joinSingleTeamDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int event, int pos, Object entity) {
                SingleTeamMemberValues singleTeamMemberValues = (SingleTeamMemberValues) entity;
                switch (event){
                    case POPConfig.UI_DIALOG_CLOSE://退出
                        // Clearing the field stops getUserSingleTeamDetailsSuccess from pushing
                        // data into a closed dialog.
                        joinSingleTeamDialog = null;
                        break;
                    case POPConfig.USER_JOIN_SINGLE_TEAM://免费加入
                        // Joins the first of the user's teams; does nothing when no team is
                        // loaded.
                        if(singleTeamDataList!=null && singleTeamDataList.size()>0)
                            userJoinSingleTeam(singleTeamDataList.get(0).getTeam_id());
                        break;
                    // 6002 is an avatar tap; the entity is cast to SingleTeamMemberValues before
                    // the switch, so it must be of that type or null for every event.
                    case 6002://点击头像查看个人主页
                        if(singleTeamMemberValues!=null){
                            startActivity(new Intent(mContext, UserPersonalHomePageActivity.class).
                                    putExtra("userId", singleTeamMemberValues.getUser_id()));
                        }
                        break;
                }
            }
        });
    }

    /**
     * 用户加入单身团
     */
    private void userJoinSingleTeam(int teamId) {
        // The loading indicator shown here is closed by both the success and the failure callback.
        showLoading("加入中...");
        params = new HashMap<>();
        params.put("team_id",teamId);
        mPresenter.userJoinSingleTeam(params);
    }

    /**
     * 用户加入单身团返回成功
     * @param successMsg 提示信息
     */
    @Override
    public void userJoinSingleTeamSuccess(String successMsg) {
        closeLoading();
        ToastUtils.toastText(successMsg);
    }

    /**
     * 用户加入单身团返回失败
     * @param message 提示信息
     */
    @Override
    public void userJoinSingleTeamFail(String message) {
        closeLoading();
        ToastUtils.toastText(message);
    }

    /**
     * 获取用户单身团列表
     */
    public void getUserSingleTeamList(){
        // The result arrives in getUserSingleTeamListSuccess, which goes on to request the first
        // team's members.
        params = new HashMap<>();
        mPresenter.getUserSingleTeamList(params);
    }

    /**
     * 获取用户单身团列表返回成功
     * @param list 返回集合
     */
    @Override
    public void getUserSingleTeamListSuccess(List<SingleTeamValues> list) {
        // The list is cleared before refilling, so an empty or null reply leaves no team and hides
        // the top strip.
        singleTeamDataList.clear();
        if(list!=null && list.size()>0) {
            singleTeamDataList.addAll(list);
            // Only the first team's members are requested.
            getSingleTeamMembers(singleTeamDataList.get(0).getTeam_id());
        }else {
            layoutTopMembers.setVisibility(View.GONE);
        }
    }

    @Override
    public void getUserSingleTeamListFail(String message) {
        ToastUtils.toastText(message);
    }

    /**
     * 获取单身团成员
     */
    private void getSingleTeamMembers(int teamId){
        params = new HashMap<>();
        params.put("team_id",teamId);
        mPresenter.getUserSingleTeamDetails(params);
    }

    /**
     * 获取单身团成员返回成功
     * @param list 返回集合
     */
    @Override
    public void getUserSingleTeamDetailsSuccess(List<SingleTeamMemberValues> list) {
        // The top strip keeps at most the first three members, while the open dialogs receive the
        // full list.
        singleTeamMembersDataList.clear();
        if(list!=null && list.size()>0) {
            if(list.size()>3){
                for(int i=0;i<3;i++){
                    singleTeamMembersDataList.add(list.get(i));
                }
            }else{
                singleTeamMembersDataList.addAll(list);
            }

            if(joinSingleTeamDialog!=null)//刷新弹框数据
                joinSingleTeamDialog.setSingleTeamDetails(list);
            if(memberDialog!=null)//刷新邀请嘉宾弹框数据
                memberDialog.setLiveInviteSingleTeamMembers(list);
        }

        // The label is the first team's name, or the fallback text when the name is empty,
        // followed by the full member count: a team "A" with 5 members shows three avatars and
        // "A5人".
        if(singleTeamMembersDataList!=null && singleTeamMembersDataList.size()>0){
            stringBuffer = new StringBuffer();
            if(singleTeamDataList!=null && singleTeamDataList.size()>0){
                 if(!TextUtils.isEmpty(singleTeamDataList.get(0).getName()))
                    stringBuffer.append(singleTeamDataList.get(0).getName());
                 else stringBuffer.append("单身团");
            }

            stringBuffer.append(list.size()+"");
            stringBuffer.append("人");
            tvSingleTeamSum.setText(stringBuffer.toString());
            userOpenLiveTopAdapter.notifyDataSetChanged();
            layoutTopMembers.setVisibility(View.VISIBLE);
        }else{
            // Hides the strip when the reply was empty, even if an earlier reply had shown it.
            layoutTopMembers.setVisibility(View.GONE);
        }

    }

    @Override
    public void getUserSingleTeamDetailsFail(String message) {
        ToastUtils.toastText(message);
    }


    /**
     * 获取直播间成员
     */
    public void getLiveRoomMembers(){
        params = new HashMap<>();
        params.put("id","");
        mPresenter.getLiveRoomMembers(params);
    }

    /**
     * 获取直播间成员返回成功
     */
    @Override
    public void getLiveRoomMembersSuccess(List<LiveRoomMemberValues> list) {
        // Cleared and refilled on every reply, then given to whichever invite dialog is open.
        liveRoomMembersDataList.clear();
        if(list!=null && list.size()>0)
            liveRoomMembersDataList.addAll(list);

        if(memberDialog!=null)//刷新邀请嘉宾弹框数据
            memberDialog.setLiveInRoomMembers(liveRoomMembersDataList);
        if(inviteHelpDialog!=null){//刷新邀请助力弹框数据
            inviteHelpDialog.setLiveInviteHelpInRoomMembers(liveRoomMembersDataList);
        }
    }


    @Override
    public void getLiveRoomMembersFail(String message) {

    }

    /**
     * 获取好友列表
     */
    public void getFriendList(){
        params = new HashMap<>();
        mPresenter.getFriendList(params);
    }

    /**
     * 获取好友列表返回成功
     * @param list 返回集合
     */
    @Override
    public void getFriendListSuccess(List<FriendValue> list) {
        friendsList.clear();
        // An empty or null reply clears the list but does not update the helper dialog.
        if(list!=null && list.size()>0) {
            friendsList.addAll(list);
            if(inviteHelpDialog!=null)
                inviteHelpDialog.setFriendsList(friendsList);
        }
    }

    @Override
    public void getFriendListFailed(String message) {
        ToastUtils.toastText(message);
    }

    /**
     * 获取红娘服务信息
     */
    private void getRedWomanServiceInfo() {
        // Requests the service info for a fixed matchmaker id; the dialog opens only from the
        // success callback.
        params = new HashMap<>();
        params.put("matchmaker_id",88);
        mPresenter.getRedWomanServiceInfo(params);
    }


    /**
     * 获取红娘服务信息 弹窗展示
     */
    @Override
    public void getRedWomanServiceInfoSuccess(MatchMakerServiceValues redWomanServiceInfoValues) {
        redWomanServiceValues = redWomanServiceInfoValues;
        // A null result opens nothing.
        if(redWomanServiceValues!=null)
            showRedWomanServiceInfoDialog();
    }

    /**
     * 获取红娘服务信息失败
     * @param message
     */
    @Override
    public void getRedWomanServiceInfoFail(String message) {
    }

    public MatchMakerServiceValues getRedWomanServiceValues() {
        return redWomanServiceValues;
    }

    /**
     * 红娘服务弹框
     */
    private void showRedWomanServiceInfoDialog() {
        redWomanServiceInfoDialog = new UISheetDialog3(mContext,1,10023);
        redWomanServiceInfoDialog.builder();
        redWomanServiceInfoDialog.show();
        redWomanServiceInfoDialog.hidCancel();
        redWomanServiceInfoDialog.hidTitle();
        redWomanServiceInfoDialog.setCancelable(false);
        redWomanServiceInfoDialog.setCanceledOnTouchOutside(false);
        redWomanServiceInfoDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int event, int pos, Object entity) {
                switch (event){
                    case POPConfig.UI_DIALOG_CLOSE://关闭弹框
                        redWomanServiceInfoDialog = null;
                        break;
                    case POPConfig.LIVE_ROOM_PAY_SERVICE_INFO://购买服务
                        // The purchase screen receives the loaded service values and the same
                        // fixed id as a string.
                        startActivity(new Intent(mContext, UserBuyRedWomanServiceActivity.class)
                                .putExtra("redWomanServiceValues",redWomanServiceValues)
                                .putExtra("roseId", "88"));
                        redWomanServiceInfoDialog.dismiss();
                        break;
                    case POPConfig.LIVE_ROOM_CHANGE_USER_INCOME://完善个人信息
                        startActivity(new Intent(mContext, PersonalEditDetailsActivity.class));
                        redWomanServiceInfoDialog.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * 邀请助力
     */
    private void showInviteHelpDialog() {
        // Each call builds a new non-cancelable helper-invite dialog and replaces any earlier
        // reference.
        inviteHelpDialog = new UISheetDialog3(mContext,1, 10029);
        inviteHelpDialog.builder();
        inviteHelpDialog.show();
        inviteHelpDialog.hidCancel();
        inviteHelpDialog.hidTitle();
        inviteHelpDialog.setCancelable(false);
        inviteHelpDialog.setCanceledOnTouchOutside(false);
        inviteHelpDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int event, int pos, Object entity) {
                switch (event){
                    case POPConfig.UI_DIALOG_CLOSE://退出
                        inviteHelpDialog = null;
                        break;
                    case POPConfig.LIVE_DELETE_MEMBER://删除
                        ToastUtils.toastText("删除");
                        break;
                    case POPConfig.USER_TODO_USER_FRIEND_DETAILS://点击头像查看好友个人主页
                        ToastUtils.toastText("好友详情");
                        break;
                    case POPConfig.USER_TODO_USER_DETAILS://点击头像查看个人主页
                        // Avatar taps and room-member invites both store the tapped entity in the
                        // shared singleTeamMemberValues field.
                        singleTeamMemberValues = (SingleTeamMemberValues) entity;
                        if(singleTeamMemberValues!=null){
                            startActivity(new Intent(mContext, UserPersonalHomePageActivity.class).
                                    putExtra("userId", singleTeamMemberValues.getUser_id()));
                        }

                        break;
                    case POPConfig.LIVE_INVITE_HELP_FRIEND://邀请助力
                        ToastUtils.toastText("邀请好友助力");
                        break;
                    case POPConfig.LIVE_INVITE_ROOM_MEMBER://邀请
                        singleTeamMemberValues = (SingleTeamMemberValues) entity;
                        ToastUtils.toastText("邀请");
                        break;
                }
            }
        });
    }

    /**
     * 邀请单身团成员   邀请嘉宾
     */
    private void showInviteSingleTeamMemberDialog() {
        // Shared by the tutor, male-guest and female-guest invites; inviteType, set just before
        // this is called, decides what the invite request sends.
        memberDialog = new UISheetDialog3(mContext,1,10017);
        memberDialog.builder();
        memberDialog.show();
        memberDialog.hidCancel();
        memberDialog.hidTitle();
        memberDialog.setCancelable(false);
        memberDialog.setCanceledOnTouchOutside(false);
        memberDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int event, int pos, Object entity) {
                // The entity is cast to SingleTeamMemberValues for every event, so the dialog must
                // send that type or null.
                SingleTeamMemberValues singleTeamMemberValues1 = (SingleTeamMemberValues) entity;
                switch (event){
                    case POPConfig.UI_DIALOG_CLOSE://退出
                        memberDialog = null;
                        break;
                    case POPConfig.LIVE_DELETE_MEMBER://删除
                        ToastUtils.toastText("删除");
                        break;
                    case POPConfig.LIVE_INVITE_SINGLE_MEMBER://邀请
                        ToastUtils.toastText("邀请");
                        if(singleTeamMemberValues1!=null) {
                            // A user id of 0 is rejected before any request is sent.
                            if(singleTeamMemberValues1.getUser_id()==0){
                                ToastUtils.toastText("被邀请人的ID无效");
                                return ;
                            }

                            // The invite carries the current inviteType and the chosen member's
                            // id; the success callback closes this dialog.
                            userInviteInLiveToPush(inviteType,
                                    singleTeamMemberValues1.getUser_id());
                        }
                        break;
                    case POPConfig.USER_TODO_USER_DETAILS://点击头像查看个人主页
                        if(singleTeamMemberValues1!=null){
                            startActivity(new Intent(mContext, UserPersonalHomePageActivity.class).
                                    putExtra("userId", singleTeamMemberValues1.getUser_id()));
                        }

                        break;
                }
            }
        });
    }

    private void userInviteInLiveToPush(int mold, int userId) {
        params = new HashMap<>();
        // Users in group 1 always send mold 4 and users in group 3 send the current invite type;
        // for any other group no mold is sent.
        if(UserUtils.getGroupId()==1){
            params.put("mold",4);
        }else if(UserUtils.getGroupId()==3){
            params.put("mold",mold);
        }
        params.put("user_id",userId);
        // The room sent here is roomId, i.e. the live id, while updateUserStatus sends
        // mInfo.getRoomId().
        params.put("room",roomId);
        params.put("live_url",mInfo.getMcuUrl());
        mPresenter.userInviteInLiveToPush(params);
    }

    @Override
    public void userInviteInLiveToPushSuccess(String successMsg) {
        // Shows the server message and closes the invite dialog if it is still open.
        ToastUtils.toastText(successMsg);
        if(memberDialog!=null)
            memberDialog.dismiss();
    }

    @Override
    public void userInviteInLiveToPushFail(String message) {
        ToastUtils.toastText(message);
    }


    /**
     * 获取礼物列表
     */
    public void getGiftList(int type){
        params = new HashMap<>();
        params.put("mold",type);
        mPresenter.getGiftList(params);
    }

    /**
     * 获取礼物列表返回成功
     * @param list
     */
    @Override
    public void getGiftListSuccess(List<GiftValues> list) {
        // An empty or null reply clears the gift list and leaves any open gift dialog as it was.
        giftList.clear();
        if(list!=null && list.size()>0) {
            giftList.addAll(list);
            if(giveGiftDialog!=null)
                giveGiftDialog.setGiftListData(giftList);
        }
    }

    /**
     * 获取礼物列表返回失败
     * @param message
     */
    @Override
    public void getGiftListFail(String message) {
    }

    @Override
    public void onClick(View v) {
        // One listener serves the back buttons, the room-manage button, the top-member strip, the
        // heart button and the background.
        switch (v.getId()){
            case R.id.img_back:
            case R.id.iv_back:
                onBackPressed();
                break;
            // The room-manage button requests the matchmaker service info, and the dialog opens
            // when the reply arrives.
            case R.id.btn_live_room_manage:
                getRedWomanServiceInfo();
                break;
            // The join dialog is opened before the reload so the team-details reply can fill it.
            case R.id.layout_top_members:
                showJoinSingleTeamDialog();
                getUserSingleTeamList();
                break;
            case R.id.btn_heart:
                // Logged-in users see a heart at once and add to the batched like count; others
                // trigger a login request over EventBus.
                if (UserUtils.isLogin()) {
                    heartLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            int color = Color.rgb(random.nextInt(255), random.nextInt(255), random.nextInt(255));
                            heartLayout.addHeart(color);
                        }
                    });
                    clickCount++;
                    currentTime = System.currentTimeMillis();
                    checkAfter(currentTime);
                } else {
                    EventBus.getDefault().post(new NeedLoginEvent(true));
                }
                break;
            // Any other view using this listener, such as the background, closes the open panels.
            default:hindePanels();
                break;

        }
    }

    /**
     * Time of the latest heart tap; checkAfter compares against it to find the last tap in a
     * burst.
     */
    long currentTime = 0;
    /**
     * Heart taps not yet sent; checkAfter sends them as one like and resets the count to 0.
     */
    int clickCount = 0;
    /**
     * Set when a ban aimed at the current user arrives.
     */
    long banStartTime = 0;

    @Override
    protected void initInject() {
        DaggerActivityComponent.builder().appComponent(getAppComponent()).activityModule(new ActivityModule(this)).build().inject(this);
    }


}
