/*
 * Plain RecyclerView adapter for a group's member grid in which, for a group owner, the last two
 * positions are add and remove tiles instead of members. getItemCount sets how many rows exist
 * from checkMore, isGroupOwner, typeCount and maxCount. bind maps each position either to a member
 * in dataList or to one of the two tiles. Taps go to an OnItemViewClickMixEvent with a POPConfig
 * type code, the position and a member object. The setters only store flags, which take effect the
 * next time the adapter counts and binds rows.
 */
package com.norroza.secret_chat.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.POPConfig;
import com.norroza.secret_chat.call.OnItemViewClickMixEvent;
import com.norroza.secret_chat.chat.values.GroupMemberValues;
import com.norroza.secret_chat.widget.CircleImageView;

import java.util.List;

public class GroupMemberAdapter2 extends RecyclerView.Adapter {
    private Context mContext;
    private List<GroupMemberValues> dataList;
    /**
     * Upper bound on rows while checkMore is off.
     */
    private int maxCount = 9;
    private boolean checkMore;
    private boolean isGroupOwner;
    /**
     * Extra tiles added to the member count while checkMore is off; set through setTypeCount.
     */
    private int typeCount;
    /**
     * Shared by every holder. bind overwrites it with each member it draws, and the add and remove
     * tiles pass its value at tap time. That value is the member most recently bound by any
     * holder, or null if no member row has been bound yet.
     */
    private GroupMemberValues item;
    private OnItemViewClickMixEvent onItemViewClickMixEvent;
    public void setOnItemViewClickEvent(OnItemViewClickMixEvent onItemViewClickMixEvent){
        this.onItemViewClickMixEvent = onItemViewClickMixEvent;
    }

    public GroupMemberAdapter2(Context mContext, List<GroupMemberValues> data) {
        this.mContext = mContext;
        this.dataList = data;
    }

    public void setCheckMore(boolean more) {
        checkMore = more;
    }

    public void isGroupOwner(boolean isGroupOwner) {
        this.isGroupOwner = isGroupOwner;
    }

    public void setTypeCount(int typeCount) {
        this.typeCount = typeCount;
    }

    /**
     * Uses the member's own id as the item id, read from dataList at the same position.
     */
    @Override
    public long getItemId(int position) {
        return dataList.get(position).getId();
    }

    @Override
    public int getItemCount() {
        // With checkMore set, all members are shown, plus the two tiles for an owner. Otherwise the
        // count is members plus typeCount extra tiles, capped at maxCount. For example, 3 members
        // and typeCount 2 give 5 rows, while 12 members give 9.
        return checkMore? dataList.size() + (isGroupOwner ? 2 : 0): Math.min(maxCount, typeCount + dataList.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the RecyclerView adds the view itself
        // and layout params come from the parent.
        return new MemberViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_group_member, parent, false));
    }

    /**
     * All rows share one view type and layout; bind decides what to draw from the position alone.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MemberViewHolder) holder).bind(position);
    }

    private class MemberViewHolder extends RecyclerView.ViewHolder {
        CircleImageView imgUserAvatar;
        TextView tvUserName;
        MemberViewHolder(View itemView) {
            super(itemView);
            imgUserAvatar = (CircleImageView) itemView.findViewById(R.id.img_user_avatar);
            tvUserName = (TextView) itemView.findViewById(R.id.tv_user_name);
        }

        /**
         * Position decides the role: for an owner, the last row is remove and the one before it is
         * add, and all earlier rows are members. Every other case draws a member.
         */
        void bind(final int position) {
            if(isGroupOwner){
                // With checkMore and 3 members the count is 5, so position 4 is remove, 3 is add
                // and 0 to 2 are members. Without checkMore, 20 members with typeCount 2 give 9
                // rows, so members fill 0 to 6.
                if (position == getItemCount() - 1) {
                    imgUserAvatar.setImageResource(R.mipmap.icon_sub_friend);
                    imgUserAvatar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemViewClickMixEvent.clickEvent(POPConfig.GROUP_MEMBER_SUBTRACTION, position, item);
                        }
                    });
                } else if (position == getItemCount() - 2) {
                    imgUserAvatar.setImageResource(R.mipmap.icon_add_friend);
                    imgUserAvatar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemViewClickMixEvent.clickEvent(POPConfig.GROUP_MEMBER_ADD, position, item);
                        }
                    });
                } else {
                    // Writes the shared item field before drawing; later add and remove taps pass
                    // this value along.
                    item = dataList.get(position);
                    Glide.with(mContext).asBitmap().load(item.getAvatar()).placeholder(R.mipmap.icon_user_avatar).error(R.mipmap.icon_user_avatar).into(imgUserAvatar);
                    tvUserName.setText(item.getName());
                    imgUserAvatar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Looks the member up again by the captured position rather than using
                            // item, because item may have been replaced by a later bind.
                            onItemViewClickMixEvent.clickEvent(POPConfig.GROUP_MEMBER_DETAILS, position, dataList.get(position));
                        }
                    });
                }
            }else {
                // Non-owner rows are always members, read straight from dataList at the bound
                // position.
                item = dataList.get(position);
                Glide.with(mContext).asBitmap().load(item.getAvatar()).placeholder(R.mipmap.icon_user_avatar).error(R.mipmap.icon_user_avatar).into(imgUserAvatar);
                tvUserName.setText(item.getName());
                imgUserAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemViewClickMixEvent.clickEvent(POPConfig.GROUP_MEMBER_DETAILS, position, dataList.get(position));
                    }
                });
            }
        }
    }
}
