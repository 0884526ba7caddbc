/* Stand-in for the unserved BaseRecyclerViewAdapterHelper library (com.chad.library.adapter.base): only the members the app calls. */
package com.chad.library.adapter.base.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** Called when a view registered with addChildClickViewIds is tapped inside a row. */
public interface OnItemChildClickListener {
    void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
