/*
 * Chat-room notice that names a user by id, along with its sender. All JSON and Parcel conversion
 * is inherited from ChatroomUserMessage; this class adds its tag, Creator and id accessors.
 */
package com.norroza.secret_chat.live.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/**
 * The room manager lets a banned user speak again.
 */
@MessageTag(value = "SC:ChrmUserUnBan", flag = MessageTag.NONE)
public class ChatroomUserUnBan extends ChatroomUserMessage {

    public ChatroomUserUnBan() {
    }

    public ChatroomUserUnBan(byte[] data) {
        super(data);
    }

    public ChatroomUserUnBan(Parcel in) {
        super(in);
    }

    /**
     * Uses the Parcel constructor, which passes straight to the base class's id-then-sender
     * reading.
     */
    public static final Parcelable.Creator<ChatroomUserUnBan> CREATOR = new Parcelable.Creator<ChatroomUserUnBan>() {
        @Override
        public ChatroomUserUnBan createFromParcel(Parcel source) {
            return new ChatroomUserUnBan(source);
        }

        @Override
        public ChatroomUserUnBan[] newArray(int size) {
            return new ChatroomUserUnBan[size];
        }
    };

    /** Id of the user */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
