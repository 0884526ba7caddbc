/*
 * Shows a RongIM chat screen for either a group or a one-to-one conversation. It decides which
 * from the launch Intent's data URI and reads the title and target id from the URI's query
 * parameters. For one-to-one chats it asks the presenter for the other user's details.
 * getUserDetailsSuccess then refreshes RongIM's user cache and sets the status text. For a
 * non-friend it hides the extension view once local history holds more than 20 messages, and a
 * send listener repeats that check after every sent message. The header icon opens group or friend
 * details or a follow/report popup, and follow and add-friend requests go through the presenter,
 * whose callbacks show toasts.
 */
package com.norroza.secret_chat.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseMvpActivity;
import com.norroza.secret_chat.call.OnAlertEventListener;
import com.norroza.secret_chat.chat.contract.ConversationContract;
import com.norroza.secret_chat.chat.presenter.ConversationPresenter;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.log.WLog;
import com.norroza.secret_chat.mine.activity.UserPersonalHomePageActivity;
import com.norroza.secret_chat.mine.values.UserDetailsValues;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.Util;
import com.norroza.secret_chat.widget.DialogPopup;
import com.lxj.xpopup.XPopup;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe:会话
 */
public class ConversationActivity extends BaseMvpActivity<ConversationPresenter> implements View.OnClickListener, ConversationContract.View {
    private ImageView imgBack, imgRight;
    private TextView btnAddFriend, tvUserStatus;

    /**
     * Replaced with a fresh map before each presenter request that uses it, so a request never
     * carries keys left over from an earlier one.
     */
    private Map<String, Object> params = new HashMap<>();
    /**
     * title and targetUserRongId come from the data URI's query parameters; dataUri is the whole
     * URI string and is read only to tell group chats from private ones.
     */
    private String title, dataUri, targetUserRongId;
    private TextView tvTitle;
    private LinearLayout layoutAddFriend;
    private View extensionView;

    /**
     * Set when the URI string contains "group" anywhere, not only in a particular segment or
     * parameter.
     */
    private boolean isGroupChat;
    /**
     * Stays null until getUserDetailsSuccess runs. Callers treat null as "not known yet": the
     * header icon then shows the popup, and the popup gets follow state 1.
     */
    private UserDetailsValues userDetailsValues;
    /**
     * friendId holds the numeric target id for private chats and groupId holds it for group chats;
     * the other one stays 0.
     */
    private int friendId, groupId, userId;

    @Override
    protected boolean isShowStatusBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversation;
    }

    @Override
    protected void initInject() {
        DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        // Registration lets onEventMainThread receive EventBus posts.
        registerEventBus();
        imgBack = findViewById(R.id.img_back);
        imgRight = findViewById(R.id.img_right);
        tvTitle = findViewById(R.id.tv_title);
        tvUserStatus = findViewById(R.id.tv_user_status);
        btnAddFriend = findViewById(R.id.btn_add_friend);
        layoutAddFriend = findViewById(R.id.layout_add_friend);

        imgBack.setOnClickListener(this);
        imgRight.setOnClickListener(this);
        btnAddFriend.setOnClickListener(this);

        extensionView = findViewById(R.id.rc_extension);
        Intent intent = getIntent();
        // Example: a URI containing "group" with targetId=12 gives groupId 12 and hides the status
        // line. A non-numeric targetId makes Integer.valueOf throw NumberFormatException.
        if (intent != null) {
            title = intent.getData().getQueryParameter("title");
            targetUserRongId = intent.getData().getQueryParameter("targetId");
            dataUri = intent.getData().toString();

            if (dataUri.contains("group")) {
                isGroupChat = true;
                tvUserStatus.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(targetUserRongId)) {
                    groupId = Integer.valueOf(targetUserRongId);
                }
            } else {
                isGroupChat = false;
                tvUserStatus.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(targetUserRongId)) {
                    friendId = Integer.valueOf(targetUserRongId);
                }
            }

        }
        tvTitle.setText(title);
        imgRight.setImageResource(R.mipmap.icon_three_point);


        // In private chats the extension starts hidden and stays so until getUserDetailsSuccess
        // shows it or decides by history count.
        if (!isGroupChat) {
            extensionView.setVisibility(View.GONE);
            getUserDetails();
        }

        //设置发送消息监听
        RongIM.getInstance().setSendMessageListener(new RongIM.OnSendMessageListener() {
            @Override
            public boolean onSent(final Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
                if (userDetailsValues != null) {
                    if (userDetailsValues.getIs_friend() == 0) {
                        RongIM.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, String.valueOf(friendId), 0, 100, new RongIMClient.ResultCallback<List<Message>>() {
                            @Override
                            public void onSuccess(List<Message> messages) {
                                if (messages != null && messages.size() > 20) {
                                    extensionView.setVisibility(View.GONE);
                                } else {
                                    extensionView.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {

                            }
                        });
                    }
                }
                return false;
            }

            @Override
            public Message onSend(Message message) {
                return message;
            }
        });


        //监听聊天头像点击事件
        RongIM.setConversationClickListener(new RongIM.ConversationClickListener() {
            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                WLog.i("用户头像点击事件" + s + "===>" + userInfo.getUserId());
                startActivity(new Intent(mContext, UserPersonalHomePageActivity.class).putExtra("userId", Integer.parseInt(userInfo.getUserId())));
                return true;
            }

            @Override
            public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                return false;
            }

            @Override
            public boolean onMessageClick(Context context, View view, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLinkClick(Context context, String s, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLongClick(Context context, View view, Message message) {
                return false;
            }
        });

    }

    private void getMessageCount() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Group chats open group details. For private chats, is_friend 1 opens friend details;
            // any other value, or details not yet loaded, shows the follow/report popup.
            case R.id.img_right:
                if (isGroupChat) {
                    startActivity(new Intent(mContext, GroupDetailsActivity.class)
                            .putExtra("groupId", groupId));
                } else {
                    if (userDetailsValues != null) {
                        if (userDetailsValues.getIs_friend() == 1) {
                            startActivity(new Intent(mContext, UserFriendDetailsActivity.class)
                                    .putExtra("userId", friendId));
                        } else {
                            showSignDialog();
                        }
                    } else {
                        showSignDialog();
                    }
                }
                break;
            case R.id.btn_add_friend:
                userAddFriend();
                break;

        }
    }

    private void showSignDialog() {
        // The popup receives the current follow flag, or 1 when the details have not loaded.
        DialogPopup chatInputPopup = new DialogPopup(mContext, userDetailsValues == null ? 1 : userDetailsValues.getIs_follow());
        // Positions the popup from the icon's on-screen location: 40dp below its top edge and 60dp
        // left of its left edge, with both distances converted by Util.dip2px.
        int[] location = new int[2];
        chatInputPopup.measure(0, 0);
        imgRight.getLocationOnScreen(location);
        new XPopup.Builder(mContext)
                .isCenterHorizontal(false)
                .offsetY(location[1] + Util.dip2px(mContext, 40))
                .offsetX(location[0] - Util.dip2px(mContext, 60))
                .asCustom(chatInputPopup).show();

        // The listener is attached after show(). EVENT_FOLLOW toggles the follow state through the
        // presenter, and EVENT_REPORT opens the report screen with friendId passed as a string.
        chatInputPopup.setOnAlertEventListener(new OnAlertEventListener() {
            @Override
            public void clickEvent(int type) {
                switch (type) {
                    case DialogPopup.EVENT_FOLLOW:
                        userFocusOtherUser();
                        break;
                    case DialogPopup.EVENT_REPORT:
                        startActivity(new Intent(mContext, UserReportActivity.class).putExtra("userId", "" + friendId));
                        break;
                }
            }
        });
    }


    //关注取消关注用户
    private void userFocusOtherUser() {
        // Uses a local map rather than the shared params field.
        Map<String, Object> param = new HashMap<>();
        param.put("follow_id", friendId);
        mPresenter.userFocusOtherUser(param);
    }

    @Override
    public void userFocusOtherUserSuccess(String data) {
        // Flips the cached follow flag at once when the details have loaded, then reloads the
        // details, which replaces the whole object.
        if (userDetailsValues != null) {
            if (userDetailsValues.getIs_follow() == 1) {
                userDetailsValues.setIs_follow(0);
            } else {
                userDetailsValues.setIs_follow(1);
            }
        }

        ToastUtils.toastText(data);
        getUserDetails();
    }

    @Override
    public void userFocusOtherUserFail(String msg) {
        ToastUtils.toastText(msg);
    }

    //把人加入拉黑列表
    private void userAddBlack() {
        // Sends friendId under the key friend_id; the presenter reports back through
        // userAddBlackSuccess or userAddBlackFail.
        params = new HashMap<>();
        params.put("friend_id", friendId);
        mPresenter.userAddBlack(params);
    }

    @Override
    public void userAddBlackSuccess(String data) {
        ToastUtils.toastText(data);
    }

    @Override
    public void userAddBlackFail(String msg) {
        ToastUtils.toastText(msg);
    }

    /**
     * Requests the details of friendId. It is called from initialize for private chats and again
     * after a follow toggle succeeds; the result comes back through getUserDetailsSuccess or
     * getUserDetailsFail.
     */
    private void getUserDetails() {
        params = new HashMap<>();
        params.put("user_id", friendId);
        mPresenter.getUserDetails(params);
    }

    @Override
    public void getUserDetailsSuccess(UserDetailsValues data) {
        userDetailsValues = data;
        if (userDetailsValues != null) {

            // Caches the name and avatar under the Rong target id, so the conversation shows them
            // for that user.
            UserInfo userInfo = new UserInfo(targetUserRongId, userDetailsValues.getName(), Uri.parse(userDetailsValues.getAvatar()));
            RongIM.getInstance().refreshUserInfoCache(userInfo);
            // An online value of 1 or 2 selects one of two status texts, and any other value
            // selects the third.
            tvUserStatus.setText(userDetailsValues.getOnline() == 1 ? "在线" : (userDetailsValues.getOnline() == 2 ? "相亲中" : "不在线"));

            // is_friend 0 shows the add-friend bar and applies the same more-than-20 history rule
            // as the send listener. Any other value shows the extension and hides the bar.
            if (userDetailsValues.getIs_friend() == 0) {
                layoutAddFriend.setVisibility(View.VISIBLE);
                RongIM.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, String.valueOf(friendId), 0, 100, new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        if (messages != null && messages.size() > 20) {
                            extensionView.setVisibility(View.GONE);
                        } else {
                            extensionView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });


            } else {
                extensionView.setVisibility(View.VISIBLE);
                layoutAddFriend.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getUserDetailsFail(String msg) {
        ToastUtils.toastText(msg);
    }


    //添加好友
    private void userAddFriend() {
        // The loading popup is closed in both the success and the fail callback.
        showLoadPop("添加中...");
        params = new HashMap<>();
        params.put("friend_id", friendId);
        mPresenter.userAddFriend(params);
    }

    @Override
    public void userAddFriendSuccess(String data) {
        closeLoadPop();
        ToastUtils.toastText(data);
    }

    @Override
    public void userAddFriendFail(String msg) {
        closeLoadPop();
        ToastUtils.toastText(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Because the parameter is Object, this subscribes to every posted event type, and the body
     * ignores them all.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object event) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }


    /**
     * 判断是否需要隐藏软键盘
     *
     * @param v     ：焦点所在View
     * @param event ：触摸事件
     * @return true：要隐藏 false：不隐藏
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Returns true when the touch lies outside the EditText's window bounds. The comparisons
        // are strict, so a touch exactly on an edge counts as outside. Example: a 300x50 field at
        // (0,100) keeps input for a touch at (150,120) and hides it for (150,200). Views other
        // than EditText always return false.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }


    /**
     * 隐藏软键盘
     *
     * @param token ：界面中任意有效 View 的 Token
     */
    private void hideSoftInput(IBinder token) {
        // A null token does nothing. Otherwise the keyboard is hidden with HIDE_NOT_ALWAYS.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
