/* Stand-in for the unserved SmartRefreshLayout library (com.scwang.smartrefresh.layout): only the members the app calls. */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Called when a pull-up (or reaching the end of the list) starts loading more; end it with finishLoadMore(). */
public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
