/*
 * Carries a mic flag and the sender. encode and the byte[] constructor convert it to and from
 * UTF-8 JSON, and writeToParcel and the Parcel constructor convert it to and from a Parcel, flag
 * first and sender second. The flag is a plain int that is never checked, so values other than 0
 * and 1 pass through unchanged.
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
 * A user on a seat switched its microphone: 1 muted, 0 speaking (the seat's voice icon follows
 * it). Encoded as JSON {"isVoice", "user"}.
 */
@MessageTag(value = "SC:ChrmVoice", flag = MessageTag.NONE)
public class ChatroomVoice extends MessageContent {
    private static final String TAG = "ChatroomVoice";

    /** 1 muted, 0 speaking */
    private int isVoice;

    public ChatroomVoice() {
    }

    /** Decodes what encode() wrote; keys that are missing leave their field at its default. */
    public ChatroomVoice(byte[] data) {
        try {
            JSONObject o = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // A missing key decodes as 0, which reads as speaking.
            isVoice = o.optInt("isVoice");
            setUserInfo(parseJsonToUserInfo(o.optJSONObject("user")));
        } catch (JSONException e) {
            // Malformed JSON also leaves the flag at 0 and no sender.
            Log.e(TAG, "undecodable content", e);
        }
    }

    /** Reads the fields in the order writeToParcel wrote them. */
    public ChatroomVoice(Parcel in) {
        // Read with ParcelUtils' int helper, the counterpart of the helper writeToParcel uses.
        isVoice = ParcelUtils.readIntFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            // Always written, even when it is 0.
            o.put("isVoice", isVoice);
            JSONObject user = getJSONUserInfo();
            if (user != null) o.put("user", user);
        } catch (JSONException e) {
            Log.e(TAG, "encode failed", e);
        }
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, isVoice);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public static final Parcelable.Creator<ChatroomVoice> CREATOR = new Parcelable.Creator<ChatroomVoice>() {
        @Override
        public ChatroomVoice createFromParcel(Parcel source) {
            return new ChatroomVoice(source);
        }

        @Override
        public ChatroomVoice[] newArray(int size) {
            return new ChatroomVoice[size];
        }
    };

    public int getIsVoice() {
        return isVoice;
    }

    public void setIsVoice(int isVoice) {
        this.isVoice = isVoice;
    }
}
