/*
 * Builds a title and a ListView in code and keeps them in step: every add or remove goes through
 * MemberAdapter and is followed by a title refresh, so the count shown is adapter.getCount() after
 * each change. Which users appear, and in what order, is left to the adapter.
 */
package com.norroza.secret_chat.live.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norroza.secret_chat.live.adapter.MemberAdapter;
import com.norroza.secret_chat.live.values.OnlineUserInfo;
import com.norroza.secret_chat.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Panel listing the users now in the live room: a title with the count, then one row per user
 * (avatar and name), each user once.
 */
public class OnlineUserPanel extends LinearLayout {
    private final TextView tvTitle;
    private final MemberAdapter adapter;

    public OnlineUserPanel(Context context) {
        this(context, null);
    }

    public OnlineUserPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int pad = Util.dip2px(context, 10);

        tvTitle = new TextView(context);
        tvTitle.setTextSize(15);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setPadding(pad, pad, pad, pad);
        addView(tvTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        ListView listView = new ListView(context);
        adapter = new MemberAdapter(context, new ArrayList<OnlineUserInfo>(), false);
        listView.setAdapter(adapter);
        // The list has a fixed height of 240 dp and scrolls within it rather than growing the
        // panel.
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, Util.dip2px(context, 240)));
        // Sets the title before any user is added.
        updateTitle();
    }

    /** The users listed, in the order they came. */
    public List<OnlineUserInfo> getAllUsers() {
        // Returns whatever MemberAdapter.getMembers gives; no copy is made here.
        return adapter.getMembers();
    }

    /** Lists user (in place of an entry with the same id). */
    public void addUser(OnlineUserInfo user) {
        adapter.addItem(user);
        updateTitle();
    }

    public void removeUser(String userId) {
        // The title is refreshed even when no entry has userId.
        adapter.removeItemByUid(userId);
        updateTitle();
    }

    private void updateTitle() {
        tvTitle.setText("在线用户 (" + adapter.getCount() + ")");
    }
}
