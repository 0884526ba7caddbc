/* Stand-in for the unserved Amap map SDK (the map is a renderer): only the members the app calls. */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;

import java.util.Locale;

/**
 * The map view: a plain frame (no tiles are rendered) whose text names the camera center, zoom
 * and number of markers of its AMap. Lifecycle calls are forwarded as on a real map view.
 */
public class MapView extends FrameLayout {
    private static final String KEY_LAT = "amap.mapview.lat";
    private static final String KEY_LNG = "amap.mapview.lng";
    private static final String KEY_ZOOM = "amap.mapview.zoom";

    private final TextView label;
    private AMap map;
    private boolean resumed;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.rgb(229, 236, 226));
        label = new TextView(context);
        label.setTextColor(Color.DKGRAY);
        label.setTextSize(12);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this::refresh);
            refresh();
        }
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_ZOOM)) {
            getMap().restoreCamera(savedInstanceState.getFloat(KEY_ZOOM),
                    new LatLng(savedInstanceState.getDouble(KEY_LAT), savedInstanceState.getDouble(KEY_LNG)));
        }
    }

    /**
     * Only sets the flag that isResumed reports; nothing starts drawing, unlike the Amap view,
     * whose onResume resumes map rendering.
     */
    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public boolean isResumed() {
        return resumed;
    }

    public void onSaveInstanceState(Bundle outState) {
        if (outState != null && map != null && map.getCameraTarget() != null) {
            outState.putFloat(KEY_ZOOM, map.getCameraZoom());
            outState.putDouble(KEY_LAT, map.getCameraTarget().latitude);
            outState.putDouble(KEY_LNG, map.getCameraTarget().longitude);
        }
    }

    public void onDestroy() {
        resumed = false;
        if (map != null) {
            map.destroy();
        }
    }

    /** A tap on the view is a click on the map at that point. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            getMap().tap(event.getX() - getWidth() / 2f, event.getY() - getHeight() / 2f);
            performClick();
            return true;
        }
        // Other events go to the plain frame, so drags and pinches move nothing, unlike the Amap
        // view, where these gestures pan and zoom the camera.
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void refresh() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::refresh);
            return;
        }
        if (map == null) {
            label.setText("");
            return;
        }
        LatLng t = map.getCameraTarget();
        label.setText(String.format(Locale.US, "地图 %.5f, %.5f · zoom %.0f · %d 标记",
                t == null ? 0.0 : t.latitude, t == null ? 0.0 : t.longitude, map.getCameraZoom(), map.getMapMarkers().size()));
    }
}
