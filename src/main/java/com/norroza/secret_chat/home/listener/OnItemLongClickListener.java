/*
 * Callback for a long press on a RecyclerView item, passing its view holder, position and view.
 */
package com.norroza.secret_chat.home.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemLongClickListener {

    //按下点击事件（长按事件）
    public void onItemLongClick(RecyclerView.ViewHolder baseViewHolder, int pos, View v);

}
