/*
 * Holds a live room's description and carries it between screens as a Parcelable. writeToParcel
 * writes the six fields in a fixed order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order. Only the stream URL can be changed after construction,
 * through setMcuUrl.
 */
package com.norroza.secret_chat.live.values;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A live room: its ids, its name, the user who publishes it and the URL of its mixed stream
 * (mcuUrl, known once the host has published). Parcelable: it travels as the "roominfo" extra.
 */
public class ChatroomInfo implements Parcelable {

    private String roomId;
    private String liveId;
    private String liveName;
    private String mcuUrl;
    private String pubUserId;
    private int fansCount;

    /**
     * The room id also serves as the live id. mcuUrl may be null until the stream is published.
     */
    public ChatroomInfo(String roomId, String liveName, String mcuUrl, String pubUserId, int fansCount) {
        this.roomId = roomId;
        // liveId starts as a copy of roomId, but both travel in the parcel as separate strings, so
        // a parceled object keeps whatever liveId was written.
        this.liveId = roomId;
        this.liveName = liveName;
        this.mcuUrl = mcuUrl;
        this.pubUserId = pubUserId;
        this.fansCount = fansCount;
    }

    /**
     * Reads in writeToParcel's order. A new field must be added at the same place in both methods,
     * or every field after it is read into the wrong place.
     */
    protected ChatroomInfo(Parcel in) {
        roomId = in.readString();
        liveId = in.readString();
        liveName = in.readString();
        mcuUrl = in.readString();
        pubUserId = in.readString();
        fansCount = in.readInt();
    }

    public static final Creator<ChatroomInfo> CREATOR = new Creator<ChatroomInfo>() {
        @Override
        public ChatroomInfo createFromParcel(Parcel in) {
            return new ChatroomInfo(in);
        }

        @Override
        public ChatroomInfo[] newArray(int size) {
            return new ChatroomInfo[size];
        }
    };

    // The write order must match the read order of ChatroomInfo(Parcel).
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(roomId);
        dest.writeString(liveId);
        dest.writeString(liveName);
        dest.writeString(mcuUrl);
        dest.writeString(pubUserId);
        dest.writeInt(fansCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getLiveName() {
        return liveName;
    }

    public String getMcuUrl() {
        return mcuUrl;
    }

    /**
     * Changes only this object; copies already written to a parcel keep the old URL.
     */
    public void setMcuUrl(String mcuUrl) {
        this.mcuUrl = mcuUrl;
    }

    public String getPubUserId() {
        return pubUserId;
    }
}
