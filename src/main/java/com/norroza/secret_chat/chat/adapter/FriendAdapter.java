/*
 * Feeds a list widget with friends, one row per FriendValue, showing avatar, display name and a
 * letter header on the first row of each run of friends that share a sort letter. getView reuses
 * inflated rows through a ViewHolder kept in the view's tag. It shows the header only when
 * getPositionForSection, given the row's letter from getSectionForPosition, points back at that
 * same row. A letter header appears once per letter only when rows sharing a first letter sit next
 * to each other in the list. Tapping a row opens the personal home page screen with that friend's
 * id.
 */
package com.norroza.secret_chat.chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.chat.values.FriendValue;
import com.norroza.secret_chat.mine.activity.UserPersonalHomePageActivity;
import com.norroza.secret_chat.widget.CircleImageView;

import java.util.List;

public class FriendAdapter extends BaseAdapter implements SectionIndexer {
    /**
     * Stored by reference from the constructor. A null list is allowed and makes getCount report
     * zero.
     */
    private List<FriendValue> list = null;
    private Context mContext;

    public FriendAdapter(Context mContext, List<FriendValue> list) {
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
     * Binds one row: header visibility, avatar, name and click target are all set on every call,
     * so a recycled view never shows stale data from its earlier position.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        final FriendValue contactValue = list.get(position);
        // A new row is inflated and its child views are looked up once, then stored as the tag so
        // recycled rows skip findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_group_select_user, null);
            viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.title);
            viewHolder.lnea_catalog = (LinearLayout) convertView.findViewById(R.id.lnea_catalog);
            viewHolder.tvLetter = (TextView) convertView.findViewById(R.id.catalog);
            viewHolder.logoView = (CircleImageView) convertView.findViewById(R.id.logo);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Example with sort letters A, A, B: row 2 has section 'B' (char code 66), and
        // getPositionForSection(66) returns 2, so it gets a header. Row 1 gets 0 back and hides
        // its header.
        final int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            viewHolder.lnea_catalog.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(contactValue.getSortLetter());
        } else {
            // Both views are hidden explicitly because a recycled row may still carry a header
            // from its previous position.
            viewHolder.lnea_catalog.setVisibility(View.GONE);
            viewHolder.tvLetter.setVisibility(View.GONE);
        }
        // A null or empty avatar URL shows the default icon directly. Otherwise Glide loads it,
        // using the same icon as placeholder and on error.
        if (TextUtils.isEmpty(contactValue.getAvatar())) {
            viewHolder.logoView.setImageResource(R.mipmap.icon_default_small);
        } else{
            Glide.with(mContext).asBitmap().load(contactValue.getAvatar()).placeholder(R.mipmap.icon_default_small).error(R.mipmap.icon_default_small).into(viewHolder.logoView);
        }
        viewHolder.tvTitle.setText(contactValue.getShowName());

        // A fresh listener is attached on each bind so the captured contactValue matches this
        // position, not the friend the recycled view first held.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, UserPersonalHomePageActivity.class).putExtra("userId", contactValue.getFriend_id()));
            }
        });
        return convertView;
    }

    final static class ViewHolder {
        LinearLayout lnea_catalog;
        TextView tvLetter;
        TextView tvTitle;
        CircleImageView logoView;
    }


    /**
     * Returns the char code of the sort letter's first character. An empty sort letter makes
     * charAt throw.
     */
    public int getSectionForPosition(int position) {
        return list.get(position).getSortLetter().charAt(0);
    }

    /**
     * Linear scan that returns the first index whose upper-cased first letter equals the given
     * char code, or -1 when none match. getView calls it for every bound row, so the cost grows
     * with the list.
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
