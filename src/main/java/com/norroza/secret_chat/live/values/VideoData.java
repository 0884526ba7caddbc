/*
 * Serializable holder that pairs a string id with a real-time stream, with both fields replaceable
 * through setters.
 */
package com.norroza.secret_chat.live.values;

import cn.rongcloud.rtc.base.RCRTCStream;

import java.io.Serializable;

public class VideoData implements Serializable {

    private String id;
    private RCRTCStream rcrtcRemoteUser;

    /**
     * Neither argument is checked, so either field may be null.
     */
    public VideoData(String id, RCRTCStream rcrtcRemoteUser) {
        this.id = id;
        this.rcrtcRemoteUser = rcrtcRemoteUser;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the stored stream reference itself, so callers act on the same object.
     */
    public RCRTCStream getRcrtcRemoteUser() {
        return rcrtcRemoteUser;
    }

    public void setRcrtcRemoteUser(RCRTCStream rcrtcRemoteUser) {
        this.rcrtcRemoteUser = rcrtcRemoteUser;
    }

    @Override
    public String toString() {
        return "VideoData{" +
                "id='" + id + '\'' +
                ", rcrtcRemoteUser=" + 1 +
                '}';
    }
}
