/* Stand-in for the unserved ms Banner library (com.ms.banner): only the members the app calls. */
package com.ms.banner.listener;

import java.util.List;

/** Called when a banner page is tapped, with the banner's items and the tapped item's index. */
public interface OnBannerClickListener {
    void onBannerClick(List datas, int position);
}
