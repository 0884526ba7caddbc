/* Stand-in for the unserved FlycoTabLayout library (com.flyco.tablayout): only the members the app calls. */
package com.flyco.tablayout.listener;

/** Called when a tab is tapped: onTabSelect for another tab, onTabReselect for the current one. */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
