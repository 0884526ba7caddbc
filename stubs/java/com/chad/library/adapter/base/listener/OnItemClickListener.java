/* Stand-in for the unserved BaseRecyclerViewAdapterHelper library (com.chad.library.adapter.base): only the members the app calls. */
package com.chad.library.adapter.base.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** Called when a row of a BaseQuickAdapter is tapped, with the row's position in the data. */
public interface OnItemClickListener {
    void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
