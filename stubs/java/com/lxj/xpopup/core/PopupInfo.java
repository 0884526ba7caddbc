/* Stand-in for the unserved XPopup library (com.lxj.xpopup): only the members the app calls. */
package com.lxj.xpopup.core;

/** The options an {@code XPopup.Builder} collects for the popup it builds. */
public class PopupInfo {
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean autoDismiss = true;
    public boolean isCenterHorizontal = true;
    public boolean hasOffset = false;
    public int offsetX = 0;
    public int offsetY = 0;
    public int maxWidth = 0;
    public int maxHeight = 0;
}
