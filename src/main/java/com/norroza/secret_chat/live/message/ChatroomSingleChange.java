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
 * The host's single team changed (somebody joined it); the room reads the team again. Encoded as
 * JSON {"user"}.
 */
@MessageTag(value = "SC:ChrmSingleChange", flag = MessageTag.NONE)
public class ChatroomSingleChange extends MessageContent {
    private static final String TAG = "ChatroomSingleChange";

    public ChatroomSingleChange() {
    }

    /** Decodes what encode() wrote; keys that are missing leave their field at its default. */
    public ChatroomSingleChange(byte[] data) {
        try {
            JSONObject o = new JSONObject(new String(data, StandardCharsets.UTF_8));
            setUserInfo(parseJsonToUserInfo(o.optJSONObject("user")));
        } catch (JSONException e) {
            Log.e(TAG, "undecodable content", e);
        }
    }

    /** Reads the fields in the order writeToParcel wrote them. */
    public ChatroomSingleChange(Parcel in) {
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            JSONObject user = getJSONUserInfo();
            if (user != null) o.put("user", user);
        } catch (JSONException e) {
            Log.e(TAG, "encode failed", e);
        }
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public static final Parcelable.Creator<ChatroomSingleChange> CREATOR = new Parcelable.Creator<ChatroomSingleChange>() {
        @Override
        public ChatroomSingleChange createFromParcel(Parcel source) {
            return new ChatroomSingleChange(source);
        }

        @Override
        public ChatroomSingleChange[] newArray(int size) {
            return new ChatroomSingleChange[size];
        }
    };
}
