/*
 * Adds no fields: ChatroomUserMessage does all encoding and parceling through the byte[] and
 * Parcel constructors, and the ISPERSISTED flag asks for the message to be stored.
 */
package com.norroza.secret_chat.live.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/**
 * Tells the room that the sender now follows the host.
 */
@MessageTag(value = "SC:ChrmFollow", flag = MessageTag.ISPERSISTED)
public class ChatroomFollow extends ChatroomUserMessage {

    public ChatroomFollow() {
    }

    public ChatroomFollow(byte[] data) {
        super(data);
    }

    public ChatroomFollow(Parcel in) {
        super(in);
    }

    /**
     * Lets the IM library rebuild the message from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<ChatroomFollow> CREATOR = new Parcelable.Creator<ChatroomFollow>() {
        @Override
        public ChatroomFollow createFromParcel(Parcel source) {
            return new ChatroomFollow(source);
        }

        @Override
        public ChatroomFollow[] newArray(int size) {
            return new ChatroomFollow[size];
        }
    };
}
