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
 * The room manager shuts a user out of the room. Encoded as JSON {"id", "user"}.
 */
@MessageTag(value = "SC:ChrmUserBlock", flag = MessageTag.NONE)
public class ChatroomUserBlock extends MessageContent {
    private static final String TAG = "ChatroomUserBlock";

    /** Id of the blocked user */
    private String id;

    public ChatroomUserBlock() {
    }

    /** Decodes what encode() wrote; keys that are missing leave their field at its default. */
    public ChatroomUserBlock(byte[] data) {
        try {
            JSONObject o = new JSONObject(new String(data, StandardCharsets.UTF_8));
            id = o.optString("id", null);
            setUserInfo(parseJsonToUserInfo(o.optJSONObject("user")));
        } catch (JSONException e) {
            Log.e(TAG, "undecodable content", e);
        }
    }

    /** Reads the fields in the order writeToParcel wrote them. */
    public ChatroomUserBlock(Parcel in) {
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

    public static final Parcelable.Creator<ChatroomUserBlock> CREATOR = new Parcelable.Creator<ChatroomUserBlock>() {
        @Override
        public ChatroomUserBlock createFromParcel(Parcel source) {
            return new ChatroomUserBlock(source);
        }

        @Override
        public ChatroomUserBlock[] newArray(int size) {
            return new ChatroomUserBlock[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
