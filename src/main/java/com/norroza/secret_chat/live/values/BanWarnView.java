/*
 * Shows a fixed system line on the live room's public screen saying the user was muted by an
 * administrator, using the shared system-message layout inflated into this view.
 */
package com.norroza.secret_chat.live.values;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.live.messageview.BaseMsgView;

import io.rong.imlib.model.MessageContent;

//直播间公屏“系统消息：已被管理员禁言”消息类
public class BanWarnView extends BaseMsgView{
    private TextView tvInfo;
    public BanWarnView(Context context) {
        super(context);
        View rootView = LayoutInflater.from(this.getContext()).inflate(
                R.layout.msg_system_view, this);
        tvInfo = rootView.findViewById(R.id.tv_system_info);
    }

    @Override
    protected void onBindContent(MessageContent content, String extra) {
        // The content and extra arguments are ignored, so every bound message shows this same text
        // in red.
        tvInfo.setText("系统消息  已被管理员禁言");
        tvInfo.setTextColor(getResources().getColor(R.color.bgColor_red));
    }
}
