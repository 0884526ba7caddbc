/* Stand-in for the unserved RongCloud RTC SDK (real-time audio/video is a device and a server): only the members the app calls. */
package cn.rongcloud.rtc.base;

/** Which parts of a live stream to subscribe to. */
public enum RCRTCAVStreamType {
    AUDIO_VIDEO
}
