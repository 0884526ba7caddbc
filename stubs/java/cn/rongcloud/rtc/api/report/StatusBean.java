/* Stand-in for the unserved RongCloud RTC SDK (real-time audio/video is a device and a server): only the members the app calls. */
package cn.rongcloud.rtc.api.report;

/** Statistics of one stream. */
public class StatusBean {
    public String mediaType;
    public int frameWidth;
    public int frameHeight;
}
