/* Stand-in for the unserved RongCloud RTC SDK (real-time audio/video is a device and a server): only the members the app calls. */
package cn.rongcloud.rtc.base;

/** Quality layer of a subscribed video stream: the normal stream or the small (tiny) one. */
public enum RCRTCStreamType {
    NORMAL, TINY
}
