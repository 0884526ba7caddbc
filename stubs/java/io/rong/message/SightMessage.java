/* Stand-in for the unserved RongCloud IM SDK (io.rong.message.SightMessage): what SightPlugin sends. */
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/** A short video: its file (kept local, both sides run on this machine) and length in seconds. */
@MessageTag(value = "RC:SightMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class SightMessage extends MessageContent {
    private Uri localPath;
    private int duration;

    public static SightMessage obtain(Uri localPath, int duration) {
        SightMessage m = new SightMessage();
        m.localPath = localPath;
        m.duration = duration;
        return m;
    }

    private SightMessage() {
    }

    public SightMessage(byte[] data) {
        try {
            JSONObject o = new JSONObject(new String(data, StandardCharsets.UTF_8));
            localPath = o.has("localPath") ? Uri.parse(o.getString("localPath")) : null;
            duration = o.optInt("duration");
            setUserInfo(parseJsonToUserInfo(o.optJSONObject("user")));
        } catch (JSONException ignored) {
            // an undecodable body stays empty
        }
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            if (localPath != null) o.put("localPath", localPath.toString());
            o.put("duration", duration);
            if (getJSONUserInfo() != null) o.put("user", getJSONUserInfo());
        } catch (JSONException ignored) {
            // the fields are plain values
        }
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the encode() bytes are written, and this stub has no CREATOR or Parcel constructor
        // to read them back, unlike the SDK's class.
        dest.writeByteArray(encode());
    }
}
