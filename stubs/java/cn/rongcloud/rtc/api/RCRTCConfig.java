/* Stand-in for the unserved RongCloud RTC SDK (real-time audio/video is a device and a server): only the members the app calls. */
package cn.rongcloud.rtc.api;

/** Engine settings given to RCRTCEngine.init. */
public class RCRTCConfig {
    /**
     * Both flags are only stored, and the engine in this stub never reads them; the real SDK uses
     * them to choose hardware or software video codecs.
     */
    private final boolean hardwareDecoder;
    private final boolean hardwareEncoder;

    private RCRTCConfig(Builder b) {
        this.hardwareDecoder = b.hardwareDecoder;
        this.hardwareEncoder = b.hardwareEncoder;
    }

    public static class Builder {
        private boolean hardwareDecoder;
        private boolean hardwareEncoder;

        private Builder() {
        }

        public static Builder create() {
            return new Builder();
        }

        public Builder enableHardwareDecoder(boolean enable) {
            hardwareDecoder = enable;
            return this;
        }

        public Builder enableHardwareEncoder(boolean enable) {
            hardwareEncoder = enable;
            return this;
        }

        public RCRTCConfig build() {
            return new RCRTCConfig(this);
        }
    }
}
