/* Stand-in for the unserved ms Banner library (com.ms.banner): only the members the app calls. */
package com.ms.banner.holder;

import android.content.Context;
import android.view.View;

/**
 * Makes the page view of a banner item; the app's widget.CustomViewHolder3/4 implement it and are
 * passed to {@code Banner.setPages(list, holder)}.
 */
public interface BannerViewHolder<T> {
    View createView(Context context, int position, T data);
}
