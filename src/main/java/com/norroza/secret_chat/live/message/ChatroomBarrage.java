/*
 * Carries one barrage line between room members. encode turns content, type and the sender's user
 * info into UTF-8 JSON, and the byte[] constructor reads it back. writeToParcel and the Parcel
 * constructor carry the same three values across a Parcel. Each pair must stay in step.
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
 * A barrage (danmaku) line that flies over the live picture. Encoded as JSON {"content", "type",
 * "user"}.
 */
@MessageTag(value = "SC:ChrmBarrage", flag = MessageTag.ISPERSISTED)
public class ChatroomBarrage extends MessageContent {
    private static final String TAG = "ChatroomBarrage";

    /** The text */
    private String content;
    /** Kind of barrage, 0 plain */
    private int type;

    public ChatroomBarrage() {
    }

    /** Decodes what encode() wrote; keys that are missing leave their field at its default. */
    public ChatroomBarrage(byte[] data) {
        try {
            // A payload that isn't JSON is only logged, and the message keeps content null, type 0
            // and no user info.
            JSONObject o = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // Null is the fallback so that a missing key gives null rather than an empty string.
            // This matches encode, which leaves the key out when content is null.
            content = o.optString("content", null);
            // optInt yields 0 when the key is absent or not a number, which means a plain barrage.
            type = o.optInt("type");
            setUserInfo(parseJsonToUserInfo(o.optJSONObject("user")));
        } catch (JSONException e) {
            Log.e(TAG, "undecodable content", e);
        }
    }

    /** Reads the fields in the order writeToParcel wrote them. */
    public ChatroomBarrage(Parcel in) {
        // The read order must equal writeToParcel's: content, then type, then user info.
        content = ParcelUtils.readFromParcel(in);
        type = ParcelUtils.readIntFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            if (content != null) o.put("content", content);
            o.put("type", type);
            JSONObject user = getJSONUserInfo();
            if (user != null) o.put("user", user);
        } catch (JSONException e) {
            Log.e(TAG, "encode failed", e);
        }
        // Bytes are always returned, even after a failed put. For example, content "hi" with type
        // 0 and no user gives {"content":"hi","type":0}.
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, type);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public static final Parcelable.Creator<ChatroomBarrage> CREATOR = new Parcelable.Creator<ChatroomBarrage>() {
        @Override
        public ChatroomBarrage createFromParcel(Parcel source) {
            return new ChatroomBarrage(source);
        }

        @Override
        public ChatroomBarrage[] newArray(int size) {
            return new ChatroomBarrage[size];
        }
    };

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
