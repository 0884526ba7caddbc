/*
 * Backs a list of live-room users with an ArrayList the caller may share, or a fresh list when
 * given null. addItem and removeItemByUid keep at most one entry per user id and refresh the list
 * only when something changed. getView builds each row once in code, keeps its two views in a
 * ViewHolder tag and rebinds the name and avatar on reuse. avatarOnly is fixed at construction and
 * decides both the avatar size and whether the name shows.
 */
package com.norroza.secret_chat.live.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.live.values.OnlineUserInfo;
import com.norroza.secret_chat.utils.Util;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The users in a live room, each once (by user id). Rows are built in code: with avatarOnly a
 * round avatar (the member strip at the top of the room), else the avatar with the name beside
 * it (the online-user panel).
 */
public class MemberAdapter extends BaseAdapter {
    private final Context context;
    /**
     * This is the caller's list itself when one is given, so changes made here show in it, and
     * getMembers returns the same object.
     */
    private final ArrayList<OnlineUserInfo> members;
    private final boolean avatarOnly;

    public MemberAdapter(Context context, ArrayList<OnlineUserInfo> members, boolean avatarOnly) {
        this.context = context;
        this.members = members == null ? new ArrayList<OnlineUserInfo>() : members;
        this.avatarOnly = avatarOnly;
    }

    /** Adds user, or puts it in place of the entry with the same id; the list is refreshed. */
    public void addItem(OnlineUserInfo user) {
        if (user == null) return;
        // Linear scan by id. TextUtils.equals treats two null ids as equal, so a user without an
        // id replaces another user without an id.
        for (int i = 0; i < members.size(); i++) {
            if (TextUtils.equals(members.get(i).getUserId(), user.getUserId())) {
                // Replacing in place keeps the member at its position in the strip.
                members.set(i, user);
                notifyDataSetChanged();
                return;
            }
        }
        // A new id is appended at the end.
        members.add(user);
        notifyDataSetChanged();
    }

    /** Removes the user with that id, if listed; the list is refreshed. */
    public void removeItemByUid(String userId) {
        // The iterator removes every match, not just the first, so duplicates put into the shared
        // list elsewhere are cleared as well.
        Iterator<OnlineUserInfo> it = members.iterator();
        boolean removed = false;
        while (it.hasNext()) {
            if (TextUtils.equals(it.next().getUserId(), userId)) {
                it.remove();
                removed = true;
            }
        }
        // No refresh happens when nothing matched.
        if (removed) notifyDataSetChanged();
    }

    public ArrayList<OnlineUserInfo> getMembers() {
        return members;
    }

    @Override
    public int getCount() {
        return members.size();
    }

    @Override
    public OnlineUserInfo getItem(int position) {
        return members.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change whenever items are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is built only when none is offered for reuse. Reused rows come from this adapter,
        // so their tag is always a ViewHolder.
        if (convertView == null) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            // Rows get 4 dp padding on every side, and the name is indented by twice that, 8 dp.
            int pad = Util.dip2px(context, 4);
            row.setPadding(pad, pad, pad, pad);
            holder = new ViewHolder();
            holder.ivAvatar = new ImageView(context);
            holder.ivAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Avatars are 32 dp in the strip and 40 dp in the panel.
            int size = Util.dip2px(context, avatarOnly ? 32 : 40);
            row.addView(holder.ivAvatar, new LinearLayout.LayoutParams(size, size));
            holder.tvName = new TextView(context);
            holder.tvName.setTextSize(14);
            holder.tvName.setTextColor(Color.parseColor("#333333"));
            holder.tvName.setSingleLine(true);
            holder.tvName.setPadding(pad * 2, 0, 0, 0);
            // The name view is created in both modes and only hidden, so every holder has the same
            // shape.
            holder.tvName.setVisibility(avatarOnly ? View.GONE : View.VISIBLE);
            row.addView(holder.tvName, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setTag(holder);
            convertView = row;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OnlineUserInfo user = members.get(position);
        // Falls back to the user id when the name is null or empty.
        holder.tvName.setText(TextUtils.isEmpty(user.getName()) ? user.getUserId() : user.getName());
        // Loading into a reused ImageView replaces any request started for the row's previous
        // user. The default avatar shows while loading and after a failure.
        Glide.with(context)
                .load(user.getPortraitUri())
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(R.mipmap.icon_user_avatar)
                        .error(R.mipmap.icon_user_avatar))
                .into(holder.ivAvatar);
        return convertView;
    }

    static class ViewHolder {
        ImageView ivAvatar;
        TextView tvName;
    }
}
