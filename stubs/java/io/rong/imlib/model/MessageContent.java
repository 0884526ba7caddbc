/* Stand-in for the unserved RongCloud IM SDK (io.rong.imlib.model.MessageContent): only the members the app calls. */
package io.rong.imlib.model;

import android.net.Uri;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Base of every message body. A subclass names its type with @MessageTag, turns itself into bytes
 * with encode() and, when it has a public (byte[]) constructor, is rebuilt from those bytes on the
 * receiving side. The sender's UserInfo travels with the content.
 */
public abstract class MessageContent implements Parcelable {
    private UserInfo userInfo;

    public MessageContent() {
    }

    public abstract byte[] encode();

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /** Words message search matches the keyword against; null when the content is not searchable. */
    public List<String> getSearchableWord() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** JSON form of the user info, for subclasses that put it into encode(). */
    protected JSONObject getJSONUserInfo() {
        if (userInfo == null || userInfo.getUserId() == null) return null;
        JSONObject o = new JSONObject();
        try {
            o.put("id", userInfo.getUserId());
            if (userInfo.getName() != null) o.put("name", userInfo.getName());
            if (userInfo.getPortraitUri() != null) o.put("portrait", userInfo.getPortraitUri().toString());
        } catch (JSONException e) {
            return null;
        }
        return o;
    }

    /** Reads back what getJSONUserInfo wrote; null for a missing object. */
    protected UserInfo parseJsonToUserInfo(JSONObject o) {
        if (o == null || !o.has("id")) return null;
        String portrait = o.optString("portrait", null);
        return new UserInfo(o.optString("id"), o.optString("name", null),
                portrait == null ? null : Uri.parse(portrait));
    }
}
