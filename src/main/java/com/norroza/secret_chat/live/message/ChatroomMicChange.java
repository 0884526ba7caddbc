/*
 * Adds no fields and reuses the inherited id field as its on/off flag. Encoding and parceling come
 * from the ChatroomUserMessage constructors, and the ISPERSISTED flag asks for the message to be
 * stored.
 */
package com.norroza.secret_chat.live.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/**
 * A user went on ("1") or off the mic; shown as "X已上麦" / "X已下麦".
 */
@MessageTag(value = "SC:ChrmMicChange", flag = MessageTag.ISPERSISTED)
public class ChatroomMicChange extends ChatroomUserMessage {

    public ChatroomMicChange() {
    }

    public ChatroomMicChange(byte[] data) {
        super(data);
    }

    public ChatroomMicChange(Parcel in) {
        super(in);
    }

    /**
     * Rebuilds the message from a Parcel through the Parcel constructor, so id comes back along
     * with the rest of the superclass state.
     */
    public static final Parcelable.Creator<ChatroomMicChange> CREATOR = new Parcelable.Creator<ChatroomMicChange>() {
        @Override
        public ChatroomMicChange createFromParcel(Parcel source) {
            return new ChatroomMicChange(source);
        }

        @Override
        public ChatroomMicChange[] newArray(int size) {
            return new ChatroomMicChange[size];
        }
    };

    /** "1" on the mic, anything else off */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
