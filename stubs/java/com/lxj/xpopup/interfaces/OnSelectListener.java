/* Stand-in for the unserved XPopup library (com.lxj.xpopup): only the members the app calls. */
package com.lxj.xpopup.interfaces;

/** Called with the position and text of the row picked in a list popup. */
public interface OnSelectListener {
    void onSelect(int position, String text);
}
