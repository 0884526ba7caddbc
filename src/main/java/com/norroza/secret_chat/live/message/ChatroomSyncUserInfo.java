/*
 * Carries a list of users and the sender in two forms. encode and the byte[] constructor turn it
 * into UTF-8 JSON and back, while writeToParcel and the Parcel constructor move it through a
 * Parcel. Each pair must handle fields in the same order: the list first, then the sender.
 * setUserInfos is the only way in that drops null entries and entries without an id; the JSON
 * decoder drops only items that lack an id.
 */
package com.norroza.secret_chat.live.message;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Sent by the host when somebody joins: the users now on screen (the anchors), so that the
 * newcomer can name the video views. It is not shown in the chat list. Encoded as JSON
 * {"userInfos": [{"id", "name", "portrait"}], "user"}.
 */
@MessageTag(value = "SC:ChrmSyncUserInfo", flag = MessageTag.NONE)
public class ChatroomSyncUserInfo extends MessageContent {
    private static final String TAG = "ChatroomSyncUserInfo";

    /** The anchors, in screen order. */
    private ArrayList<UserInfo> userInfos = new ArrayList<>();

    public ChatroomSyncUserInfo() {
    }

    /** Null entries of the list are left out. */
    public ChatroomSyncUserInfo(ArrayList<UserInfo> userInfos) {
        setUserInfos(userInfos);
    }

    /** Decodes what encode() wrote. */
    public ChatroomSyncUserInfo(byte[] data) {
        try {
            JSONObject o = new JSONObject(new String(data, StandardCharsets.UTF_8));
            JSONArray list = o.optJSONArray("userInfos");
            if (list != null) {
                for (int i = 0; i < list.length(); i++) {
                    JSONObject u = list.optJSONObject(i);
                    // Items that aren't objects or have no "id" key are skipped, so an item like
                    // {"name":"A"} is dropped rather than becoming a user.
                    if (u == null || !u.has("id")) continue;
                    // A missing portrait stays null rather than being passed to Uri.parse.
                    String portrait = u.optString("portrait", null);
                    userInfos.add(new UserInfo(u.optString("id"), u.optString("name", null),
                            portrait == null ? null : Uri.parse(portrait)));
                }
            }
            setUserInfo(parseJsonToUserInfo(o.optJSONObject("user")));
        } catch (JSONException e) {
            // Only the outer JSONObject constructor can throw here, so malformed JSON leaves an
            // empty list and no sender.
            Log.e(TAG, "undecodable content", e);
        }
    }

    public ChatroomSyncUserInfo(Parcel in) {
        ArrayList<UserInfo> list = in.createTypedArrayList(UserInfo.CREATOR);
        // A null list from the Parcel keeps the empty default instead of nulling the field.
        if (list != null) userInfos = list;
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            JSONArray list = new JSONArray();
            for (UserInfo u : userInfos) {
                JSONObject item = new JSONObject();
                item.put("id", u.getUserId());
                // Name and portrait are written only when set, so the decoder's null fallbacks
                // bring them back as null.
                if (u.getName() != null) item.put("name", u.getName());
                if (u.getPortraitUri() != null) item.put("portrait", u.getPortraitUri().toString());
                list.put(item);
            }
            o.put("userInfos", list);
            JSONObject user = getJSONUserInfo();
            if (user != null) o.put("user", user);
        } catch (JSONException e) {
            Log.e(TAG, "encode failed", e);
        }
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(userInfos);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public static final Parcelable.Creator<ChatroomSyncUserInfo> CREATOR = new Parcelable.Creator<ChatroomSyncUserInfo>() {
        @Override
        public ChatroomSyncUserInfo createFromParcel(Parcel source) {
            return new ChatroomSyncUserInfo(source);
        }

        @Override
        public ChatroomSyncUserInfo[] newArray(int size) {
            return new ChatroomSyncUserInfo[size];
        }
    };

    /**
     * Returns the field itself, not a copy, so a caller that changes the list changes the message.
     */
    public ArrayList<UserInfo> getUserInfos() {
        return userInfos;
    }

    public void setUserInfos(ArrayList<UserInfo> userInfos) {
        // Always a new list, so later changes to the caller's list don't reach the message. For
        // example, [A, null, B with a null id] keeps only A, and a null argument gives an empty
        // list.
        this.userInfos = new ArrayList<>();
        if (userInfos == null) return;
        for (UserInfo u : userInfos) {
            if (u != null && u.getUserId() != null) this.userInfos.add(u);
        }
    }
}
