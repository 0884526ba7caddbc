/*
 * Adds no fields of its own: the byte[] and Parcel constructors hand all decoding to
 * ChatroomUserMessage, and the tag name tells receivers which class to build. Its NONE flag,
 * unlike ISPERSISTED, does not ask for the message to be stored.
 */
package com.norroza.secret_chat.live.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/**
 * Tells the room that the seats changed (a user was put on a seat), so the others read the roles
 * again.
 */
@MessageTag(value = "SC:ChrmAdminAdd", flag = MessageTag.NONE)
public class ChatroomAdminAdd extends ChatroomUserMessage {

    public ChatroomAdminAdd() {
    }

    public ChatroomAdminAdd(byte[] data) {
        super(data);
    }

    public ChatroomAdminAdd(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<ChatroomAdminAdd> CREATOR = new Parcelable.Creator<ChatroomAdminAdd>() {
        @Override
        public ChatroomAdminAdd createFromParcel(Parcel source) {
            return new ChatroomAdminAdd(source);
        }

        @Override
        public ChatroomAdminAdd[] newArray(int size) {
            return new ChatroomAdminAdd[size];
        }
    };
}
