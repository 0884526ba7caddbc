/*
 * Chat-room notice that names one user by id, along with its sender. JSON and Parcel handling come
 * from ChatroomUserMessage; this class adds the tag, the Creator and accessors for the inherited
 * id field.
 */
package com.norroza.secret_chat.live.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/**
 * The room manager shuts a user out of the room.
 */
@MessageTag(value = "SC:ChrmUserBlock", flag = MessageTag.NONE)
public class ChatroomUserBlock extends ChatroomUserMessage {

    public ChatroomUserBlock() {
    }

    public ChatroomUserBlock(byte[] data) {
        super(data);
    }

    public ChatroomUserBlock(Parcel in) {
        super(in);
    }

    /**
     * Goes through the Parcel constructor, so fields come back in the base class's order.
     */
    public static final Parcelable.Creator<ChatroomUserBlock> CREATOR = new Parcelable.Creator<ChatroomUserBlock>() {
        @Override
        public ChatroomUserBlock createFromParcel(Parcel source) {
            return new ChatroomUserBlock(source);
        }

        @Override
        public ChatroomUserBlock[] newArray(int size) {
            return new ChatroomUserBlock[size];
        }
    };

    /** Id of the blocked user */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
