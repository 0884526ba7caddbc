/*
 * Maps wired-plug and Bluetooth-headset connection broadcasts onto the AudioManager speakerphone
 * switch and a listener callback. registerReceiver and unregisterReceiver must be paired on the
 * same object. registeredOn records the context, so a second register or an unmatched unregister
 * does nothing.
 */
package com.norroza.secret_chat.live.utils;

import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;

/**
 * Follows headsets being plugged in or out (wired or Bluetooth) during a live: with a headset
 * the sound goes to it, without one to the loudspeaker. The listener is told of every change.
 */
public class HeadsetReceiver extends BroadcastReceiver {

    public interface HeadsetListener {
        /** A headset was plugged in or out; bluetooth says whether it was a Bluetooth one. */
        void onHeadsetStateChange(boolean bluetooth);
    }

    private final AudioManager audioManager;
    private HeadsetListener listener;
    /**
     * Non-null exactly while registered; it is also the context that unregisterReceiver
     * unregisters from.
     */
    private Context registeredOn;

    public HeadsetReceiver(AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    public void setListener(HeadsetListener listener) {
        this.listener = listener;
    }

    /** Starts listening on context (the live screen); unregisterReceiver stops it. */
    public void registerReceiver(Context context) {
        if (registeredOn != null) return;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        // The three-argument overload with an export flag exists from API 33; earlier versions use
        // the two-argument one.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(this, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(this, filter);
        }
        registeredOn = context;
    }

    public void unregisterReceiver() {
        if (registeredOn == null) return;
        registeredOn.unregisterReceiver(this);
        registeredOn = null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        boolean bluetooth;
        boolean plugged;
        if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
            bluetooth = false;
            // The wired broadcast's state extra is 1 when plugged; a missing extra counts as
            // unplugged.
            plugged = intent.getIntExtra("state", 0) == 1;
        } else if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
            int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED);
            // Intermediate connecting and disconnecting states are ignored, so the speaker and the
            // listener change only on a completed connect or disconnect.
            if (state != BluetoothProfile.STATE_CONNECTED && state != BluetoothProfile.STATE_DISCONNECTED) return;
            bluetooth = true;
            plugged = state == BluetoothProfile.STATE_CONNECTED;
        } else {
            return;
        }
        // For either kind of headset, the speakerphone goes off when a headset is present and back
        // on when it goes away.
        if (audioManager != null) audioManager.setSpeakerphoneOn(!plugged);
        // The listener is told which kind of headset changed, not whether it is now plugged in.
        if (listener != null) listener.onHeadsetStateChange(bluetooth);
    }
}
