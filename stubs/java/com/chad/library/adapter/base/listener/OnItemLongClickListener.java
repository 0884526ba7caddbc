/* Stand-in for the unserved BaseRecyclerViewAdapterHelper library (com.chad.library.adapter.base): only the members the app calls. */
package com.chad.library.adapter.base.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** Called when a row of a BaseQuickAdapter is long-pressed; returns whether it was handled. */
public interface OnItemLongClickListener {
    boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
