/*
 * Shows a group's full member list in a five-column grid and sends taps on its cells to other
 * screens. initialize reads the group id, the owner id and the member list from the launching
 * intent and keeps a copy of the members. When the signed-in user is the group owner, it appends
 * two entries named "add" and "sub" to the displayed list. The tap listener gets a type code with
 * each tap: a member tap opens that user's details, and the add and subtraction types open the
 * member-picking screens with the group id and the copied list.
 */
package com.norroza.secret_chat.chat.activity;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity;
import com.norroza.secret_chat.base.POPConfig;
import com.norroza.secret_chat.call.OnItemViewClickMixEvent;
import com.norroza.secret_chat.chat.adapter.GroupMemberAdapter;
import com.norroza.secret_chat.chat.values.GroupMemberValues;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.UserUtils;
import com.norroza.secret_chat.utils.Util;
import com.norroza.secret_chat.widget.SpaceItemDecorationRB;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupDetailsMoreMembersActivity extends BaseActivity {

    @BindView(R.id.rv_group_member)
    RecyclerView rvGroupMember;

    private GroupMemberAdapter groupMemberAdapter;
    /**
     * Rows bound to the adapter. initialize replaces this with the intent's list, so the initial
     * empty list is used only when there is no intent.
     */
    private List<GroupMemberValues> dataList = new ArrayList<>();
    private List<GroupMemberValues> members;
    /**
     * Scratch reference, used first to build the two appended entries and then to hold whichever
     * entry was last tapped.
     */
    private GroupMemberValues groupMemberValues;
    private int groupId;
    private int groupOwnerId;

    @Override
    protected int getStatusBarColor() {
        return R.color.bgColor_white;
    }

    @Override
    protected boolean isShowStatusBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_details_more_members;
    }

    @Override
    protected void initialize() {
        setTitleText("群成员");

        if (getIntent() != null) {
            // Missing extras fall back to 0, so with no owner id the owner check below compares
            // the user id against 0.
            groupId = getIntent().getIntExtra("groupId", 0);
            groupOwnerId = getIntent().getIntExtra("groupOwnerId", 0);
            dataList = (List<GroupMemberValues>) getIntent().getSerializableExtra("dataList");
        }
        // The members alone, without the cells below, go on to the add and delete screens.
        members = new ArrayList<>(dataList);
        // Only the group owner gets the add and remove cells. They are appended after the members,
        // so they sit at the end of the grid. Example: 12 members from the intent become 14
        // adapter rows for the owner, while members keeps 12.
        if (groupOwnerId == UserUtils.getUserId()) {
            groupMemberValues = new GroupMemberValues();
            groupMemberValues.setName("add");
            dataList.add(groupMemberValues);

            groupMemberValues = new GroupMemberValues();
            groupMemberValues.setName("sub");
            dataList.add(groupMemberValues);
        }

        // The adapter gets the same list object that holds the two appended entries, so they show
        // as extra cells.
        groupMemberAdapter = new GroupMemberAdapter(mContext, dataList);
        rvGroupMember.addItemDecoration(new SpaceItemDecorationRB(Util.dip2px(mContext, 10)));
        // Five cells per row in a vertically scrolling staggered grid; the decoration adds a 10dp
        // gap, converted to pixels.
        rvGroupMember.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));

        rvGroupMember.setAdapter(groupMemberAdapter);
        groupMemberAdapter.setOnItemViewClickEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int type, int position, Object data) {
                // The payload is cast for every type, although the add and remove branches never
                // read it.
                groupMemberValues = (GroupMemberValues) data;
                switch (type) {
                    case POPConfig.GROUP_MEMBER_DETAILS:
                        if (groupMemberValues != null) {
                            // Opens the tapped member's profile, keyed by the member's id.
                            startActivity(new Intent(mContext, UserFriendDetailsActivity.class)
                                    .putExtra("userId", groupMemberValues.getId())
                            );
                        } else {
                            ToastUtils.toastText("用户不存在");
                        }
                        break;
                    case POPConfig.GROUP_MEMBER_ADD:
                        // The group id tells the next screen which group to change. The member
                        // list goes as a Serializable extra, so its runtime type, an ArrayList
                        // here, must be serializable.
                        startActivity(new Intent(mContext, GroupAddMemberListActivity.class)
                                .putExtra("groupId", groupId)
                                .putExtra("dataList", (Serializable) members)
                        );
                        break;
                    case POPConfig.GROUP_MEMBER_SUBTRACTION:
                        startActivity(new Intent(mContext, GroupDeleteMemberListActivity.class)
                                .putExtra("groupId", groupId)
                                .putExtra("dataList", (Serializable) members)
                        );
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
