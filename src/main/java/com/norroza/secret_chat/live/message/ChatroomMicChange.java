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
 * A user went on ("1") or off the mic; shown as "X已上麦" / "X已下麦". Encoded as JSON {"id", "user"}.
 */
@MessageTag(value = "SC:ChrmMicChange", flag = MessageTag.ISPERSISTED)
public class ChatroomMicChange extends MessageContent {
    private static final String TAG = "ChatroomMicChange";

    /** "1" on the mic, anything else off */
    private String id;

    public ChatroomMicChange() {
    }

    /** Decodes what encode() wrote; keys that are missing leave their field at its default. */
    public ChatroomMicChange(byte[] data) {
        try {
            JSONObject o = new JSONObject(new String(data, StandardCharsets.UTF_8));
            id = o.optString("id", null);
            setUserInfo(parseJsonToUserInfo(o.optJSONObject("user")));
        } catch (JSONException e) {
            Log.e(TAG, "undecodable content", e);
        }
    }

    /** Reads the fields in the order writeToParcel wrote them. */
    public ChatroomMicChange(Parcel in) {
        id = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            if (id != null) o.put("id", id);
            JSONObject user = getJSONUserInfo();
            if (user != null) o.put("user", user);
        } catch (JSONException e) {
            Log.e(TAG, "encode failed", e);
        }
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, id);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
