/*
 * Defines a message content for the live room chat that holds nothing. Whichever constructor
 * builds it (from nothing, from raw bytes or from a parcel), the result is the same empty object,
 * and the parcel CREATOR goes through the parcel constructor.
 */
package com.norroza.secret_chat.live.values;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * Local-only message put in the live room's public chat to tell the user that they may not speak
 * (shown by BanWarnView). It carries no data and is never sent, so its tag flag asks for neither
 * storing nor counting.
 */
@MessageTag(value = "SC:BanWarn", flag = MessageTag.NONE)
public class BanWarnMessage extends MessageContent {

    public BanWarnMessage() {
    }

    /**
     * The bytes are ignored, since there is no field to fill from them.
     */
    public BanWarnMessage(byte[] data) {
    }

    public BanWarnMessage(Parcel in) {
    }

    @Override
    public byte[] encode() {
        // An empty JSON object is all there is to encode, and the byte constructor ignores it on
        // the way back.
        return "{}".getBytes();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, matching BanWarnMessage(Parcel), which reads nothing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<BanWarnMessage> CREATOR = new Parcelable.Creator<BanWarnMessage>() {
        @Override
        public BanWarnMessage createFromParcel(Parcel source) {
            return new BanWarnMessage(source);
        }

        @Override
        public BanWarnMessage[] newArray(int size) {
            return new BanWarnMessage[size];
        }
    };
}
