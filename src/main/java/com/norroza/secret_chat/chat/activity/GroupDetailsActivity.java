/*
 * Runs a group chat's management screen. It asks the presenter for the group's details and member
 * list, then fills the name, notice and own-nickname rows. Up to nine members appear in a
 * five-column grid, and the owner also gets add and remove tiles. The do-not-disturb row reads and
 * writes the group conversation's RongIM notification status and tracks it in isNotify. Edit
 * screens report back through FlushGroupValues events on the main thread, which update a row or
 * reload the details. Leaving the group goes through the presenter, then closes the open chat and
 * detail screens.
 */
package com.norroza.secret_chat.chat.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseApplication;
import com.norroza.secret_chat.base.BaseMvpActivity;
import com.norroza.secret_chat.base.POPConfig;
import com.norroza.secret_chat.call.OnItemViewClickMixEvent;
import com.norroza.secret_chat.chat.adapter.GroupMemberAdapter;
import com.norroza.secret_chat.chat.contract.GroupDetailsContract;
import com.norroza.secret_chat.chat.presenter.GroupDetailsPresenter;
import com.norroza.secret_chat.chat.values.FlushGroupValues;
import com.norroza.secret_chat.chat.values.GroupDetailValues;
import com.norroza.secret_chat.chat.values.GroupDetailsRootValues;
import com.norroza.secret_chat.chat.values.GroupMemberValues;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.UserUtils;
import com.norroza.secret_chat.utils.Util;
import com.norroza.secret_chat.widget.SpaceItemDecorationRB;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 群聊个人信息
 */
public class GroupDetailsActivity extends BaseMvpActivity<GroupDetailsPresenter> implements GroupDetailsContract.View {
    /**
     * Request parameters; getGroupDetails and exitGroup each replace this with a new map, so it
     * only ever holds the latest request's fields.
     */
    private Map<String, Object> params = new HashMap<>();
    private GroupMemberAdapter groupMemberAdapter;
    /**
     * Every member from the last successful load, handed whole to the add, remove, more-members
     * and chat-record screens. It is an ArrayList, so the Serializable casts made when passing it
     * hold.
     */
    private List<GroupMemberValues> dataList = new ArrayList<>();
    /**
     * What the grid shows: at most nine members, followed by the owner's add and remove
     * placeholder tiles when they apply.
     */
    private List<GroupMemberValues> tempDataList = new ArrayList<>();
    private int groupId;
    private GroupDetailValues groupDetailValues;
    /**
     * Shared scratch reference: it holds the tapped member in the click handler and each
     * placeholder tile built in getGroupDetailsSuccess.
     */
    private GroupMemberValues groupMemberValues;
    private List<Integer> selectedIds = new ArrayList<>();
    /**
     * Stays 0 until a detail arrives, and is compared with UserUtils.getUserId() to decide the
     * owner-only UI.
     */
    private int groupOwnerId;
    private GroupDetailsRootValues groupDetailsRootValues;
    /**
     * True when RongIM reports NOTIFY. It defaults to false and keeps that value if the status
     * read fails.
     */
    private boolean isNotify;

    @BindView(R.id.rv_group_member)
    RecyclerView rvGroupMember;
    @BindView(R.id.btn_check_more)
    TextView btnCheckMore;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.layout_group_name)
    LinearLayout layoutGroupName;
    @BindView(R.id.tv_group_notice)
    TextView tvGroupNotice;
    @BindView(R.id.layout_group_notice)
    LinearLayout layoutGroupNotice;
    @BindView(R.id.tv_user_nick_name_in_group)
    TextView tvUserNickNameInGroup;
    @BindView(R.id.layout_user_nick_name_in_group)
    LinearLayout layoutUserNickNameInGroup;
    @BindView(R.id.layout_chat_record)
    LinearLayout layoutChatRecord;
    @BindView(R.id.img_disturb)
    ImageView imgDisturb;
    @BindView(R.id.layout_disturb)
    LinearLayout layoutDisturb;
    @BindView(R.id.btn_exit_group)
    TextView btnExitGroup;

    @Override
    protected void initialize() {
        setTitleText("群聊管理");
        registerEventBus();
        // A missing extra leaves groupId at 0, the value treated as "no group".
        if (getIntent() != null) groupId = getIntent().getIntExtra("groupId", 0);
        if (groupId == 0) finish();
        // The adapter is built over tempDataList, which getGroupDetailsSuccess clears and refills
        // in place before notifying.
        groupMemberAdapter = new GroupMemberAdapter(mContext, tempDataList);
        rvGroupMember.addItemDecoration(new SpaceItemDecorationRB(Util.dip2px(mContext, 8)));
        // Five columns, so nine members plus the add tile fill exactly two rows.
        rvGroupMember.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rvGroupMember.setAdapter(groupMemberAdapter);
        groupMemberAdapter.setOnItemViewClickEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int type, int position, Object data) {
                // The payload is cast without a check; for the add and remove types it is stored
                // but not read.
                groupMemberValues = (GroupMemberValues) data;
                switch (type) {
                    case POPConfig.GROUP_MEMBER_DETAILS:  //查看群成员
                        if (groupMemberValues != null)
                            startActivity(new Intent(mContext, UserFriendDetailsActivity.class).putExtra("userId", groupMemberValues.getId()));
                        else
                            ToastUtils.toastText("用户不存在");
                        break;
                    case POPConfig.GROUP_MEMBER_ADD:  //添加群成员
                        startActivity(new Intent(mContext, GroupAddMemberListActivity.class)
                                .putExtra("groupId", groupId)
                                .putExtra("dataList", (Serializable) dataList));
                        break;
                    case POPConfig.GROUP_MEMBER_SUBTRACTION:  //删除群成员
                        startActivity(new Intent(mContext, GroupDeleteMemberListActivity.class)
                                .putExtra("groupId", groupId)
                                .putExtra("dataList", (Serializable) dataList));
                        break;
                }

            }
        });
        getGroupDetails();
        // Reads the current status asynchronously and sets the icon and isNotify from the result;
        // on error both stay as they were.
        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.GROUP, String.valueOf(groupId), new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                // The close icon is shown while notifications are on, that is, while
                // do-not-disturb is off.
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

    private void getGroupDetails() {
        showLoadPop("加载中...");
        // Sends the group id with showlist set to 1; the reply arrives in getGroupDetailsSuccess
        // or getGroupDetailsFail.
        params = new HashMap<>();
        params.put("id", groupId);
        params.put("showlist", 1);
        mPresenter.getGroupDetails(params);
    }

    @Override
    public void getGroupDetailsSuccess(GroupDetailsRootValues rootValues) {
        // The loading popup is closed before the null checks, so it is dismissed even when
        // rootValues is null.
        closeLoadPop();
        // Both lists are cleared on every load, so a reload replaces entries instead of appending.
        // If rootValues is null they stay empty and the adapter is not notified.
        tempDataList.clear();
        dataList.clear();
        groupDetailsRootValues = rootValues;
        if (rootValues != null) {
            if (rootValues.getDetail() != null) {
                groupDetailValues = rootValues.getDetail();
                groupOwnerId = groupDetailValues.getUser_id();
                // The owner gets no exit button, while every other member sees it.
                if (groupOwnerId == UserUtils.getUserId()) btnExitGroup.setVisibility(View.GONE);
                else btnExitGroup.setVisibility(View.VISIBLE);
                // Empty fields leave whatever text the row already had.
                if (!TextUtils.isEmpty(groupDetailValues.getName()))
                    tvGroupName.setText(groupDetailValues.getName());
                if (!TextUtils.isEmpty(groupDetailValues.getNotice()))
                    tvGroupNotice.setText(groupDetailValues.getNotice());
                if (!TextUtils.isEmpty(groupDetailValues.getUser_nick()))
                    tvUserNickNameInGroup.setText(groupDetailValues.getUser_nick());
            }

            if (rootValues.getList() != null && rootValues.getList().size() > 0) {
                // Serialise and parse again: a new list of GroupMemberValues.
                Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                String jsonString = gson.toJson(rootValues.getList()).toString();
                // The anonymous TypeToken subclass captures the generic List<GroupMemberValues>,
                // so Gson builds GroupMemberValues elements rather than generic maps.
                Type type = new TypeToken<List<GroupMemberValues>>() {
                }.getType();
                List<GroupMemberValues> beans = gson.fromJson(jsonString, type);

                // With 12 members, the first 9 go to the grid and the more button appears; with 9
                // or fewer, all are shown and the button is hidden.
                if(beans.size() > 9){
                    btnCheckMore.setVisibility(View.VISIBLE);
                    for(int i=0;i<9;i++){
                        tempDataList.add(beans.get(i));
                    }
                }else{
                    btnCheckMore.setVisibility(View.GONE);
                    tempDataList.addAll(beans);
                }
                // dataList always receives every member, whatever the grid cap.
                dataList.addAll(beans);

                if(groupOwnerId == UserUtils.getUserId()){
                    // A grid holding 9 members gets only the add tile, making 10 tiles. A smaller
                    // one gets both, so 4 members become 6 tiles.
                    if(tempDataList.size() > 8){
                        groupMemberValues = new GroupMemberValues();
                        groupMemberValues.setName("add");
                        tempDataList.add(groupMemberValues);
                    }else{
                        groupMemberValues = new GroupMemberValues();
                        groupMemberValues.setName("add");
                        tempDataList.add(groupMemberValues);

                        groupMemberValues = new GroupMemberValues();
                        groupMemberValues.setName("sub");
                        tempDataList.add(groupMemberValues);
                    }
                }
            }else{
                // With no members, the owner's grid holds just the add and remove tiles, and a
                // non-owner's grid stays empty.
                if(groupOwnerId == UserUtils.getUserId()){
                    groupMemberValues = new GroupMemberValues();
                    groupMemberValues.setName("add");
                    tempDataList.add(groupMemberValues);

                    groupMemberValues = new GroupMemberValues();
                    groupMemberValues.setName("sub");
                    tempDataList.add(groupMemberValues);
                }
            }
            groupMemberAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getGroupDetailsFail(String msg) {
        // On failure the previously shown data and lists are kept.
        closeLoadPop();
        ToastUtils.toastText(msg);
    }


    @OnClick({R.id.btn_check_more, R.id.btn_exit_group, R.id.layout_group_name, R.id.layout_group_notice, R.id.layout_user_nick_name_in_group, R.id.layout_chat_record, R.id.layout_disturb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_check_more:   //全部群成员
                startActivity(new Intent(mContext, GroupDetailsMoreMembersActivity.class)
                        .putExtra("groupId", groupId)
                        .putExtra("groupOwnerId", groupOwnerId)
                        .putExtra("dataList", (Serializable) dataList));
                break;
            case R.id.btn_exit_group:   //退群
                // Touching outside or pressing back cannot dismiss the popup; only the confirm
                // button reaches exitGroup, and cancel does nothing.
                new XPopup.Builder(mContext)
                        .maxWidth(Util.getScreenWidth(mContext) - Util.dip2px(mContext, 60))
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asConfirm("提示", "确定退出群聊吗？\n该操作不可撤回", "取消", "确定", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                exitGroup();
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        }, false)
                        .show();
                break;
            case R.id.layout_group_name:    //群聊名称
                // Only the owner can open the rename screen; for anyone else the tap does nothing.
                if(UserUtils.getUserId() == groupOwnerId)
                    startActivity(new Intent(mContext, UserChangeGroupNameActivity.class)
                            .putExtra("groupId", groupId)
                            .putExtra("groupName", tvGroupName.getText().toString().trim()));
                break;
            case R.id.layout_group_notice:  //群公告
                // Every member can open the notice screen, and it receives groupOwnerId along with
                // the current text.
                startActivity(new Intent(mContext, UserChangeGroupNoticeActivity.class)
                        .putExtra("groupId", groupId)
                        .putExtra("groupNotice", tvGroupNotice.getText().toString().trim())
                        .putExtra("groupOwnerId", groupOwnerId));
                break;
            case R.id.layout_user_nick_name_in_group:   //我在本群昵称
                startActivity(new Intent(mContext, UserChangeNickNameInGroupActivity.class)
                        .putExtra("userNickNameInGroup", tvUserNickNameInGroup.getText().toString().trim())
                        .putExtra("groupId", groupId));
                break;
            case R.id.layout_chat_record:   //查找聊天记录
                startActivity(new Intent(mContext, ChatRecordActivity.class)
                        .putExtra("isGroup", true)
                        .putExtra("targetId", String.valueOf(groupId))
                        .putExtra("member", (Serializable) dataList));
                break;
            case R.id.layout_disturb:   //消息免打扰
                // Requests the opposite of isNotify: when it is true, DO_NOT_DISTURB is sent,
                // otherwise NOTIFY. Until the call succeeds, the flag and icon are left unchanged.
                RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.GROUP, String.valueOf(groupId), isNotify ?
                                Conversation.ConversationNotificationStatus.DO_NOT_DISTURB : Conversation.ConversationNotificationStatus.NOTIFY,
                        new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                            @Override
                            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                                // Flips the local flag instead of reading the returned status, so
                                // it relies on isNotify matching RongIM before the tap.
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
        }
    }

    private void exitGroup() {
        showLoadPop("退群中...");
        // The exit request keys the group as group_id, whereas the details request uses id.
        params = new HashMap<>();
        params.put("group_id", groupId);
        mPresenter.userExitGroup(params);
    }

    @Override
    public void userExitGroupSuccess(String msg) {
        //删除会话
        RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, String.valueOf(groupId), new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {

            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });
        closeLoadPop();
        ToastUtils.toastText("退群");
        // Subscribers to GROUP_FLUSH_MEMBERS, including any registered GroupDetailsActivity,
        // reload group details.
        EventBus.getDefault().post(new FlushGroupValues(POPConfig.GROUP_FLUSH_MEMBERS, ""));
        // Walks the activity list the application keeps and finishes every ConversationActivity
        // and GroupDetailsActivity in it, this one included.
        for (Activity activity : BaseApplication.getInstance().getList()) {
            if (activity instanceof ConversationActivity) {
                activity.finish();
            }
            if (activity instanceof GroupDetailsActivity) {
                activity.finish();
            }
        }
    }

    @Override
    public void userExitGroupFail(String msg) {
        closeLoadPop();
        ToastUtils.toastText(msg);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object message) {
        if (message instanceof FlushGroupValues) {
            FlushGroupValues values = (FlushGroupValues) message;
            // For the three edit types, remark carries the new text; the member-refresh type
            // ignores remark and reloads from the server.
            switch (values.type) {
                case POPConfig.USER_EDIT_GROUP_NAME:     //群名修改更新
                    tvGroupName.setText(values.remark);
                    break;
                case POPConfig.USER_EDIT_GROUP_NOTICE:   //群公告修改更新
                    tvGroupNotice.setText(values.remark);
                    break;
                case POPConfig.USER_EDIT_NICKNAME_IN_GROUP:  //群昵称修改更新
                    tvUserNickNameInGroup.setText(values.remark);
                    break;
                case POPConfig.GROUP_FLUSH_MEMBERS:  //刷新群详情
                    getGroupDetails();
                    break;
            }
        }
    }

    @Override
    protected void initInject() {
        // Builds the Dagger activity component around this activity and injects its fields,
        // mPresenter among them.
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_details;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.bgColor_white;
    }

    @Override
    protected boolean isShowStatusBar() {
        return true;
    }

}
