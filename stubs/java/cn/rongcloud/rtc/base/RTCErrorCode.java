/* Stand-in for the unserved RongCloud RTC SDK (real-time audio/video is a device and a server): only the members the app calls. */
package cn.rongcloud.rtc.base;

/**
 * Failure reasons reported by the stand-in engine. The values are this stand-in's own;
 * 45001 ("no such room / live stream") is the one the app checks by number.
 */
public enum RTCErrorCode {
    RongRTCCodeParameterError(40001, "parameter error"),
    RongRTCCodeNotInRoom(40002, "not in a room"),
    RongRTCCodeJoinRepeatedRoom(40003, "already in this room"),
    RongRTCCodeResourceNotPublished(40004, "stream no longer published"),
    RongRTCCodeNoMatchedRoom(45001, "no matching room or live stream");

    private final int value;
    private final String reason;

    RTCErrorCode(int value, String reason) {
        this.value = value;
        this.reason = reason;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return name() + "(" + value + ", " + reason + ")";
    }
}
