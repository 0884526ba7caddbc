/* Stand-in for the unserved RongCloud IM SDK (io.rong.message.LocationMessage): what LocationPlugin sends. */
package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/** A place: latitude, longitude and its name (POI). */
@MessageTag(value = "RC:LBSMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class LocationMessage extends MessageContent {
    private double lat;
    private double lng;
    private String poi;

    public static LocationMessage obtain(double lat, double lng, String poi) {
        LocationMessage m = new LocationMessage();
        m.lat = lat;
        m.lng = lng;
        m.poi = poi;
        return m;
    }

    private LocationMessage() {
    }

    public LocationMessage(byte[] data) {
        try {
            JSONObject o = new JSONObject(new String(data, StandardCharsets.UTF_8));
            lat = o.getDouble("latitude");
            lng = o.getDouble("longitude");
            poi = o.optString("poi", "");
            setUserInfo(parseJsonToUserInfo(o.optJSONObject("user")));
        } catch (JSONException ignored) {
            // an undecodable body stays empty
        }
    }

    public String getPoi() {
        return poi;
    }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            o.put("latitude", lat);
            o.put("longitude", lng);
            o.put("poi", poi);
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
