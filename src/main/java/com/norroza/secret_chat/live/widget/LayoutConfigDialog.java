/*
 * Wraps an AlertDialog around one choice between two mixing layouts. The current pick lives in
 * params: show reads it to check a row, and a tap replaces it with a new ConfigParams and passes
 * that to the listener. The dialog is built anew on each call to show.
 */
package com.norroza.secret_chat.live.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import cn.rongcloud.rtc.api.RCRTCMixConfig;

/**
 * Lets the host pick how the streams are laid out in the mixed live picture: "悬浮布局"
 * (SUSPENSION, placed by the mixer) or "自定义布局" (CUSTOM). The pick goes to the listener.
 */
public class LayoutConfigDialog {

    /** The chosen mix layout. */
    public static class ConfigParams {
        private RCRTCMixConfig.MixLayoutMode mode;

        public ConfigParams(RCRTCMixConfig.MixLayoutMode mode) {
            // A null mode falls back to SUSPENSION here; setMode has no such fallback and stores
            // null as given.
            this.mode = mode == null ? RCRTCMixConfig.MixLayoutMode.SUSPENSION : mode;
        }

        public RCRTCMixConfig.MixLayoutMode getMode() {
            return mode;
        }

        public void setMode(RCRTCMixConfig.MixLayoutMode mode) {
            this.mode = mode;
        }
    }

    public interface ConfigChangeListener {
        void onChange(ConfigParams params);
    }

    /**
     * MODES and NAMES are read with the same index, so they must keep the same length and order.
     */
    private static final RCRTCMixConfig.MixLayoutMode[] MODES = {
            RCRTCMixConfig.MixLayoutMode.SUSPENSION, RCRTCMixConfig.MixLayoutMode.CUSTOM};
    private static final String[] NAMES = {"悬浮布局", "自定义布局"};

    private final Context context;
    private ConfigParams params;
    private ConfigChangeListener listener;

    public LayoutConfigDialog(Context context, ConfigParams params) {
        this.context = context;
        this.params = params == null ? new ConfigParams(RCRTCMixConfig.MixLayoutMode.SUSPENSION) : params;
    }

    public void setConfigChangeListener(ConfigChangeListener listener) {
        this.listener = listener;
    }

    /** Shows the modes with the current one checked; a tap picks it and closes the dialog. */
    public void show() {
        // CUSTOM checks the second row; any other mode, null included, checks the first.
        int checked = params.getMode() == RCRTCMixConfig.MixLayoutMode.CUSTOM ? 1 : 0;
        new AlertDialog.Builder(context)
                .setTitle("合流布局")
                .setSingleChoiceItems(NAMES, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A new object is made instead of calling setMode, so the ConfigParams
                        // passed to the constructor is never changed. Cancel only closes the
                        // dialog and does not call the listener.
                        params = new ConfigParams(MODES[which]);
                        dialog.dismiss();
                        if (listener != null) listener.onChange(params);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
