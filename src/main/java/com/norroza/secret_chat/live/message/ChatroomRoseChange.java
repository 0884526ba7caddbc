/*
 * A signal-only message with no fields of its own: the byte[] and Parcel constructors pass all
 * decoding to ChatroomUserMessage. The NONE flag, unlike ISPERSISTED, does not ask for the message
 * to be stored.
 */
package com.norroza.secret_chat.live.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/**
 * The host changed the price in roses of going on the mic; viewers read it again.
 */
@MessageTag(value = "SC:ChrmRoseChange", flag = MessageTag.NONE)
public class ChatroomRoseChange extends ChatroomUserMessage {

    public ChatroomRoseChange() {
    }

    public ChatroomRoseChange(byte[] data) {
        super(data);
    }

    public ChatroomRoseChange(Parcel in) {
        super(in);
    }

    /**
     * Lets the IM library rebuild the message from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<ChatroomRoseChange> CREATOR = new Parcelable.Creator<ChatroomRoseChange>() {
        @Override
        public ChatroomRoseChange createFromParcel(Parcel source) {
            return new ChatroomRoseChange(source);
        }

        @Override
        public ChatroomRoseChange[] newArray(int size) {
            return new ChatroomRoseChange[size];
        }
    };
}
