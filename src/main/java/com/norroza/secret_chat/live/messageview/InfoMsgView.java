/*
 * Turns one chat-room notice into a single line. senderName from BaseMsgView supplies the name,
 * notice picks the words by the content's class, and onBindContent joins the two and colours the
 * name part. Content of any other class gets an empty notice, which leaves just the name.
 */
package com.norroza.secret_chat.live.messageview;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.norroza.secret_chat.live.message.ChatroomBarrage;
import com.norroza.secret_chat.live.message.ChatroomFollow;
import com.norroza.secret_chat.live.message.ChatroomGift;
import com.norroza.secret_chat.live.message.ChatroomLike;
import com.norroza.secret_chat.live.message.ChatroomMicChange;
import com.norroza.secret_chat.live.message.ChatroomUserQuit;
import com.norroza.secret_chat.live.message.ChatroomWelcome;

import io.rong.imlib.model.MessageContent;

/**
 * Row for the room's notices: somebody came in or left, gave a gift, liked, followed, went on or
 * off the mic, or sent a barrage. The sender's name is coloured, the notice follows it.
 */
public class InfoMsgView extends BaseMsgView {
    private final TextView tvInfo;

    public InfoMsgView(Context context) {
        super(context);
        tvInfo = new TextView(context);
        tvInfo.setTextSize(14);
        tvInfo.setTextColor(Color.parseColor("#FFE0B2"));
        tvInfo.setPadding(dp(8), dp(4), dp(8), dp(4));
        addView(tvInfo, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onBindContent(MessageContent content, String senderUserId) {
        String name = senderName(content, senderUserId);
        SpannableString line = new SpannableString(name + notice(content));
        // The span ends at name.length(), so only the name is coloured; for "Tom进入了直播间" it covers
        // characters 0 to 2.
        line.setSpan(new ForegroundColorSpan(Color.parseColor("#E97B72")), 0, name.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvInfo.setText(line);
    }

    /** The words after the sender's name. */
    static String notice(MessageContent content) {
        // Each class is checked in this order with instanceof, and the first match wins.
        if (content instanceof ChatroomWelcome) return "进入了直播间";
        if (content instanceof ChatroomUserQuit) return "离开了直播间";
        if (content instanceof ChatroomFollow) return "关注了主播";
        if (content instanceof ChatroomLike) return "点了" + ((ChatroomLike) content).getCounts() + "个赞";
        if (content instanceof ChatroomMicChange) {
            // Only the exact id "1" means on the mic; any other id, null included, reads as off.
            return "1".equals(((ChatroomMicChange) content).getId()) ? "已上麦" : "已下麦";
        }
        if (content instanceof ChatroomBarrage) {
            String text = ((ChatroomBarrage) content).getContent();
            // The barrage text follows a colon; a null text leaves just ": ".
            return ": " + (text == null ? "" : text);
        }
        if (content instanceof ChatroomGift) return giftNotice((ChatroomGift) content);
        return "";
    }

    /** "送给Y玫瑰花 x2": receiver and count only when the gift carries them. */
    private static String giftNotice(ChatroomGift gift) {
        StringBuilder sb = new StringBuilder();
        // A null receiver name switches to the 送出 wording with no receiver.
        if (gift.getReceiveName() != null) {
            sb.append("送给").append(gift.getReceiveName());
        } else {
            sb.append("送出");
        }
        sb.append(gift.getName() != null ? gift.getName() : "礼物");
        // The count is shown only when it is above 1. A gift of 3 with a null name and receiver Y
        // reads "送给Y礼物 x3", while a count of 1 or 0 adds nothing.
        if (gift.getNumber() > 1) sb.append(" x").append(gift.getNumber());
        return sb.toString();
    }
}
