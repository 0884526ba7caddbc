/*
 * Shows one user's profile for the userId passed in the intent, fetched through the presenter; the
 * success callback fills the views and caches the returned values, which the chat-record, avatar
 * and block taps need and which they skip until loaded. Taps open other screens (chat record, home
 * page, avatar viewer, alias editor), toggle blocking through the presenter and do-not-disturb
 * directly through RongIM, or ask for confirmation before deleting the friend. Every presenter
 * request opens a loading popup that its success or fail callback closes. An alias changed on the
 * editor screen comes back as a FlushFriendValues event on EventBus and updates the alias text.
 */
package com.norroza.secret_chat.chat.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseMvpActivity;
import com.norroza.secret_chat.base.POPConfig;
import com.norroza.secret_chat.chat.contract.UserFriensDetailsContract;
import com.norroza.secret_chat.chat.presenter.UserFriendDetailsPresenter;
import com.norroza.secret_chat.chat.values.FlushFriendValues;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.mine.activity.UserPersonalHomePageActivity;
import com.norroza.secret_chat.mine.activity.UserPhotoDetailsActivity;
import com.norroza.secret_chat.mine.values.UserDetailsValues;
import com.norroza.secret_chat.mine.values.UserPhotoValues;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.UserUtils;
import com.norroza.secret_chat.utils.Util;
import com.norroza.secret_chat.widget.CircleImageView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户好友详情
 */
public class UserFriendDetailsActivity extends BaseMvpActivity<UserFriendDetailsPresenter> implements UserFriensDetailsContract.View {

    @BindView(R.id.img_user_avatar)
    CircleImageView imgUserAvatar;
    @BindView(R.id.tv_user_nick_name)
    TextView tvUserNickName;
    @BindView(R.id.img_real_name)
    ImageView imgRealName;
    @BindView(R.id.img_real_people)
    ImageView imgRealPeople;
    @BindView(R.id.tv_user_age)
    TextView tvUserAge;
    @BindView(R.id.tv_user_address)
    TextView tvUserAddress;
    @BindView(R.id.tv_user_single_certification)
    TextView tvUserSingleCertification;
    @BindView(R.id.tv_user_secret_id)
    TextView tvUserSecretId;
    @BindView(R.id.tv_user_alias_name)
    TextView tvUserAliasName;
    @BindView(R.id.layout_alias)
    LinearLayout layoutAlias;
    @BindView(R.id.layout_chat_record)
    LinearLayout layoutChatRecord;
    @BindView(R.id.img_disturb)
    ImageView imgDisturb;
    @BindView(R.id.img_block)
    ImageView imgBlock;
    @BindView(R.id.layout_disturb)
    LinearLayout layoutDisturb;
    @BindView(R.id.layout_block)
    LinearLayout layoutBlock;
    @BindView(R.id.btn_goto_home_page)
    TextView btnGotoHomePage;
    @BindView(R.id.btn_add_friend)
    TextView btnAddFriend;
    @BindView(R.id.btn_delete)
    TextView btnDelete;
    /**
     * Id of the profile being shown, read once from the intent; every request, RongIM call and
     * outgoing intent in this class uses it.
     */
    private int userId;
    /**
     * Request body; each request method replaces it with a new map, so a key from an earlier
     * request (such as user_id) is never sent along with a later one.
     */
    private Map<String, Object> params = new HashMap<>();
    /**
     * Last details returned by the server, null until the first success; the block case reads and
     * the block callbacks write its friend_black flag, so it mirrors the block icon.
     */
    private UserDetailsValues userDetailsValues;
    private boolean isDisturb;
    /**
     * True when RongIM reports NOTIFY for this private conversation; stays false if the status
     * query fails, so the first toggle then requests NOTIFY.
     */
    private boolean isNotify;
    private StringBuffer stringBuffer;

    @Override
    protected void initInject() {
        // Builds the Dagger component and injects this activity, which is what supplies
        // mPresenter; the request methods below need it.
        DaggerActivityComponent.builder().appComponent(getAppComponent()).activityModule(new ActivityModule(this)).build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_details;
    }

    @Override
    protected boolean isShowStatusBar() {
        return true;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.bgColor_white;
    }

    @Override
    protected void initialize() {
        // Registered before any request starts so an alias event posted while this screen is alive
        // is received.
        registerEventBus();
        if (null != getIntent()) {
            // A missing extra yields 0, which the next check treats as no user.
            userId = getIntent().getIntExtra("userId", 0);
        }
        if (0 == userId) {
            finish();
        }
        // Viewing one's own id hides the delete button, since deleting oneself as a friend is not
        // offered.
        if(userId == UserUtils.getUserId()){
            //自己
            btnDelete.setVisibility(View.GONE);
        }else {
            btnDelete.setVisibility(View.VISIBLE);
        }
        getUserFriendDetails();

        // Reads the current notification setting of the private conversation with this user to set
        // the initial do-not-disturb icon and isNotify.
        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.PRIVATE, String.valueOf(userId), new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                // NOTIFY shows the closed switch icon (do-not-disturb off); any other status shows
                // the open one.
                if (conversationNotificationStatus == Conversation.ConversationNotificationStatus.NOTIFY) {
                    imgDisturb.setImageResource(R.mipmap.icon_check_close);
                    isNotify = true;
                } else {
                    imgDisturb.setImageResource(R.mipmap.icon_check_open);
                    isNotify = false;
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });

    }

    /**
     * Starts the details request; the presenter answers with getUserFriensDetailsSuccess or
     * getUserFriensDetailsFail, both of which close the popup.
     */
    private void getUserFriendDetails() {
        showLoadPop("加载中...");
        params = new HashMap<>();
        params.put("user_id", userId);
        mPresenter.getUserFriensDetails(params);
    }

    @Override
    public void getUserFriensDetailsSuccess(UserDetailsValues values) {
        closeLoadPop();
        // Stored even when null, so the guarded taps keep doing nothing after an empty answer.
        userDetailsValues = values;
        if (values != null) {
            // The same default avatar is shown while loading and if the image fails to load.
            Glide.with(mContext).asBitmap().load(values.getAvatar()).placeholder(R.mipmap.icon_user_avatar).error(R.mipmap.icon_user_avatar).into(imgUserAvatar);
            // Nickname and alias are both left untouched when the name is empty, even if an alias
            // exists.
            if (!TextUtils.isEmpty(values.getName())) {
                tvUserNickName.setText(values.getName());
                tvUserAliasName.setText(values.getFriend_name());
            }
            // The badges below are hidden only when idcard or real is exactly 0; any other value
            // shows them.
            tvUserSecretId.setText(String.valueOf(values.getId()));

            //是否认证
            imgRealName.setVisibility(values.getIdcard() == 0 ? View.GONE : View.VISIBLE);
            //是否检测真人
            imgRealPeople.setVisibility(values.getReal() == 0 ? View.GONE : View.VISIBLE);

            // Only friend_black 1 shows the open switch (blocked); 0 or any other value shows it
            // closed.
            if (values.getFriend_black() == 1) {
                imgBlock.setImageResource(R.mipmap.icon_check_open);
            } else {
                imgBlock.setImageResource(R.mipmap.icon_check_close);
            }
            Drawable pic1 = getResources().getDrawable(R.mipmap.icon_sex_famel);
            Drawable pic2 = getResources().getDrawable(R.mipmap.icon_man);
            pic1.setBounds(Util.dip2px(mContext, 3.0F), 0, 0, 0);
            pic2.setBounds(Util.dip2px(mContext, 3.0F), 0, 0, 0);

            // Only sex 1 (male) takes the blue badge with pic2. Any other value, including 0, takes pic1.
            if (values.getSex() != 1) {
                //女
                tvUserAge.setBackgroundResource(R.drawable.bg_round_dd4b84_8);
                tvUserAge.setCompoundDrawablesWithIntrinsicBounds(pic1, null, null, null);
            } else {
                //男
                tvUserAge.setBackgroundResource(R.drawable.bg_round_7bb8f4_8);

                tvUserAge.setCompoundDrawablesWithIntrinsicBounds(pic2, null, null, null);
            }
            // An empty age shows "0" instead of blank text.
            tvUserAge.setText(TextUtils.isEmpty(values.getAge()) ? "0" : values.getAge());

            // An empty province clears the text and hides the view, so no empty chip is left in
            // the layout.
            tvUserAddress.setText(TextUtils.isEmpty(values.getProvince()) ? "" : values.getProvince());
            tvUserAddress.setVisibility(TextUtils.isEmpty(values.getProvince()) ? View.GONE : View.VISIBLE);

            tvUserSingleCertification.setVisibility(View.VISIBLE);
            // Codes map as 1 married, 2 divorced, 3 widowed; 0 or any unknown code such as 5 falls
            // to single.
            if (values.getMarry() == 1) {
                //已婚
                tvUserSingleCertification.setText("已婚");
            } else if (values.getMarry() == 2) {
                //离异
                tvUserSingleCertification.setText("离异");
            } else if (values.getMarry() == 3) {
                //丧偶
                tvUserSingleCertification.setText("丧偶");
            } else {
                //单身
                tvUserSingleCertification.setText("单身");
            }

        }
    }

    @Override
    public void getUserFriensDetailsFail(String msg) {
        // Popup is closed on failure too, and the server message is shown as is.
        closeLoadPop();
        ToastUtils.toastText(msg);
    }

    @OnClick({R.id.layout_chat_record, R.id.btn_add_friend,
            R.id.btn_goto_home_page, R.id.img_user_avatar,
            R.id.layout_alias, R.id.layout_block, R.id.layout_disturb, R.id.btn_delete})
    public void onViewClicked(View view) {
        // All eight clickable views bound in the view binding share this handler, split by view
        // id.
        switch (view.getId()) {
            case R.id.layout_chat_record:
                //查看聊天记录
                if (null == userDetailsValues) {
                    return;
                }
                // The chat record screen gets the target id as a string, as RongIM uses string
                // ids, and the alias (friend_name) as the display name.
                startActivity(new Intent(mContext, ChatRecordActivity.class)
                        .putExtra("isGroup", false)
                        .putExtra("targetId", String.valueOf(userId))
                        .putExtra("avatar", userDetailsValues.getAvatar())
                        .putExtra("name", userDetailsValues.getFriend_name())
                );
                break;
            case R.id.btn_add_friend:
                //添加好友
                userAddFriend();
                break;
            case R.id.btn_goto_home_page:
                //个人主页
                startActivity(new Intent(mContext, UserPersonalHomePageActivity.class).putExtra("userId", userId));
                break;
            case R.id.img_user_avatar:
                //查看原图
                if (null == userDetailsValues) {
                    return;
                }
                // Wraps the single avatar URL as both thumbnail and full path, so the photo viewer
                // opens at position 0 of a one-item list.
                List<UserPhotoValues> list = new ArrayList<>();
                UserPhotoValues values = new UserPhotoValues();
                values.setThumb(userDetailsValues.getAvatar());
                values.setFilepath(userDetailsValues.getAvatar());
                list.add(values);
                startActivity(new Intent(mContext, UserPhotoDetailsActivity.class).putExtra("photoList", (Serializable) list).putExtra("position", 0));
                break;
            // Passes the current trimmed alias so the editor starts with it; the new value returns
            // through onEventMainThread.
            case R.id.layout_alias:
                //修改别名
                startActivity(new Intent(mContext, UserChangeAliasNameActivity.class).putExtra("userId", userId).putExtra("aliasName", tvUserAliasName.getText().toString().trim()));
                break;
            case R.id.layout_block:
                //拉黑
                if (null == userDetailsValues) {
                    return;
                }
                // Chooses the request from the cached flag rather than the icon; the success
                // callbacks update that flag so the next tap goes the other way.
                if (userDetailsValues.getFriend_black() == 1) {
                    //取消拉黑
                    removeBlack();
                } else {
                    //添加拉黑
                    addBlack();
                }
                break;
            // Asks RongIM for the opposite of the current state: isNotify true requests
            // DO_NOT_DISTURB, false requests NOTIFY.
            case R.id.layout_disturb:
                //免打扰
                RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.PRIVATE, String.valueOf(userId), isNotify ? Conversation.ConversationNotificationStatus.DO_NOT_DISTURB : Conversation.ConversationNotificationStatus.NOTIFY, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                        // State and icon change only after RongIM confirms; on error both stay as
                        // they were.
                        isNotify = !isNotify;
                        if (isNotify) {
                            imgDisturb.setImageResource(R.mipmap.icon_check_close);
                        } else {
                            imgDisturb.setImageResource(R.mipmap.icon_check_open);
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {

                    }
                });
                break;
            // Deletion runs only after the user taps the confirm button; touching outside or
            // pressing back does not dismiss the dialog.
            case R.id.btn_delete:
                //删除好友
                new XPopup.Builder(mContext)
                        .maxWidth(Util.getScreenWidth(mContext) - Util.dip2px(mContext, 60.0F))
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asConfirm("提示", "确定删除好友吗？\n该操作不可撤回", "取消", "删除",
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        deleteUser();
                                    }
                                }, new OnCancelListener() {
                                    @Override
                                    public void onCancel() {

                                    }
                                }, false)
                        .show();
                break;
        }
    }

    /**
     * Block and unblock both send follow_id; the presenter method chosen decides the action.
     */
    private void removeBlack() {
        showLoadPop("设置中...");
        params = new HashMap<>();
        params.put("follow_id", userId);
        mPresenter.removeBlack(params);
    }

    private void addBlack() {
        showLoadPop("设置中...");
        params = new HashMap<>();
        params.put("follow_id", userId);
        mPresenter.addBlack(params);
    }

    /**
     * friend_ids is a string list that here holds one id, e.g. userId 42 becomes "42".
     */
    private void deleteUser() {
        showLoadPop("删除中...");
        stringBuffer = new StringBuffer();
        stringBuffer.append(userId);
        params = new HashMap<>();
        params.put("friend_ids", stringBuffer.toString());
        mPresenter.userDeleteFriends(params);
    }

    @Override
    public void userDeleteFriendsSuccess(String msg) {
        closeLoadPop();
        ToastUtils.toastText("删除");
        // Removes the local private conversation with the deleted friend so it drops out of the
        // conversation list.
        RongIM.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, String.valueOf(userId), null);
        // Tells friend-list screens to refresh; the empty remark is not read for this type here.
        EventBus.getDefault().post(new FlushFriendValues(POPConfig.USER_FRIENDS_LIST, ""));
        finish();
    }

    @Override
    public void userDeleteFriendsFail(String msg) {
        closeLoadPop();
        ToastUtils.toastText(msg);
    }

    private void userAddFriend() {
        showLoadPop("添加中...");
        params = new HashMap<>();
        params.put("friend_id", userId);
        mPresenter.userAddFriends(params);
    }

    @Override
    public void userAddFriendsSuccess(String msg) {
        closeLoadPop();
        ToastUtils.toastText("添加成功");
        // Closes the screen once the add request succeeds.
        finish();
    }

    @Override
    public void userAddFriendsFail(String msg) {
        closeLoadPop();
        ToastUtils.toastText(msg);
    }

    @Override
    public void addBlackSuccess(String msg) {
        closeLoadPop();
        // Updates the cache before the icon so the next block tap sends remove instead of add.
        userDetailsValues.setFriend_black(1);
        imgBlock.setImageResource(R.mipmap.icon_check_open);
        ToastUtils.toastText(msg);
    }

    @Override
    public void addBlackFail(String msg) {
        closeLoadPop();
        ToastUtils.toastText(msg);
    }

    @Override
    public void removeBlackSuccess(String msg) {
        closeLoadPop();
        // Resets the cache to 0 so the next block tap sends add again.
        userDetailsValues.setFriend_black(0);
        imgBlock.setImageResource(R.mipmap.icon_check_close);
        ToastUtils.toastText(msg);
    }

    @Override
    public void removeBlackFail(String msg) {
        closeLoadPop();
        ToastUtils.toastText(msg);
    }

    /**
     * EventBus主线程消息回调
     *
     * @param obj 事件对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object obj) {
        // Receives every posted object on the main thread and ignores all but FlushFriendValues.
        if (obj instanceof FlushFriendValues) {
            FlushFriendValues values = (FlushFriendValues) obj;
            // Only alias edits are handled; an empty remark keeps the old alias shown.
            if (values.type == POPConfig.USER_EDIT_FRIEND_ALIAS) {
                if (!TextUtils.isEmpty(values.remark)) {
                    tvUserAliasName.setText(values.remark);
                }
            }
        }
    }

}
