/*
 * Carries one gift event: id, number, picture, VIP mark, gift name and receiver name, plus the
 * sender's user info. encode writes these as UTF-8 JSON and the byte[] constructor reads them
 * back. writeToParcel and the Parcel constructor carry the same seven values in one fixed order,
 * so adding a field means changing all four places.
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
 * A gift given in the live room: shown as "X送给Y<gift>" and, in the show room, in the gift strip.
 * Encoded as JSON {"id", "number", "logo", "isVip", "name", "receiveName", "user"}.
 */
@MessageTag(value = "SC:ChrmGift", flag = MessageTag.ISPERSISTED)
public class ChatroomGift extends MessageContent {
    private static final String TAG = "ChatroomGift";

    /** Id of the gift */
    private String id;
    /** How many were given */
    private int number;
    /** Picture of the gift */
    private String logo;
    /** "1" for a VIP gift, "0" otherwise */
    private String isVip;
    /** Name of the gift */
    private String name;
    /** Name of the user who receives it */
    private String receiveName;

    public ChatroomGift() {
    }

    /** Decodes what encode() wrote; keys that are missing leave their field at its default. */
    public ChatroomGift(byte[] data) {
        try {
            // Bytes that can't be parsed are only logged, leaving every string null, number 0 and
            // no user info.
            JSONObject o = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // Each string falls back to null, not "", so keys that encode left out come back as
            // null.
            id = o.optString("id", null);
            // number is 0 when the key is missing or not a number.
            number = o.optInt("number");
            logo = o.optString("logo", null);
            // isVip stays a string, and any value is accepted as sent, not only "1" or "0".
            isVip = o.optString("isVip", null);
            name = o.optString("name", null);
            receiveName = o.optString("receiveName", null);
            // optJSONObject gives null when "user" is missing or not an object, and that null is
            // passed on as it is.
            setUserInfo(parseJsonToUserInfo(o.optJSONObject("user")));
        } catch (JSONException e) {
            Log.e(TAG, "undecodable content", e);
        }
    }

    /** Reads the fields in the order writeToParcel wrote them. */
    public ChatroomGift(Parcel in) {
        // Seven reads in writeToParcel's order. A mismatch would shift every later value.
        id = ParcelUtils.readFromParcel(in);
        number = ParcelUtils.readIntFromParcel(in);
        logo = ParcelUtils.readFromParcel(in);
        isVip = ParcelUtils.readFromParcel(in);
        name = ParcelUtils.readFromParcel(in);
        receiveName = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            if (id != null) o.put("id", id);
            // number is always written, even when it is 0, but the strings only when set. For
            // example, id "7" and number 3 with nothing else gives {"id":"7","number":3}.
            o.put("number", number);
            if (logo != null) o.put("logo", logo);
            if (isVip != null) o.put("isVip", isVip);
            if (name != null) o.put("name", name);
            if (receiveName != null) o.put("receiveName", receiveName);
            JSONObject user = getJSONUserInfo();
            if (user != null) o.put("user", user);
        } catch (JSONException e) {
            Log.e(TAG, "encode failed", e);
        }
        // Bytes come back even after a failed put, holding the keys added so far.
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, id);
        ParcelUtils.writeToParcel(dest, number);
        ParcelUtils.writeToParcel(dest, logo);
        ParcelUtils.writeToParcel(dest, isVip);
        ParcelUtils.writeToParcel(dest, name);
        ParcelUtils.writeToParcel(dest, receiveName);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public static final Parcelable.Creator<ChatroomGift> CREATOR = new Parcelable.Creator<ChatroomGift>() {
        @Override
        public ChatroomGift createFromParcel(Parcel source) {
            return new ChatroomGift(source);
        }

        @Override
        public ChatroomGift[] newArray(int size) {
            return new ChatroomGift[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getIsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }
}
