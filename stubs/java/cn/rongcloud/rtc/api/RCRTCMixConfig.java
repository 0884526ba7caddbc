/* Stand-in for the unserved RongCloud RTC SDK (real-time audio/video is a device and a server): only the members the app calls. */
package cn.rongcloud.rtc.api;

import java.util.ArrayList;
import java.util.List;

import cn.rongcloud.rtc.base.RCRTCStream;

/** How the streams of a room are laid out in the mixed live picture that viewers get. */
public class RCRTCMixConfig {
    public enum MixLayoutMode {
        CUSTOM, SUSPENSION
    }

    public enum VideoRenderMode {
        CROP
    }

    private MediaConfig mediaConfig;
    private MixLayoutMode layoutMode = MixLayoutMode.SUSPENSION;
    private List<CustomLayoutList.CustomLayout> customLayouts = new ArrayList<>();

    public RCRTCMixConfig() {
    }

    public void setMediaConfig(MediaConfig mediaConfig) {
        this.mediaConfig = mediaConfig;
    }

    public void setLayoutMode(MixLayoutMode layoutMode) {
        this.layoutMode = layoutMode;
    }

    /** The list is kept as given, so later additions by the caller show up here too. */
    public void setCustomLayouts(ArrayList<CustomLayoutList.CustomLayout> layouts) {
        this.customLayouts = layouts == null ? new ArrayList<>() : layouts;
    }

    public List<CustomLayoutList.CustomLayout> getCustomLayouts() {
        return customLayouts;
    }

    public static class MediaConfig {
        private VideoConfig videoConfig;

        public MediaConfig() {
        }

        public VideoConfig getVideoConfig() {
            return videoConfig;
        }

        public void setVideoConfig(VideoConfig videoConfig) {
            this.videoConfig = videoConfig;
        }

        public static class VideoConfig {
            private VideoLayout videoLayout;
            private int backgroundColor;
            private VideoExtend extend;

            public VideoConfig() {
            }

            public VideoLayout getVideoLayout() {
                return videoLayout;
            }

            public void setVideoLayout(VideoLayout videoLayout) {
                this.videoLayout = videoLayout;
            }

            public int getBackgroundColor() {
                return backgroundColor;
            }

            public void setBackgroundColor(int backgroundColor) {
                this.backgroundColor = backgroundColor;
            }

            public VideoExtend getExtend() {
                return extend;
            }

            public void setExtend(VideoExtend extend) {
                this.extend = extend;
            }

            /** Size and frame rate of the mixed picture. */
            public static class VideoLayout {
                private int width;
                private int height;
                private int fps;

                public VideoLayout() {
                }

                public int getWidth() {
                    return width;
                }

                public void setWidth(int width) {
                    this.width = width;
                }

                public int getHeight() {
                    return height;
                }

                public void setHeight(int height) {
                    this.height = height;
                }

                public int getFps() {
                    return fps;
                }

                public void setFps(int fps) {
                    this.fps = fps;
                }
            }

            public static class VideoExtend {
                private final VideoRenderMode renderMode;

                public VideoExtend(VideoRenderMode renderMode) {
                    this.renderMode = renderMode;
                }

                public VideoRenderMode getRenderMode() {
                    return renderMode;
                }
            }
        }
    }

    public static class CustomLayoutList {
        private CustomLayoutList() {
        }

        /** One stream's rectangle in the mixed picture. */
        public static class CustomLayout {
            private RCRTCStream videoStream;
            private int x;
            private int y;
            private int width;
            private int height;

            public CustomLayout() {
            }

            public RCRTCStream getVideoStream() {
                return videoStream;
            }

            public void setVideoStream(RCRTCStream videoStream) {
                this.videoStream = videoStream;
            }

            public int getX() {
                return x;
            }

            public void setX(int x) {
                this.x = x;
            }

            public int getY() {
                return y;
            }

            public void setY(int y) {
                this.y = y;
            }

            public int getWidth() {
                return width;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            public int getHeight() {
                return height;
            }

            public void setHeight(int height) {
                this.height = height;
            }
        }
    }
}
