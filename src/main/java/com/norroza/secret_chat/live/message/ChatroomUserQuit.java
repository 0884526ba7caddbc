/*
 * Chat-room notice with a user id and its sender, serialised by ChatroomUserMessage; the getter
 * and setter expose the inherited id. Unlike the NONE-flagged notices, its tag uses ISPERSISTED,
 * so the IM library stores it.
 */
package com.norroza.secret_chat.live.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/**
 * Sent by a user leaving the live room (or kicked out of it); when the host sends it the live has
 * ended.
 */
@MessageTag(value = "SC:ChrmUserQuit", flag = MessageTag.ISPERSISTED)
public class ChatroomUserQuit extends ChatroomUserMessage {

    public ChatroomUserQuit() {
    }

    public ChatroomUserQuit(byte[] data) {
        super(data);
    }

    public ChatroomUserQuit(Parcel in) {
        super(in);
    }

    /**
     * Rebuilds through the Parcel constructor, so the base class reads the id before the sender.
     */
    public static final Parcelable.Creator<ChatroomUserQuit> CREATOR = new Parcelable.Creator<ChatroomUserQuit>() {
        @Override
        public ChatroomUserQuit createFromParcel(Parcel source) {
            return new ChatroomUserQuit(source);
        }

        @Override
        public ChatroomUserQuit[] newArray(int size) {
            return new ChatroomUserQuit[size];
        }
    };

    /** Id of the user who left */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
