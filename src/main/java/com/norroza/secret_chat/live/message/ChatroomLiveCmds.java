/*
 * Addresses a numbered command to one user: userId names the target, type names the command, and
 * the sender's user info comes along. encode writes UTF-8 JSON that the byte[] constructor reads
 * back, and writeToParcel and the Parcel constructor carry the same three values in order. The
 * class doesn't check the type against 4, 5 or 6.
 */
package com.norroza.secret_chat.live.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * A command from the host to one user of the room: type 4 takes the user off the mic, 5 puts the
 * user out of the room, and 6 is sent to the male guest after the seats were set up again.
 * Encoded as JSON {"userId", "type", "user"}.
 */
@MessageTag(value = "SC:ChrmLiveCmds", flag = MessageTag.NONE)
public class ChatroomLiveCmds extends MessageContent {
    private static final String TAG = "ChatroomLiveCmds";

    /** Id of the user the command is for */
    private String userId;
    /** The command */
    private int type;

    public ChatroomLiveCmds() {
    }

    /** Decodes what encode() wrote; keys that are missing leave their field at its default. */
    public ChatroomLiveCmds(byte[] data) {
        try {
            JSONObject o = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // userId falls back to null when the key is missing, and encode leaves a null userId
            // out, so it round-trips as null.
            userId = o.optString("userId", null);
            // A missing type decodes as 0, which matches none of the commands listed above.
            type = o.optInt("type");
            setUserInfo(parseJsonToUserInfo(o.optJSONObject("user")));
        } catch (JSONException e) {
            // Bad bytes are only logged, and the message stays with a null userId, type 0 and no
            // user info.
            Log.e(TAG, "undecodable content", e);
        }
    }

    /** Reads the fields in the order writeToParcel wrote them. */
    public ChatroomLiveCmds(Parcel in) {
        // The order is userId, then type, then user info, as writeToParcel writes them.
        userId = ParcelUtils.readFromParcel(in);
        type = ParcelUtils.readIntFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            if (userId != null) o.put("userId", userId);
            // type is always written. For example, userId "42" and type 5 with no user give
            // {"userId":"42","type":5}.
            o.put("type", type);
            JSONObject user = getJSONUserInfo();
            if (user != null) o.put("user", user);
        } catch (JSONException e) {
            Log.e(TAG, "encode failed", e);
        }
        // Bytes are returned even after a failed put.
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, userId);
        ParcelUtils.writeToParcel(dest, type);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public static final Parcelable.Creator<ChatroomLiveCmds> CREATOR = new Parcelable.Creator<ChatroomLiveCmds>() {
        @Override
        public ChatroomLiveCmds createFromParcel(Parcel source) {
            return new ChatroomLiveCmds(source);
        }

        @Override
        public ChatroomLiveCmds[] newArray(int size) {
            return new ChatroomLiveCmds[size];
        }
    };

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
