/*
 * Turns the room's current streams and a chosen layout mode into an RCRTCMixConfig and hands it to
 * the RCRTCLiveInfo, which passes its result to the optional callback. params holds the last mode
 * set by changeMixConfig. updateMixConfig rebuilds from it each time, so it must be called again
 * whenever remote users join or leave. buildConfig reads the host's default video stream on every
 * call, so the room's local user must have one.
 */
package com.norroza.secret_chat.live.utils;

import android.graphics.Color;

import com.norroza.secret_chat.live.widget.LayoutConfigDialog;

import java.util.ArrayList;
import java.util.List;

import cn.rongcloud.rtc.api.RCRTCMixConfig;
import cn.rongcloud.rtc.api.RCRTCRemoteUser;
import cn.rongcloud.rtc.api.RCRTCRoom;
import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCLiveInfo;
import cn.rongcloud.rtc.api.stream.RCRTCVideoStreamConfig;
import cn.rongcloud.rtc.base.RCRTCMediaType;

/**
 * Builds the host's mix layout (how the streams of the room are put together in the picture the
 * viewers get) and sets it on the published live. The picture has the size and frame rate of the
 * host's camera stream. In CUSTOM mode the host fills the picture and every remote video stream
 * is a quarter-size tile, stacked up the right edge from the bottom; in SUSPENSION mode the
 * streams are placed by the mixer itself.
 */
public class MixConfigHelper {
    private final RCRTCLiveInfo liveInfo;
    private final RCRTCRoom room;
    /**
     * May stay null; it is passed to setMixConfig as is.
     */
    private IRCRTCResultCallback callback;
    /**
     * Starts in SUSPENSION, so an updateMixConfig call before any changeMixConfig lets the mixer
     * place the streams.
     */
    private LayoutConfigDialog.ConfigParams params =
            new LayoutConfigDialog.ConfigParams(RCRTCMixConfig.MixLayoutMode.SUSPENSION);

    public MixConfigHelper(RCRTCLiveInfo liveInfo, RCRTCRoom room) {
        this.liveInfo = liveInfo;
        this.room = room;
    }

    /** Told whether each layout change was taken. */
    public void setCallback(IRCRTCResultCallback callback) {
        this.callback = callback;
    }

    /** Switches to the layout mode of params and sets the layout. */
    public void changeMixConfig(LayoutConfigDialog.ConfigParams params) {
        // A null argument keeps the previous mode and just rebuilds.
        if (params != null) this.params = params;
        updateMixConfig();
    }

    /** Sets the layout again for the streams now in the room (after users came or left). */
    public void updateMixConfig() {
        // Without live info nothing is sent and the callback never fires.
        if (liveInfo == null) return;
        liveInfo.setMixConfig(buildConfig(), callback);
    }

    private RCRTCMixConfig buildConfig() {
        // Size and frame rate come from the host's video config at build time, so a resolution
        // change takes effect on the next update.
        RCRTCVideoStreamConfig video = room.getLocalUser().getDefaultVideoStream().getVideoConfig();
        int width = video.getVideoResolution().getWidth();
        int height = video.getVideoResolution().getHeight();

        RCRTCMixConfig.MediaConfig.VideoConfig.VideoLayout layout = new RCRTCMixConfig.MediaConfig.VideoConfig.VideoLayout();
        layout.setWidth(width);
        layout.setHeight(height);
        layout.setFps(video.getVideoFps().getFps());
        RCRTCMixConfig.MediaConfig.VideoConfig videoConfig = new RCRTCMixConfig.MediaConfig.VideoConfig();
        videoConfig.setVideoLayout(layout);
        videoConfig.setBackgroundColor(Color.BLACK);
        videoConfig.setExtend(new RCRTCMixConfig.MediaConfig.VideoConfig.VideoExtend(RCRTCMixConfig.VideoRenderMode.CROP));
        RCRTCMixConfig.MediaConfig mediaConfig = new RCRTCMixConfig.MediaConfig();
        mediaConfig.setVideoConfig(videoConfig);

        RCRTCMixConfig config = new RCRTCMixConfig();
        config.setMediaConfig(mediaConfig);
        config.setLayoutMode(params.getMode());
        if (params.getMode() == RCRTCMixConfig.MixLayoutMode.CUSTOM) {
            ArrayList<RCRTCMixConfig.CustomLayoutList.CustomLayout> layouts = new ArrayList<>();
            // The host's stream is added first and spans the whole picture from the origin.
            layouts.add(tile(room.getLocalUser().getDefaultVideoStream(), 0, 0, width, height));
            int tileWidth = width / 4;
            int tileHeight = height / 4;
            // Tiles start at the bottom right and move up one tile height each time; for a
            // 720x1280 picture they are 180x320, at y 960, 640, 320 and 0.
            int y = height - tileHeight;
            List<RCRTCRemoteUser> remoteUsers = room.getRemoteUsers();
            for (RCRTCRemoteUser user : remoteUsers) {
                for (RCRTCInputStream stream : user.getStreams()) {
                    // Audio streams get no tile. Once y drops below 0, every further video stream
                    // is skipped; in the 1280 example a fifth tile would start at -320, so it is
                    // dropped.
                    if (stream.getMediaType() != RCRTCMediaType.VIDEO || y < 0) continue;
                    layouts.add(tile(stream, width - tileWidth, y, tileWidth, tileHeight));
                    y -= tileHeight;
                }
            }
            config.setCustomLayouts(layouts);
        }
        return config;
    }

    private static RCRTCMixConfig.CustomLayoutList.CustomLayout tile(cn.rongcloud.rtc.base.RCRTCStream stream,
                                                                    int x, int y, int width, int height) {
        RCRTCMixConfig.CustomLayoutList.CustomLayout tile = new RCRTCMixConfig.CustomLayoutList.CustomLayout();
        tile.setVideoStream(stream);
        tile.setX(x);
        tile.setY(y);
        tile.setWidth(width);
        tile.setHeight(height);
        return tile;
    }
}
