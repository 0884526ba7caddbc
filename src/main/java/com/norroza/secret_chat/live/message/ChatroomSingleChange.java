/*
 * Chat-room notice that carries only its sender and an optional id. ChatroomUserMessage does all
 * of its JSON and Parcel conversion, so this class adds only its tag and the Creator that rebuilds
 * it from a Parcel.
 */
package com.norroza.secret_chat.live.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/**
 * The host's single team changed (somebody joined it); the room reads the team again.
 */
@MessageTag(value = "SC:ChrmSingleChange", flag = MessageTag.NONE)
public class ChatroomSingleChange extends ChatroomUserMessage {

    public ChatroomSingleChange() {
    }

    public ChatroomSingleChange(byte[] data) {
        super(data);
    }

    public ChatroomSingleChange(Parcel in) {
        super(in);
    }

    /**
     * Rebuilds through the Parcel constructor, so the base class reads the id first and then the
     * sender.
     */
    public static final Parcelable.Creator<ChatroomSingleChange> CREATOR = new Parcelable.Creator<ChatroomSingleChange>() {
        @Override
        public ChatroomSingleChange createFromParcel(Parcel source) {
            return new ChatroomSingleChange(source);
        }

        @Override
        public ChatroomSingleChange[] newArray(int size) {
            return new ChatroomSingleChange[size];
        }
    };
}
