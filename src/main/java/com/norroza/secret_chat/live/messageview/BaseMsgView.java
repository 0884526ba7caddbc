/*
 * Abstract chat-list row. bindContent is the final entry point and forwards to the subclass's
 * onBindContent. senderName and dp give subclasses a shared way to label the sender and to size
 * padding.
 */
package com.norroza.secret_chat.live.messageview;

import android.content.Context;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

/**
 * One row of the live room's chat list (ChatListAdapter). A subclass builds its children in its
 * (Context) constructor, which ChatListAdapter calls by reflection, and shows a message in
 * onBindContent. Which subclass shows which content class is registered in ChatroomKit.
 */
public abstract class BaseMsgView extends RelativeLayout {

    public BaseMsgView(Context context) {
        super(context);
    }

    /** Shows content, sent by the user senderUserId, in this row. */
    public final void bindContent(MessageContent content, String senderUserId) {
        onBindContent(content, senderUserId);
    }

    protected abstract void onBindContent(MessageContent content, String senderUserId);

    /** The sender's name as the content carries it, else its id, else "". */
    protected static String senderName(MessageContent content, String senderUserId) {
        UserInfo user = content == null ? null : content.getUserInfo();
        // TextUtils.isEmpty treats null and "" alike, so a blank name falls back to the id, and
        // null content falls straight through to senderUserId.
        if (user != null && !TextUtils.isEmpty(user.getName())) return user.getName();
        if (user != null && !TextUtils.isEmpty(user.getUserId())) return user.getUserId();
        return senderUserId == null ? "" : senderUserId;
    }

    protected int dp(float value) {
        // Converts dp to pixels, rounded to the nearest pixel; for example, 8 at density 1.5 gives
        // 12 + 0.5 = 12.5, which truncates to 12.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
