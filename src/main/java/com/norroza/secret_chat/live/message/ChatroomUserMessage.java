/*
 * Shared serialisation for chat-room notices that hold only an id and the sender. encode and the
 * byte[] constructor convert to and from UTF-8 JSON, and writeToParcel and the Parcel constructor
 * convert to and from a Parcel, id first and sender second. Subclasses add only a tag, a Creator
 * and accessors.
 */
package com.norroza.secret_chat.live.message;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Base of the chat-room messages that carry their sender and, for some, one id. Encoded as JSON
 * {"id", "user"}; a null id is left out.
 */
abstract class ChatroomUserMessage extends MessageContent {
    private static final String TAG = "ChatroomUserMessage";

    /**
     * Package-private so that the subclasses' getId and setId can reach it; when it is null,
     * encode leaves the key out.
     */
    String id;

    ChatroomUserMessage() {
    }

    /** Decodes what encode() wrote; keys that are missing leave their field at its default. */
    ChatroomUserMessage(byte[] data) {
        try {
            JSONObject o = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // The null fallback means a message encoded with a null id decodes back to a null id.
            id = o.optString("id", null);
            setUserInfo(parseJsonToUserInfo(o.optJSONObject("user")));
        } catch (JSONException e) {
            // On malformed JSON the message keeps a null id and no sender.
            Log.e(TAG, "undecodable content", e);
        }
    }

    /** Reads the fields in the order writeToParcel wrote them. */
    ChatroomUserMessage(Parcel in) {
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
}
