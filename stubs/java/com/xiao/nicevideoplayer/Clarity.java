/* Stand-in for the unserved NiceVideoPlayer library (com.xiao.nicevideoplayer): only the members the app calls. */
package com.xiao.nicevideoplayer;

/** One quality level of a video: its name (e.g. "高清"), its resolution label (e.g. "480P") and its URL. */
public class Clarity {
    public final String grade;
    public final String p;
    public final String videoUrl;

    public Clarity(String grade, String p, String videoUrl) {
        this.grade = grade;
        this.p = p;
        this.videoUrl = videoUrl;
    }
}
