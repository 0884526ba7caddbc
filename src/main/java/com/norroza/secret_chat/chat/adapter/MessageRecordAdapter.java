/*
 * Binds message search results to rows: the avatar (loaded through Glide, or a default icon when
 * the URL is empty), the sender name, the formatted send time and the text body. For text
 * messages, the first occurrence of the keyword set through setKeyWords is coloured. Non-text
 * messages show an empty body. The keyword is read at bind time, so callers set it before
 * refreshing the list.
 */
package com.norroza.secret_chat.chat.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.chat.values.MessageRecordValue;

import io.rong.imkit.utils.RongDateUtils;
import io.rong.message.TextMessage;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MessageRecordAdapter extends BaseQuickAdapter<MessageRecordValue, BaseViewHolder> {

    /**
     * Search term to highlight. It must be non-null when rows bind, because it goes straight into
     * String.contains and indexOf.
     */
    private String keyWords;

    public MessageRecordAdapter(@Nullable List<MessageRecordValue> data) {
        super(R.layout.rc_item_message_record, data);
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, MessageRecordValue item) {
        ImageView img = helper.getView(R.id.img_avatar);
        // An empty avatar skips Glide and shows the bundled icon directly.
        if (TextUtils.isEmpty(item.avatar)){
            img.setImageResource(R.mipmap.icon_user_avatar);
        }else {
            Glide.with(getContext()).load(item.avatar).error(R.mipmap.icon_user_avatar).placeholder(R.mipmap.icon_user_avatar).load(item.avatar).into(img);
        }
        helper.setText(R.id.tv_name, item.name);
        helper.setText(R.id.tv_time, RongDateUtils.getConversationFormatDate(item.message.getSentTime(), getContext()));
        TextView content = helper.getView(R.id.tv_content);
        if ((item.message.getContent()) instanceof TextMessage){
            String s = ((TextMessage) item.message.getContent()).getContent();
            // Only the first match is coloured: for "hello hello" and "lo", indexOf gives 3, so
            // characters 3 to 4 get the span. An empty keyword matches at 0 with a zero-length
            // span, so nothing is coloured.
            if (s.contains(keyWords)){
                SpannableString spannableString = new SpannableString(s);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#E97B72"));
                int start = s.indexOf(keyWords);
                spannableString.setSpan(foregroundColorSpan, start, start + keyWords.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                content.setText(spannableString);
            }else {
                content.setText(s);
            }
        }else {
            // Clearing the text here stops a recycled row from keeping the body of a previous text
            // message.
            content.setText("");
        }
    }
}
