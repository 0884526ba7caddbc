/*
 * Fallback row that shows the sender and the content's MessageTag value, so unsupported messages
 * still appear in the list.
 */
package com.norroza.secret_chat.live.messageview;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/** Row for a message whose content class has no view registered in ChatroomKit. */
public class UnknownMsgView extends BaseMsgView {
    private final TextView tvInfo;

    public UnknownMsgView(Context context) {
        super(context);
        tvInfo = new TextView(context);
        tvInfo.setTextSize(14);
        tvInfo.setTextColor(Color.parseColor("#CCCCCC"));
        tvInfo.setPadding(dp(8), dp(4), dp(8), dp(4));
        addView(tvInfo, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** "name: [暂不支持的消息类型]", with the content's tag when it has one. */
    @Override
    protected void onBindContent(MessageContent content, String senderUserId) {
        // Stays empty for null content, so the line is just the sender id and the notice.
        String kind = "";
        if (content != null) {
            // Reads the tag's value by reflection; a class without @MessageTag falls back to its
            // simple class name.
            MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
            kind = tag != null ? " " + tag.value() : " " + content.getClass().getSimpleName();
        }
        tvInfo.setText(senderName(content, senderUserId) + ": [暂不支持的消息类型" + kind + "]");
    }
}
