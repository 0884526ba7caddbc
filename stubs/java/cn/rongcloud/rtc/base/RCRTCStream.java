/* Stand-in for the unserved RongCloud RTC SDK (real-time audio/video is a device and a server): only the members the app calls. */
package cn.rongcloud.rtc.base;

/** A media stream of one user: its owner, kind and tag. Plain object, no media flows. */
public abstract class RCRTCStream {
    private static int nextId = 1;

    private final String streamId;
    private final RCRTCMediaType mediaType;
    private final String tag;
    private String userId;

    protected RCRTCStream(String userId, RCRTCMediaType mediaType, String tag) {
        synchronized (RCRTCStream.class) {
            this.streamId = "stream-" + (nextId++);
        }
        this.userId = userId;
        this.mediaType = mediaType;
        this.tag = tag;
    }

    public String getStreamId() {
        return streamId;
    }

    public String getUserId() {
        return userId;
    }

    /** The engine's own streams learn their owner when the room is joined. */
    protected void setUserId(String userId) {
        this.userId = userId;
    }

    public RCRTCMediaType getMediaType() {
        return mediaType;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + userId + "/" + mediaType + "/" + tag + "}";
    }
}
