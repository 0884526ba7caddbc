/* Stand-in for the unserved XPopup library (com.lxj.xpopup): only the members the app calls. */
package com.lxj.xpopup.interfaces;

/** Called when the confirm button of a confirm popup is tapped. */
public interface OnConfirmListener {
    void onConfirm();
}
