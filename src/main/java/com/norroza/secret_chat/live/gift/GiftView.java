/*
 * Shows gifts in a fixed set of stacked pill-shaped rows, each holding an avatar, a text line and
 * an optional gift picture. addGift pushes the model into a GiftQueue and calls showNext, which
 * fills every free row from the top of the queue. Each filled row is marked busy, and a
 * main-thread callback hides it after SHOW_MILLIS and calls showNext again, so the queue drains
 * row by row. Rows come from init, which runs lazily on the first addGift if it was not called
 * before. Calls are expected on the main thread, since they touch views.
 */
package com.norroza.secret_chat.live.gift;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * The strip where gifts given in the room are shown: setViewCount rows (set before init), each
 * showing one gift ("avatar nickname 送出 [gift] x3") for a few seconds. Gifts wait in a GiftQueue
 * until a row is free; more of the same sender's same gift while it waits adds to its count.
 */
public class GiftView extends LinearLayout {
    /** How long one gift stays on its row. */
    private static final long SHOW_MILLIS = 3000;

    /**
     * Holds gifts that have no free row yet. showNext pulls from its top, and a null from
     * removeTop means nothing is waiting.
     */
    private final GiftQueue queue = new GiftQueue();
    /**
     * Bound to the main looper so that the hide callbacks run on the UI thread, where the rows may
     * be touched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Row> rows = new ArrayList<>();
    private int viewCount = 2;

    private class Row {
        LinearLayout layout;
        ImageView ivAvatar;
        TextView tvText;
        ImageView ivGift;
        boolean busy;
    }

    public GiftView(Context context) {
        this(context, null);
    }

    public GiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** How many gifts can show at once. */
    public void setViewCount(int viewCount) {
        // Values below 1 become 1, so 0 or -3 gives one row. The value takes effect only at the
        // next init.
        this.viewCount = Math.max(1, viewCount);
    }

    /** Builds the rows (hidden until a gift comes). */
    public void init() {
        // Clearing first lets init run again, for example after setViewCount, without leaving the
        // old rows or their busy flags in place.
        removeAllViews();
        rows.clear();
        Context context = getContext();
        int pad = Util.dip2px(context, 4);
        for (int i = 0; i < viewCount; i++) {
            Row row = new Row();
            row.layout = new LinearLayout(context);
            row.layout.setOrientation(HORIZONTAL);
            row.layout.setGravity(Gravity.CENTER_VERTICAL);
            row.layout.setPadding(pad, pad, pad * 3, pad);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.parseColor("#66000000"));
            bg.setCornerRadius(Util.dip2px(context, 20));
            row.layout.setBackground(bg);
            row.layout.setVisibility(View.INVISIBLE);

            int avatar = Util.dip2px(context, 32);
            row.ivAvatar = new ImageView(context);
            row.layout.addView(row.ivAvatar, new LayoutParams(avatar, avatar));
            row.tvText = new TextView(context);
            row.tvText.setTextColor(Color.WHITE);
            row.tvText.setTextSize(13);
            row.tvText.setPadding(pad * 2, 0, pad * 2, 0);
            row.layout.addView(row.tvText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            row.ivGift = new ImageView(context);
            row.ivGift.setVisibility(View.GONE);
            row.layout.addView(row.ivGift, new LayoutParams(avatar, avatar));

            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.bottomMargin = pad;
            addView(row.layout, lp);
            rows.add(row);
        }
    }

    /** Queues the gift; it shows as soon as a row is free. */
    public void addGift(GiftSendModel model) {
        if (model == null) return;
        // Builds the rows on first use if init was never called, so a caller may skip init.
        if (rows.isEmpty()) init();
        queue.add(model);
        showNext();
    }

    private void showNext() {
        // Each free row takes one gift from the queue. With two free rows and three waiting gifts,
        // two show now and the third waits for the first callback.
        for (final Row row : rows) {
            if (row.busy) continue;
            GiftSendModel model = queue.removeTop();
            if (model == null) return;
            show(row, model);
            row.busy = true;
            // After SHOW_MILLIS the row is freed and hidden, then showNext runs again so that a
            // waiting gift takes the row at once.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    row.busy = false;
                    row.layout.setVisibility(View.INVISIBLE);
                    showNext();
                }
            }, SHOW_MILLIS);
        }
    }

    private void show(Row row, GiftSendModel model) {
        // An empty or null nickname becomes "" and an empty sig becomes "送出". For example,
        // nickname Ann with no sig and count 3 reads "Ann 送出 x3".
        String name = TextUtils.isEmpty(model.getNickname()) ? "" : model.getNickname();
        String sig = TextUtils.isEmpty(model.getSig()) ? "送出" : model.getSig();
        row.tvText.setText(name + " " + sig + " x" + model.getGiftCount());
        Glide.with(getContext())
                .load(model.getUserAvatarRes())
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(R.mipmap.icon_user_avatar)
                        .error(R.mipmap.icon_user_avatar))
                .into(row.ivAvatar);
        // A value of 0 means no gift picture, so the icon is set to GONE and takes no space in the
        // row.
        if (model.getGiftRes() != 0) {
            row.ivGift.setImageResource(model.getGiftRes());
            row.ivGift.setVisibility(View.VISIBLE);
        } else {
            row.ivGift.setVisibility(View.GONE);
        }
        row.layout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops pending hide callbacks so that none of them runs on a view that is no longer in a
        // window.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }
}
