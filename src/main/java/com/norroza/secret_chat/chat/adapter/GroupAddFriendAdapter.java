/*
 * Lists friends for picking who to add to a group, with the same letter headers, avatar and name
 * as a friend list plus a check mark per row. Rows flagged unSelected are drawn checked over a
 * translucent background with their selection area disabled. Tapping any other row flips its
 * selected flag. A tap rewrites the flag on the FriendValue itself, redraws the list with
 * notifyDataSetChanged, then reports the position through the OnItemViewClickEvent. Selection
 * therefore lives in the FriendValue objects of the list passed to the constructor.
 */
package com.norroza.secret_chat.chat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.call.OnItemViewClickEvent;
import com.norroza.secret_chat.chat.values.FriendValue;
import com.norroza.secret_chat.widget.CircleImageView;

import java.util.List;

public class GroupAddFriendAdapter extends BaseAdapter implements SectionIndexer {
    /**
     * Stored by reference. A null list makes getCount return zero.
     */
    private List<FriendValue> list = null;
    private Context mContext;
    /**
     * Must be set before any row is tapped; the click handler calls it without a null check.
     */
    private OnItemViewClickEvent onItemViewClickEvent;
    public void setOnItemViewClickEvent(OnItemViewClickEvent onItemViewClickEvent){
        this.onItemViewClickEvent = onItemViewClickEvent;
    }
    public GroupAddFriendAdapter(Context mContext, List<FriendValue> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public int getCount() {
        if (list == null) {
            return 0;
        }
        return this.list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Binds a row's header, avatar, name and check state, then attaches a toggle listener that
     * captures this row's FriendValue and position.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        final FriendValue contactValue = list.get(position);
        // New rows are inflated once and their child views cached in a ViewHolder stored as the
        // view's tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_group_add_user, null);
            viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.title);
            viewHolder.lnea_catalog = (LinearLayout) convertView.findViewById(R.id.lnea_catalog);
            viewHolder.tvLetter = (TextView) convertView.findViewById(R.id.catalog);
            viewHolder.layoutSelected = (LinearLayout) convertView.findViewById(R.id.layout_selected);
            viewHolder.imgChecked = (ImageView) convertView.findViewById(R.id.img_checked);
            viewHolder.logoView = (CircleImageView) convertView.findViewById(R.id.logo);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The header shows only on the first row whose upper-cased first sort letter matches this
        // row's letter. With letters A, B, B, row 1 shows "B" and row 2 hides it.
        final int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            viewHolder.lnea_catalog.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(contactValue.getSortLetter());
        } else {
            // Hidden explicitly because a recycled row may have shown a header for a different
            // position.
            viewHolder.lnea_catalog.setVisibility(View.GONE);
            viewHolder.tvLetter.setVisibility(View.GONE);
        }
        // A null or empty avatar URL uses the default icon directly; otherwise Glide loads it with
        // that icon as placeholder and error image.
        if (TextUtils.isEmpty(contactValue.getAvatar())) {
            viewHolder.logoView.setImageResource(R.mipmap.icon_default_small);
        } else{
            Glide.with(mContext).asBitmap().load(contactValue.getAvatar()).placeholder(R.mipmap.icon_default_small).error(R.mipmap.icon_default_small).into(viewHolder.logoView);
        }
        viewHolder.tvTitle.setText(contactValue.getShowName());

        // A disabled selection area does not fire its click listener, so taps on these rows
        // neither toggle the flag nor reach the callback.
        if(contactValue.isUnSelected()){
            viewHolder.imgChecked.setImageResource(R.mipmap.icon_payaway_selected);
            viewHolder.layoutSelected.setEnabled(false);
            viewHolder.layoutSelected.setBackgroundColor(mContext.getResources().getColor(R.color.bgColor_transparent_36));
        }else {
            // Re-enabled here because a recycled row may have been disabled while showing an
            // unSelected friend.
            viewHolder.layoutSelected.setEnabled(true);
            if(contactValue.isSelected()){
                viewHolder.imgChecked.setImageResource(R.mipmap.icon_payaway_selected);
            }else {
                viewHolder.imgChecked.setImageResource(R.mipmap.icon_payaway_normal);
            }
        }

        // Flips the friend's selected flag, e.g. false becomes true, and the next bind shows the
        // selected icon.
        viewHolder.layoutSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(contactValue.isSelected()){
                    contactValue.setSelected(false);
                }else {
                    contactValue.setSelected(true);
                }
                // The flag is already flipped when the callback runs, so the listener can read the
                // new state from the list.
                notifyDataSetChanged();
                onItemViewClickEvent.clickEvent(position);
            }
        });
        return convertView;
    }

    final static class ViewHolder {
        LinearLayout lnea_catalog;
        TextView tvLetter;
        TextView tvTitle;
        LinearLayout layoutSelected;
        ImageView imgChecked;
        CircleImageView logoView;
    }


    /**
     * Char code of the first character of the sort letter; an empty sort letter makes charAt
     * throw.
     */
    public int getSectionForPosition(int position) {
        return list.get(position).getSortLetter().charAt(0);
    }

    /**
     * First index whose upper-cased first letter equals the given char code, or -1 if none match,
     * found by scanning the whole list.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            if (list.get(i).getSortLetter().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    public Object[] getSections() {
        return null;
    }

}
