/*
 * Sends a like count with the sender's user info. encode writes UTF-8 JSON that the byte[]
 * constructor reads back, and writeToParcel and the Parcel constructor carry the same two values
 * in order. Nothing limits the count, so 0 or a negative number passes unchanged.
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
 * Likes (hearts) sent in the live room, collected over a short burst of taps. Encoded as JSON
 * {"counts", "user"}.
 */
@MessageTag(value = "SC:ChrmLike", flag = MessageTag.ISPERSISTED)
public class ChatroomLike extends MessageContent {
    private static final String TAG = "ChatroomLike";

    /** How many likes */
    private int counts;

    public ChatroomLike() {
    }

    /** Decodes what encode() wrote; keys that are missing leave their field at its default. */
    public ChatroomLike(byte[] data) {
        try {
            JSONObject o = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // A missing key, a value that isn't a number or a payload that can't be parsed all
            // leave counts at 0.
            counts = o.optInt("counts");
            // user is null when the key is missing, and that null is handed on unchanged.
            setUserInfo(parseJsonToUserInfo(o.optJSONObject("user")));
        } catch (JSONException e) {
            Log.e(TAG, "undecodable content", e);
        }
    }

    /** Reads the fields in the order writeToParcel wrote them. */
    public ChatroomLike(Parcel in) {
        // Reads the count first, then user info, the order writeToParcel uses.
        counts = ParcelUtils.readIntFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            // counts is always written, so 5 likes with no user encode as {"counts":5}, and 0
            // likes as {"counts":0}.
            o.put("counts", counts);
            JSONObject user = getJSONUserInfo();
            if (user != null) o.put("user", user);
        } catch (JSONException e) {
            Log.e(TAG, "encode failed", e);
        }
        // Returned even after a failed put, holding the keys added so far.
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, counts);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public static final Parcelable.Creator<ChatroomLike> CREATOR = new Parcelable.Creator<ChatroomLike>() {
        @Override
        public ChatroomLike createFromParcel(Parcel source) {
            return new ChatroomLike(source);
        }

        @Override
        public ChatroomLike[] newArray(int size) {
            return new ChatroomLike[size];
        }
    };

    public int getCounts() {
        return counts;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }
}
