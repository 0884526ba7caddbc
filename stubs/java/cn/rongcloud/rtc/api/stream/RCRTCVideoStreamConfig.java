/* Stand-in for the unserved RongCloud RTC SDK (real-time audio/video is a device and a server): only the members the app calls. */
package cn.rongcloud.rtc.api.stream;

import cn.rongcloud.rtc.base.RCRTCParamsType;

/** Capture settings of the camera stream. */
public class RCRTCVideoStreamConfig {
    private final RCRTCParamsType.RCRTCVideoResolution videoResolution;
    private final RCRTCParamsType.RCRTCVideoFps videoFps;
    private final int minRate;
    private final int maxRate;

    private RCRTCVideoStreamConfig(Builder b) {
        this.videoResolution = b.videoResolution;
        this.videoFps = b.videoFps;
        this.minRate = b.minRate;
        this.maxRate = b.maxRate;
    }

    public RCRTCParamsType.RCRTCVideoResolution getVideoResolution() {
        return videoResolution;
    }

    public RCRTCParamsType.RCRTCVideoFps getVideoFps() {
        return videoFps;
    }

    public static class Builder {
        private RCRTCParamsType.RCRTCVideoResolution videoResolution = RCRTCParamsType.RCRTCVideoResolution.RESOLUTION_360_640;
        private RCRTCParamsType.RCRTCVideoFps videoFps = RCRTCParamsType.RCRTCVideoFps.Fps_15;
        private int minRate = 200;
        private int maxRate = 900;

        private Builder() {
        }

        public static Builder create() {
            return new Builder();
        }

        public Builder setVideoResolution(RCRTCParamsType.RCRTCVideoResolution resolution) {
            if (resolution != null) {
                this.videoResolution = resolution;
            }
            return this;
        }

        public Builder setVideoFps(RCRTCParamsType.RCRTCVideoFps fps) {
            if (fps != null) {
                this.videoFps = fps;
            }
            return this;
        }

        public Builder setMinRate(int minRate) {
            this.minRate = minRate;
            return this;
        }

        public Builder setMaxRate(int maxRate) {
            this.maxRate = maxRate;
            return this;
        }

        public RCRTCVideoStreamConfig build() {
            if (minRate > maxRate) {
                throw new IllegalArgumentException("minRate " + minRate + " > maxRate " + maxRate);
            }
            return new RCRTCVideoStreamConfig(this);
        }
    }
}
