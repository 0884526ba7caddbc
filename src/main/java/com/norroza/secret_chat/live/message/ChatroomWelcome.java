/*
 * Chat-room notice with the joining user's id and the sender, serialised entirely by
 * ChatroomUserMessage. Its tag uses ISPERSISTED rather than NONE, so the IM library stores it, and
 * InfoMsgView turns it into a join line.
 */
package com.norroza.secret_chat.live.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/**
 * Sent by a user who has just joined the live room's chat room; shown as "X进入了直播间".
 */
@MessageTag(value = "SC:ChrmWelcome", flag = MessageTag.ISPERSISTED)
public class ChatroomWelcome extends ChatroomUserMessage {

    public ChatroomWelcome() {
    }

    public ChatroomWelcome(byte[] data) {
        super(data);
    }

    public ChatroomWelcome(Parcel in) {
        super(in);
    }

    /**
     * Rebuilds through the Parcel constructor and the base class's field order.
     */
    public static final Parcelable.Creator<ChatroomWelcome> CREATOR = new Parcelable.Creator<ChatroomWelcome>() {
        @Override
        public ChatroomWelcome createFromParcel(Parcel source) {
            return new ChatroomWelcome(source);
        }

        @Override
        public ChatroomWelcome[] newArray(int size) {
            return new ChatroomWelcome[size];
        }
    };

    /** Id of the user who joined */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
