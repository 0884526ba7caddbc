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
 * Tells the room that the seats changed (a user was put on a seat), so the others read the roles
 * again. Encoded as JSON {"user"}.
 */
@MessageTag(value = "SC:ChrmAdminAdd", flag = MessageTag.NONE)
public class ChatroomAdminAdd extends MessageContent {
    private static final String TAG = "ChatroomAdminAdd";

    public ChatroomAdminAdd() {
    }

    /** Decodes what encode() wrote; keys that are missing leave their field at its default. */
    public ChatroomAdminAdd(byte[] data) {
        try {
            JSONObject o = new JSONObject(new String(data, StandardCharsets.UTF_8));
            setUserInfo(parseJsonToUserInfo(o.optJSONObject("user")));
        } catch (JSONException e) {
            Log.e(TAG, "undecodable content", e);
        }
    }

    /** Reads the fields in the order writeToParcel wrote them. */
    public ChatroomAdminAdd(Parcel in) {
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

    public static final Parcelable.Creator<ChatroomAdminAdd> CREATOR = new Parcelable.Creator<ChatroomAdminAdd>() {
        @Override
        public ChatroomAdminAdd createFromParcel(Parcel source) {
            return new ChatroomAdminAdd(source);
        }

        @Override
        public ChatroomAdminAdd[] newArray(int size) {
            return new ChatroomAdminAdd[size];
        }
    };
}
