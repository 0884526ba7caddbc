/* Stand-in for the unserved RongCloud RTC SDK (real-time audio/video is a device and a server): only the members the app calls. */
package cn.rongcloud.rtc.api.report;

import java.util.HashMap;
import java.util.Map;

/** A connection statistics report: per received stream id, its statistics. */
public class StatusReport {
    public Map<String, StatusBean> statusVideoRcvs = new HashMap<>();
}
