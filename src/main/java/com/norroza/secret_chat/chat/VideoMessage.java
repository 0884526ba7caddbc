/*
 * Carries a chat video message for the Rong IM library: remote and local locations of a video and
 * its cover image, plus a duration. encode turns the content into JSON bytes and the byte[]
 * constructor rebuilds it. Separately, writeToParcel flattens it into a Parcel and the Parcel
 * constructor rebuilds it through CREATOR. Each pair must therefore agree on JSON keys or on field
 * order, or values come back in the wrong fields.
 */
package com.norroza.secret_chat.chat;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers the class under the type name "YYVideo"; incoming content is mapped back to this class
 * by that same name.
 */
@MessageTag (value = "YYVideo", flag = 3)
public class VideoMessage extends MessageContent {

    private Uri videoLocalPath;
    private Uri videoUrl;
    private Uri imgLocalPath;
    private Uri imgUrl;
    // Set only by the byte[] and Parcel constructors; both obtain factories and their constructors
    // leave it at 0.
    private int duration;

    public static VideoMessage obtain(Uri localPath, Uri uri, Uri imgLocalPath,Uri imgUri)  {

        return new VideoMessage(localPath,uri, imgLocalPath, imgUri);
    }

    public VideoMessage(Uri localPath, Uri uri, Uri imgLocalPath,Uri imgUri) {

        this.videoLocalPath = localPath;
        this.videoUrl = uri;
        this.imgLocalPath = imgLocalPath;
        this.imgUrl = imgUri;
    }

    public static VideoMessage obtain(Uri uri, Uri imgUri)  {

        return new VideoMessage(uri,imgUri);
    }

    // Builds remote-only content; both local path fields stay null, so encode leaves their keys
    // out.
    public VideoMessage(Uri uri, Uri imgUri) {
        this.videoUrl = uri;
        this.imgUrl = imgUri;
    }

    // Rebuilds content from encode's output. A key that is absent leaves its field null, and a
    // missing duration yields 0 through optInt. If the bytes are not valid JSON, the error is
    // logged and every field keeps its default instead of the constructor failing.
    public VideoMessage(byte[] data) {
        String jsonStr = new String(data);
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // The JSON key names differ from the fields: videoCoverUrl fills imgUrl and
            // firstImageLocalPath fills imgLocalPath.
            if (jsonObj.has("videoCoverUrl")) {
                this.imgUrl = Uri.parse(jsonObj.optString("videoCoverUrl"));
            }
            if (jsonObj.has("videoUrl")) {
                this.videoUrl = Uri.parse(jsonObj.optString("videoUrl"));
            }

            if (jsonObj.has("videoLocalPath")) {
                this.videoLocalPath = Uri.parse(jsonObj.optString("videoLocalPath"));
            }
            if (jsonObj.has("firstImageLocalPath")) {
                this.imgLocalPath = Uri.parse(jsonObj.optString("firstImageLocalPath"));
            }
            duration = jsonObj.optInt("duration");
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            if (this.imgUrl != null && !TextUtils.isEmpty(this.imgUrl.toString())) {
                jsonObj.put("videoCoverUrl", this.imgUrl.toString());
            }
            if (this.videoUrl != null && !TextUtils.isEmpty(this.videoUrl.toString())) {
                jsonObj.put("videoUrl", this.videoUrl.toString());
            }
            if (this.videoLocalPath != null && !TextUtils.isEmpty(this.videoLocalPath.toString())) {
                jsonObj.put("videoLocalPath", this.videoLocalPath.toString());
            }
            if (this.imgLocalPath != null && !TextUtils.isEmpty(this.imgLocalPath.toString())) {
                jsonObj.put("firstImageLocalPath", this.imgLocalPath.toString());
            }
            jsonObj.put("duration", duration);
            return jsonObj.toString().getBytes();
        } catch (JSONException e) {
            e.printStackTrace();
            return new byte[0];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        ParcelUtils.writeToParcel(dest, videoUrl);
        ParcelUtils.writeToParcel(dest, videoLocalPath);
        ParcelUtils.writeToParcel(dest, imgUrl);
        ParcelUtils.writeToParcel(dest, imgLocalPath);
        ParcelUtils.writeToParcel(dest, duration);
    }

    // Lets Android rebuild instances from a Parcel by handing it to the Parcel constructor.
    public static final Parcelable.Creator<VideoMessage> CREATOR = new Parcelable.Creator<VideoMessage>() {

        @Override
        public VideoMessage createFromParcel(Parcel source) {
            return new VideoMessage(source);
        }

        @Override
        public VideoMessage[] newArray(int size) {
            return new VideoMessage[size];
        }
    };

    public VideoMessage(Parcel in) {
            videoUrl = ParcelUtils.readFromParcel(in, Uri.class);
            videoLocalPath=ParcelUtils.readFromParcel(in, Uri.class);
            imgUrl=ParcelUtils.readFromParcel(in, Uri.class);
            imgLocalPath=ParcelUtils.readFromParcel(in, Uri.class);
            duration= ParcelUtils.readIntFromParcel(in);
    }

    public Uri getVideoLocalPath() {
        return videoLocalPath;
    }

    public void setVideoLocalPath(Uri videoLocalPath) {
        this.videoLocalPath = videoLocalPath;
    }

    public Uri getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(Uri videoUrl) {
        this.videoUrl = videoUrl;
    }

    public Uri getImgLocalPath() {
        return imgLocalPath;
    }

    public void setImgLocalPath(Uri imgLocalPath) {
        this.imgLocalPath = imgLocalPath;
    }

    public Uri getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(Uri imgUrl) {
        this.imgUrl = imgUrl;
    }
}
