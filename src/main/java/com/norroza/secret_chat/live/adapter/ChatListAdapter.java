/*
 * Backs an adapter-view list of chat-room messages. addMessage appends to an in-memory list, and
 * getView renders each message with the view class that ChatroomKit registered for its content
 * type. addMessage does not notify the adapter, so callers must trigger a refresh themselves after
 * adding.
 */
package com.norroza.secret_chat.live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norroza.secret_chat.live.ChatroomKit;
import com.norroza.secret_chat.live.messageview.BaseMsgView;
import com.norroza.secret_chat.live.messageview.UnknownMsgView;

import io.rong.imlib.model.Message;

import java.util.ArrayList;

public class ChatListAdapter extends BaseAdapter {
    private Context context;

    public ChatListAdapter(Context context){
        this.context = context;
    }

    private ArrayList<Message> msgList = new ArrayList<>();

    @Override
    public int getCount() {
        return msgList.size();
    }

    @Override
    public Object getItem(int position) {
        return msgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView is cast without a check, which assumes every recycled row was produced by
        // this getView.
        BaseMsgView msgView = (BaseMsgView)convertView;

        Message message = (Message) this.getItem(position);
        // Pick the message view class registered for this content type; reuse convertView only if it matches
        Class<? extends BaseMsgView> registerMessageView = ChatroomKit.getRegisterMessageView(message.getContent().getClass());
        // With no registered view class, a fresh UnknownMsgView is built on every call and
        // convertView is never reused.
        if (registerMessageView == null){
            msgView = (BaseMsgView) new UnknownMsgView(parent.getContext());
        }else{
            // A recycled view is reused only if its exact class matches the registered one. A row
            // of one message view class is not reused for content mapped to another class.
            if (msgView == null || msgView.getClass() != registerMessageView){
                try {
                    // The registered class needs a public constructor taking a single Context. Any
                    // reflection failure is rethrown as an unchecked exception.
                    msgView = registerMessageView.getConstructor(Context.class).newInstance(parent.getContext());
                } catch (Exception e) {
                    throw new RuntimeException("baseMsgView newInstance failed.");
                }
            }
        }

        // Binding runs for reused and new views alike, so each row shows its own message content
        // and sender id.
        msgView.bindContent(message.getContent(), message.getSenderUserId());

        return msgView;
    }


    public void addMessage(Message message){
        msgList.add(message);
    }

    class ViewHolder{
        TextView tvInfo;
    }
}
