/*
 * Renders chat-room Message objects as one styled line of text each, choosing the wording from the
 * concrete content type: gift, welcome, user quit, plain text or mic change. In every case the
 * sender's name from the content's user info starts the line and is coloured with the same accent
 * colour through a ForegroundColorSpan. A content type that matches none of the branches leaves
 * the text view untouched, so a recycled row keeps its previous line. Only rows holding a
 * TextMessage stay clickable, and they report clicks through the child-click id registered in the
 * constructor.
 */
package com.norroza.secret_chat.live.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.live.message.ChatroomGift;
import com.norroza.secret_chat.live.message.ChatroomMicChange;
import com.norroza.secret_chat.live.message.ChatroomUserQuit;
import com.norroza.secret_chat.live.message.ChatroomWelcome;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class UserOpenLiveAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {
    private Context mContext;

    public UserOpenLiveAdapter(Context context) {
        super(R.layout.item_user_open_live);
        mContext = context;
        // This registers the id on the adapter, so every row created gets the child listener.
        // convert() leaves the view clickable only for text messages.
        addChildClickViewIds(R.id.tv_chat_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        // Runs on every bind because rows are recycled; it keeps a row that held a text message
        // from staying clickable after it shows a system line.
        helper.getView(R.id.tv_chat_content).setClickable(item.getContent() instanceof TextMessage);
        // Every branch needs content with non-null user info and a name, since name length is used
        // for span offsets.
        if (item.getContent() instanceof ChatroomGift) {
            // The line is sender, a two-character connector, receiver, then gift name, which is
            // why later offsets add 2.
            String giftStr = item.getContent().getUserInfo().getName() + "送给" + ((ChatroomGift) item.getContent()).getReceiveName() + ((ChatroomGift) item.getContent()).getName();
            SpannableString spannableString = new SpannableString(giftStr);
            spannableString.setSpan(new ForegroundColorSpan(
                    Color.parseColor("#E97B72")), 0, item.getContent().getUserInfo().getName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            // Colours everything after the connector. For sender "Ann" (3), receiver "Bo" (2) and
            // gift "Rose" (4) the line is 11 characters, so this span covers 5 to 11 and the first
            // covers 0 to 3.
            spannableString.setSpan(new ForegroundColorSpan(
                    Color.parseColor("#E97B72")), item.getContent().getUserInfo().getName().length() + 2, giftStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // Bolds only the gift name: in the same example it starts at 3 + 2 + 2 = 7 and runs to
            // 11.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), item.getContent().getUserInfo().getName().length() + 2 + ((ChatroomGift) item.getContent()).getReceiveName().length(), giftStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_chat_content, spannableString);
        } else if (item.getContent() instanceof ChatroomWelcome) {
            // Only the name is coloured; the fixed suffix keeps the default text colour.
            String userStr = item.getContent().getUserInfo().getName() + "进入了直播间";
            SpannableString spannableString = new SpannableString(userStr);
            spannableString.setSpan(new ForegroundColorSpan(
                    Color.parseColor("#E97B72")), 0, item.getContent().getUserInfo().getName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_chat_content, spannableString);
        } else if (item.getContent() instanceof ChatroomUserQuit) {
            String userStr = item.getContent().getUserInfo().getName() + "离开了直播间";
            SpannableString spannableString = new SpannableString(userStr);
            spannableString.setSpan(new ForegroundColorSpan(
                    Color.parseColor("#E97B72")), 0, item.getContent().getUserInfo().getName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_chat_content, spannableString);
        } else if (item.getContent() instanceof TextMessage) {
            // The colour span runs to name length + 1 so that it includes the colon, so "Ann:hi"
            // colours "Ann:".
            String textStr = item.getContent().getUserInfo().getName() + ":" + ((TextMessage) item.getContent()).getContent();
            SpannableString spannableString = new SpannableString(textStr);
            spannableString.setSpan(new ForegroundColorSpan(
                    Color.parseColor("#E97B72")), 0, item.getContent().getUserInfo().getName().length()+1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_chat_content, spannableString);

        } else if (item.getContent() instanceof ChatroomMicChange) {
            // An id equal to "1" picks the first suffix and any other non-null id picks the
            // second; a null id throws because equals is called on it.
            String textStr = item.getContent().getUserInfo().getName() + (((ChatroomMicChange) item.getContent()).getId().equals("1") ? "已上麦" : "已下麦");
            SpannableString spannableString = new SpannableString(textStr);
            spannableString.setSpan(new ForegroundColorSpan(
                    Color.parseColor("#E97B72")), 0, item.getContent().getUserInfo().getName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_chat_content, spannableString);
        }
    }
}
