/*
 * Renders group members, where entries named exactly "sub" or "add" stand for remove and add
 * action tiles rather than people. Each avatar tap reports to an OnItemViewClickMixEvent with a
 * POPConfig type code, the layout position and the item. The code is subtraction or add for the
 * action entries and details for real members. The adapter never inserts the action entries
 * itself; they come from the data list it is given, and it recognises them only by name.
 */
package com.norroza.secret_chat.chat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.POPConfig;
import com.norroza.secret_chat.call.OnItemViewClickMixEvent;
import com.norroza.secret_chat.chat.values.GroupMemberValues;
import com.norroza.secret_chat.widget.CircleImageView;

import java.util.List;

public class GroupMemberAdapter extends BaseQuickAdapter<GroupMemberValues, BaseViewHolder> {
    private Context mContext;
    private List<GroupMemberValues> dataList;
    private int maxCount = 9;
    private boolean checkMore;
    private boolean isGroupOwner;
    private int typeCount;
    private OnItemViewClickMixEvent onItemViewClickMixEvent;

    public void setOnItemViewClickEvent(OnItemViewClickMixEvent onItemViewClickMixEvent){
        this.onItemViewClickMixEvent = onItemViewClickMixEvent;
    }

    public GroupMemberAdapter(Context mContext, List<GroupMemberValues> data) {
        super(R.layout.item_group_member, data);
        this.mContext = mContext;
        this.dataList = data;
    }


    public void setCheckMore(boolean more) {
        checkMore = more;
    }

    public void isGroupOwner(boolean isGroupOwner) {
        this.isGroupOwner = isGroupOwner;
    }

    /**
     * Chooses one of three renderings from the item's name and attaches a matching click listener,
     * replacing any listener a recycled view carried.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final GroupMemberValues item) {
        CircleImageView imgAvatar = helper.getView(R.id.img_user_avatar);
        TextView tvUserName = helper.getView(R.id.tv_user_name);

        // Matching is exact and case-sensitive, so any item whose name equals "sub" gets the
        // remove icon and the subtraction event.
        if(TextUtils.equals("sub", item.getName())){
            imgAvatar.setImageResource(R.mipmap.icon_sub_friend);
            imgAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so setOnItemViewClickEvent must have been
                    // called before any tap. The position comes from getLayoutPosition at that
                    // moment.
                    onItemViewClickMixEvent.clickEvent(POPConfig.GROUP_MEMBER_SUBTRACTION, helper.getLayoutPosition(), item);
                }
            });
        }else if(TextUtils.equals("add", item.getName())){
            imgAvatar.setImageResource(R.mipmap.icon_add_friend);
            imgAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemViewClickMixEvent.clickEvent(POPConfig.GROUP_MEMBER_ADD, helper.getLayoutPosition(), item);
                }
            });
        }else {
            // Real members get their avatar through Glide, with the user avatar icon as
            // placeholder and error image, and their name in the text view.
            Glide.with(mContext).asBitmap().load(item.getAvatar()).placeholder(R.mipmap.icon_user_avatar).error(R.mipmap.icon_user_avatar).into(imgAvatar);
            tvUserName.setText(item.getName());
            imgAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemViewClickMixEvent.clickEvent(POPConfig.GROUP_MEMBER_DETAILS, helper.getLayoutPosition(), item);
                }
            });
        }
    }

}
