/*
 * Keeps every shown video view in slots, keyed by user id and tag, and ties each one to its frame
 * in the large container or the small row. Adding a view, large or small, first removes any frame
 * for the same user and tag, so each stream is shown only once. The large slot is also tracked in
 * large, so a new large view can replace it. initView must be called first, or the add methods do
 * nothing.
 */
package com.norroza.secret_chat.live.widget;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import cn.rongcloud.rtc.api.stream.RCRTCVideoView;
import io.rong.imlib.model.UserInfo;

/**
 * Places the video views of a live room: one large view (the host, or the live picture for a
 * viewer) and a row of small views (the other users). Each view sits in a frame with a label
 * naming its user; views are known by user id and stream tag.
 */
public class VideoViewMagr {
    private final Activity activity;
    private ViewGroup largeContainer;
    private LinearLayout smallContainer;
    /** Frames by "userId/tag", in the order they were added. */
    private final Map<String, Slot> slots = new LinkedHashMap<>();
    /**
     * The slot in the large container, or null; it is also in slots.
     */
    private Slot large;

    private static class Slot {
        final String userId;
        final String tag;
        final FrameLayout frame;
        final TextView label;
        final RCRTCVideoView view;

        Slot(String userId, String tag, FrameLayout frame, TextView label, RCRTCVideoView view) {
            this.userId = userId;
            this.view = view;
            this.tag = tag;
            this.frame = frame;
            this.label = label;
        }
    }

    public VideoViewMagr(Activity activity) {
        this.activity = activity;
    }

    /** large holds the large view, smalls the small ones (side by side). */
    public void initView(ViewGroup large, LinearLayout smalls) {
        this.largeContainer = large;
        this.smallContainer = smalls;
    }

    /** Shows view as the large view for userId; a large view shown before goes. */
    public void setLargeView(RCRTCVideoView view, String userId, String tag) {
        if (largeContainer == null) return;
        if (large != null) {
            // The previous large view goes whatever its user, so there is only ever one.
            slots.remove(key(large.userId, large.tag));
            largeContainer.removeView(large.frame);
        }
        // Removes a small frame of the same stream. A null tag is passed as "" so that only the
        // untagged frame goes, not every frame of the user, as a null tag would remove.
        removeVideoView(userId, tag == null ? "" : tag);
        Slot slot = newSlot(view, userId, tag);
        // Index 0 puts the frame beneath any other child of the container, since later children
        // are drawn on top.
        largeContainer.addView(slot.frame, 0, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        large = slot;
        slots.put(key(userId, tag), slot);
    }

    /** Adds view to the row of small views; one already shown for the same user and tag goes. */
    public void addSmallView(RCRTCVideoView view, String userId, String tag) {
        if (smallContainer == null) return;
        removeVideoView(userId, tag == null ? "" : tag);
        Slot slot = newSlot(view, userId, tag);
        // At a density of 1.5 this is 135 by 240 px, with a 6 px margin.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(90), dp(160));
        lp.rightMargin = dp(4);
        smallContainer.addView(slot.frame, lp);
        slots.put(key(userId, tag), slot);
    }

    /** Removes the views of userId: the one with tag, or all of them when tag is null. */
    public void removeVideoView(String userId, String tag) {
        // The iterator's remove is used so that entries can be dropped while looping.
        Iterator<Map.Entry<String, Slot>> it = slots.entrySet().iterator();
        while (it.hasNext()) {
            Slot slot = it.next().getValue();
            if (!TextUtils.equals(slot.userId, userId)) continue;
            // Slot tags are compared with null treated as "", matching key().
            if (tag != null && !TextUtils.equals(slot.tag == null ? "" : slot.tag, tag)) continue;
            ViewGroup parent = (ViewGroup) slot.frame.getParent();
            if (parent != null) parent.removeView(slot.frame);
            // Forgets the large slot once it is removed, so setLargeView does not try to remove it
            // again.
            if (slot == large) large = null;
            it.remove();
        }
    }

    /** Names each view by its user's name in infos (null: nothing changes). */
    public void updateUserInfos(ArrayList<UserInfo> infos) {
        if (infos == null) return;
        for (UserInfo info : infos) {
            if (info == null) continue;
            for (Slot slot : slots.values()) {
                // Every slot of the user gets the name, whatever its tag; an empty name leaves the
                // label as it is.
                if (TextUtils.equals(slot.userId, info.getUserId()) && !TextUtils.isEmpty(info.getName())) {
                    slot.label.setText(info.getName());
                }
            }
        }
    }

    private Slot newSlot(RCRTCVideoView view, String userId, String tag) {
        FrameLayout frame = new FrameLayout(activity);
        frame.setBackgroundColor(Color.BLACK);
        if (view != null) {
            // A view can have only one parent, so it is first taken out of any frame it is still
            // in.
            if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
            frame.addView(view, matchParent());
        }
        TextView label = new TextView(activity);
        label.setTextColor(Color.WHITE);
        label.setTextSize(11);
        label.setPadding(dp(4), dp(2), dp(4), dp(2));
        // Labels start as the user id until updateUserInfos supplies a name.
        label.setText(userId);
        // Added after the video view, so the label draws above it.
        frame.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        return new Slot(userId, tag, frame, label, view);
    }

    private static FrameLayout.LayoutParams matchParent() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private static String key(String userId, String tag) {
        return userId + "/" + (tag == null ? "" : tag);
    }

    private int dp(int value) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
        // which becomes 5.
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }
}
