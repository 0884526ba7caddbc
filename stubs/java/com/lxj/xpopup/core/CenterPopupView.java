/* Stand-in for the unserved XPopup library (com.lxj.xpopup): only the members the app calls. */
package com.lxj.xpopup.core;

import android.content.Context;

import androidx.annotation.NonNull;

/** A popup shown in the middle of the screen; subclasses give {@link #getImplLayoutId()}. */
public class CenterPopupView extends BasePopupView {

    public CenterPopupView(@NonNull Context context) {
        super(context);
    }
}
