/*
 * Renders a TextMessage row by joining BaseMsgView.senderName with the message text and colouring
 * the name.
 */
package com.norroza.secret_chat.live.messageview;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

/** Row for a text message of the live room: the sender's name in colour, then the text. */
public class TextMsgView extends BaseMsgView {
    private final TextView tvContent;

    public TextMsgView(Context context) {
        super(context);
        tvContent = new TextView(context);
        tvContent.setTextSize(14);
        tvContent.setTextColor(Color.WHITE);
        tvContent.setPadding(dp(8), dp(4), dp(8), dp(4));
        addView(tvContent, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onBindContent(MessageContent content, String senderUserId) {
        String name = senderName(content, senderUserId);
        // Content that isn't a TextMessage shows an empty text after the name instead of failing.
        String text = content instanceof TextMessage ? ((TextMessage) content).getContent() : null;
        // A null text still gives "name: ".
        SpannableString line = new SpannableString(name + ": " + (text == null ? "" : text));
        // The span runs to name.length() + 1 so the colon is coloured too; for "Tom: hi" it covers
        // "Tom:".
        line.setSpan(new ForegroundColorSpan(Color.parseColor("#E97B72")), 0, name.length() + 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvContent.setText(line);
    }
}
