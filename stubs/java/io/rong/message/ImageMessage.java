/* Stand-in for the unserved RongCloud IM SDK (io.rong.message.ImageMessage): only the members the app calls. */
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * An image message: a thumbnail, the local file and, once "uploaded", the remote address. With no
 * IM cloud here, sending keeps the local URI as the remote one (both sides run on this machine).
 */
@MessageTag(value = "IM:Image", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class ImageMessage extends MessageContent {
    private Uri thumUri;
    private Uri localUri;
    private Uri remoteUri;

    public ImageMessage(Uri thumUri, Uri localUri) {
        this.thumUri = thumUri;
        this.localUri = localUri;
    }

    public static ImageMessage obtain(Uri thumUri, Uri localUri) {
        return new ImageMessage(thumUri, localUri);
    }

    public ImageMessage(byte[] data) {
        try {
            JSONObject o = new JSONObject(new String(data, StandardCharsets.UTF_8));
            thumUri = uri(o.optString("thumUri", null));
            localUri = uri(o.optString("localUri", null));
            remoteUri = uri(o.optString("imageUri", null));
            setUserInfo(parseJsonToUserInfo(o.optJSONObject("user")));
        } catch (JSONException e) {
            Log.e("ImageMessage", "undecodable content", e);
        }
    }

    public ImageMessage(Parcel in) {
        thumUri = ParcelUtils.readFromParcel(in, Uri.class);
        localUri = ParcelUtils.readFromParcel(in, Uri.class);
        remoteUri = ParcelUtils.readFromParcel(in, Uri.class);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    private static Uri uri(String s) {
        return s == null ? null : Uri.parse(s);
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public Uri getRemoteUri() {
        return remoteUri;
    }

    public void setRemoteUri(Uri remoteUri) {
        this.remoteUri = remoteUri;
    }

    /** The best address to show: remote, else local, else thumbnail. */
    public Uri getMediaUrl() {
        return remoteUri != null ? remoteUri : localUri != null ? localUri : thumUri;
    }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            if (thumUri != null) o.put("thumUri", thumUri.toString());
            if (localUri != null) o.put("localUri", localUri.toString());
            if (remoteUri != null) o.put("imageUri", remoteUri.toString());
            JSONObject user = getJSONUserInfo();
            if (user != null) o.put("user", user);
        } catch (JSONException e) {
            Log.e("ImageMessage", "encode failed", e);
        }
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, thumUri);
        ParcelUtils.writeToParcel(dest, localUri);
        ParcelUtils.writeToParcel(dest, remoteUri);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public static final Creator<ImageMessage> CREATOR = new Creator<ImageMessage>() {
        @Override
        public ImageMessage createFromParcel(Parcel source) {
            return new ImageMessage(source);
        }

        @Override
        public ImageMessage[] newArray(int size) {
            return new ImageMessage[size];
        }
    };
}
