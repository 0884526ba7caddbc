/*
 * Sends the host's verdict string with the sender's user info. encode writes UTF-8 JSON that the
 * byte[] constructor reads back, and writeToParcel and the Parcel constructor carry the same two
 * values in a fixed order. Its NONE flag, unlike ISPERSISTED, does not ask for the message to be
 * stored.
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
 * The host's verdict on the blind date of the two guests: "1" success, "2" failure. Encoded as
 * JSON {"content", "user"}.
 */
@MessageTag(value = "SC:ChrmBlindDate", flag = MessageTag.NONE)
public class ChatroomBlindDate extends MessageContent {
    private static final String TAG = "ChatroomBlindDate";

    /** "1" success, "2" failure */
    private String content;

    public ChatroomBlindDate() {
    }

    /** Decodes what encode() wrote; keys that are missing leave their field at its default. */
    public ChatroomBlindDate(byte[] data) {
        try {
            JSONObject o = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // A missing key or an unreadable payload leaves content null, which encode then omits
            // again. Nothing checks that the value is "1" or "2".
            content = o.optString("content", null);
            setUserInfo(parseJsonToUserInfo(o.optJSONObject("user")));
        } catch (JSONException e) {
            Log.e(TAG, "undecodable content", e);
        }
    }

    /** Reads the fields in the order writeToParcel wrote them. */
    public ChatroomBlindDate(Parcel in) {
        // Reads content first, then user info, exactly as writeToParcel writes them.
        content = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            // Content "1" with no user gives {"content":"1"}, while null content with no user
            // gives {}.
            if (content != null) o.put("content", content);
            JSONObject user = getJSONUserInfo();
            if (user != null) o.put("user", user);
        } catch (JSONException e) {
            Log.e(TAG, "encode failed", e);
        }
        // Bytes are returned even if a put failed, holding whatever keys were added.
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public static final Parcelable.Creator<ChatroomBlindDate> CREATOR = new Parcelable.Creator<ChatroomBlindDate>() {
        @Override
        public ChatroomBlindDate createFromParcel(Parcel source) {
            return new ChatroomBlindDate(source);
        }

        @Override
        public ChatroomBlindDate[] newArray(int size) {
            return new ChatroomBlindDate[size];
        }
    };

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
