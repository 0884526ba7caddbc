/* Stand-in for the unserved RongCloud RTC SDK (real-time audio/video is a device and a server): only the members the app calls. */
package cn.rongcloud.rtc.api.callback;

import cn.rongcloud.rtc.api.report.StatusReport;

/** Receives connection statistics reports. */
public abstract class IRCRTCStatusReportListener {
    public void onConnectionStats(StatusReport statusReport) {
    }
}
