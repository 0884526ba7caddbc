/* Stand-in for the unserved RongCloud RTC SDK (real-time audio/video is a device and a server): only the members the app calls. */
package cn.rongcloud.rtc.base;

/** Video parameter values. */
public final class RCRTCParamsType {
    private RCRTCParamsType() {
    }

    /** Capture size, width x height in pixels. */
    public enum RCRTCVideoResolution {
        RESOLUTION_360_640(360, 640),
        RESOLUTION_720_1280(720, 1280),
        RESOLUTION_1080_1920(1080, 1920);

        private final int width;
        private final int height;

        RCRTCVideoResolution(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    /** Frames per second. */
    public enum RCRTCVideoFps {
        Fps_15(15),
        Fps_24(24);

        private final int fps;

        RCRTCVideoFps(int fps) {
            this.fps = fps;
        }

        public int getFps() {
            return fps;
        }
    }
}
