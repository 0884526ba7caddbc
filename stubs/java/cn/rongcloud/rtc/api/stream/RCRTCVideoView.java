/* Stand-in for the unserved RongCloud RTC SDK (real-time audio/video is a device and a server): only the members the app calls. */
package cn.rongcloud.rtc.api.stream;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Where a video stream is shown. No video is decoded here: the view is a dark frame that names
 * the stream bound to it.
 */
public class RCRTCVideoView extends FrameLayout {
    private final TextView label;

    public RCRTCVideoView(Context context) {
        this(context, null);
    }

    public RCRTCVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(24, 24, 24));
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setTextSize(12);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    void showSource(String text) {
        label.setText(text == null ? "" : text);
    }
}
