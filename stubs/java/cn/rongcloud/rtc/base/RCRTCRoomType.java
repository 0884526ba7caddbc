/* Stand-in for the unserved RongCloud RTC SDK (real-time audio/video is a device and a server): only the members the app calls. */
package cn.rongcloud.rtc.base;

/** Kind of room joined. */
public enum RCRTCRoomType {
    LIVE_AUDIO_VIDEO
}
