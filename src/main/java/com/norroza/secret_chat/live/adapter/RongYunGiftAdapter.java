/*
 * Feeds a ListView-style widget from a list of GiftValues, one inflated item_gift_list view per
 * gift. getView reuses recycled views through a ViewHolder kept in the view's tag, then sets the
 * gift title and loads the first cover thumbnail. Count and items are read straight from the list,
 * so changes to it appear after the adapter is told the data changed.
 */
package com.norroza.secret_chat.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.live.values.GiftValues;

import java.util.ArrayList;

public class RongYunGiftAdapter extends BaseAdapter {

    private Context mContext;

    /**
     * Refers to the caller's list rather than a copy, so edits made by the caller are what the
     * adapter shows.
     */
    private ArrayList<GiftValues> gifts;

    public RongYunGiftAdapter(Context context, ArrayList<GiftValues> giftsArg) {
        this.mContext = context;
        gifts = giftsArg;
    }

    @Override
    public Object getItem(int position) {
        return gifts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an id does not stay with a gift when the list is
        // reordered.
        return position;
    }

    @Override
    public int getCount() {
        return gifts.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflating with a null parent means the layout params on the item's root element are
            // not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gift_list, null);
            viewHolder.ivGiftPic = (ImageView) convertView.findViewById(R.id.img_gift);
            viewHolder.tvGiftName = (TextView) convertView.findViewById(R.id.tv_gift_name);
            viewHolder.tvGiftRoseNum = (TextView) convertView.findViewById(R.id.tv_gift_rose_num);
            convertView.setTag(viewHolder);
        } else {
            // A recycled view already carries its holder, so the findViewById lookups run once per
            // inflated view.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        GiftValues gift = gifts.get(position);
        viewHolder.tvGiftName.setText(gift.getTitle());
        Glide.with(mContext)
                .asBitmap()
                .load(gift.getCover().get(0).getThumb())
                .placeholder(R.mipmap.img_gift_default)
                .error(R.mipmap.img_gift_default)
                .into(viewHolder.ivGiftPic);
        return convertView;
    }


    /**
     * Caches the child views of one row so rebinding skips repeated lookups.
     */
    class ViewHolder {
        ImageView ivGiftPic;
        TextView tvGiftName;
        TextView tvGiftRoseNum;
    }


}
