/* Stand-in for the unserved XPopup library (com.lxj.xpopup): only the members the app calls. */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.CenterListPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;

/** Entry point: {@code new XPopup.Builder(context)...asXxx(...).show()}. */
public class XPopup {

    private XPopup() {
    }

    /** Collects the popup options, then builds a popup with them. */
    public static class Builder {
        private final Context context;
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnTouchOutside(Boolean value) {
            info.dismissOnTouchOutside = value == null || value;
            return this;
        }

        public Builder dismissOnBackPressed(Boolean value) {
            info.dismissOnBackPressed = value == null || value;
            return this;
        }

        /** Whether the built-in popups close themselves after a button or row is tapped. */
        public Builder autoDismiss(Boolean value) {
            info.autoDismiss = value == null || value;
            return this;
        }

        public Builder isCenterHorizontal(boolean value) {
            info.isCenterHorizontal = value;
            return this;
        }

        public Builder offsetX(int x) {
            info.offsetX = x;
            info.hasOffset = true;
            return this;
        }

        public Builder offsetY(int y) {
            info.offsetY = y;
            info.hasOffset = true;
            return this;
        }

        public Builder maxWidth(int maxWidth) {
            info.maxWidth = maxWidth;
            return this;
        }

        public Builder maxHeight(int maxHeight) {
            info.maxHeight = maxHeight;
            return this;
        }

        private <P extends BasePopupView> P apply(P popup) {
            PopupInfo p = popup.popupInfo;
            p.dismissOnTouchOutside = info.dismissOnTouchOutside;
            p.dismissOnBackPressed = info.dismissOnBackPressed;
            p.autoDismiss = info.autoDismiss;
            p.isCenterHorizontal = info.isCenterHorizontal;
            p.hasOffset = info.hasOffset;
            p.offsetX = info.offsetX;
            p.offsetY = info.offsetY;
            p.maxWidth = info.maxWidth;
            p.maxHeight = info.maxHeight;
            return popup;
        }

        /** Uses the app's own popup with this builder's options. */
        public BasePopupView asCustom(BasePopupView popup) {
            return apply(popup);
        }

        public LoadingPopupView asLoading() {
            return asLoading(null);
        }

        public LoadingPopupView asLoading(CharSequence title) {
            return apply(new LoadingPopupView(context)).setTitle(title);
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener confirmListener) {
            return asConfirm(title, content, null, null, confirmListener, null, false);
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener) {
            return asConfirm(title, content, null, null, confirmListener, cancelListener, false);
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelText,
                                          CharSequence confirmText, OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener, boolean isHideCancel) {
            ConfirmPopupView popup = apply(new ConfirmPopupView(context));
            popup.setTexts(title, content, cancelText, confirmText);
            popup.setListener(confirmListener, cancelListener);
            popup.setHideCancel(isHideCancel);
            return popup;
        }

        public CenterListPopupView asCenterList(CharSequence title, String[] data, OnSelectListener listener) {
            return asCenterListBindLayout(0, 0, title, data, -1, listener);
        }

        public CenterListPopupView asCenterList(CharSequence title, String[] data, int checkedPosition,
                                                OnSelectListener listener) {
            return asCenterListBindLayout(0, 0, title, data, checkedPosition, listener);
        }

        /**
         * A list popup built from the app's layouts (0 = built in code): {@code bindLayoutId} for
         * the popup, {@code bindItemLayoutId} for each row. {@code checkedPosition} is the row
         * shown as checked (-1 = none).
         */
        public CenterListPopupView asCenterListBindLayout(int bindLayoutId, int bindItemLayoutId, CharSequence title,
                                                          String[] data, int checkedPosition,
                                                          OnSelectListener listener) {
            CenterListPopupView popup = apply(new CenterListPopupView(context, bindLayoutId, bindItemLayoutId));
            popup.setStringData(title, data);
            popup.setCheckedPosition(checkedPosition);
            popup.setOnSelectListener(listener);
            return popup;
        }
    }
}
