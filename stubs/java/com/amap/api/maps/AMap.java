/* Stand-in for the unserved Amap map SDK (the map is a renderer): only the members the app calls. */
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;

/**
 * The map of a MapView. Nothing is drawn: markers, circles, camera and my-location settings are
 * recorded as called (and can be read back). Enabling the location layer activates the location
 * source, whose fixes become the my-location point and move the camera there. A tap on the
 * MapView reaches the click listener as the point under the finger (from camera center and zoom).
 */
public class AMap implements Marker.Owner {
    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final Runnable onChange;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<CircleOptions> circles = new ArrayList<>();
    private float zoom = 10f;
    private LatLng target;
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;
    private LocationSource locationSource;
    private Location myLocation;
    private OnMapClickListener mapClickListener;
    private final LocationSource.OnLocationChangedListener locationListener = location -> {
        if (location != null) {
            myLocation = location;
            target = new LatLng(location.getLatitude(), location.getLongitude());
            changed();
        }
    };

    AMap(Runnable onChange) {
        this.onChange = onChange;
        StandInPlaces.Place home = StandInPlaces.all().get(0);
        this.target = new LatLng(home.lat, home.lng);
    }

    /** The map is ready at once; the listener hears so on the main thread. */
    public void setOnMapLoadedListener(final OnMapLoadedListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onMapLoaded);
        }
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setLocationSource(LocationSource source) {
        if (source == locationSource) {
            return;
        }
        if (myLocationEnabled && locationSource != null) {
            locationSource.deactivate();
        }
        locationSource = source;
        if (myLocationEnabled && locationSource != null) {
            locationSource.activate(locationListener);
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (locationSource != null) {
            if (enabled) {
                locationSource.activate(locationListener);
            } else {
                locationSource.deactivate();
            }
        }
        changed();
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void moveCamera(CameraUpdate update) {
        if (update == null) {
            return;
        }
        if (update.zoom != null) {
            zoom = Math.max(3f, Math.min(20f, update.zoom));
        }
        if (update.target != null) {
            target = update.target;
        }
        changed();
    }

    public float getCameraZoom() {
        return zoom;
    }

    public LatLng getCameraTarget() {
        return target;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker m = new Marker(this, options);
        markers.add(m);
        changed();
        return m;
    }

    public void addCircle(CircleOptions options) {
        if (options != null) {
            circles.add(options);
            changed();
        }
    }

    /** Removes every marker and circle (the my-location point stays). */
    public void clear() {
        for (Marker m : new ArrayList<>(markers)) {
            m.remove();
        }
        circles.clear();
        changed();
    }

    public List<Marker> getMapMarkers() {
        return new ArrayList<>(markers);
    }

    @Override
    public void onMarkerRemoved(Marker marker) {
        markers.remove(marker);
        changed();
    }

    /** A tap dx, dy pixels from the view's center: the point there goes to the click listener. */
    void tap(float dx, float dy) {
        if (mapClickListener == null || target == null) {
            return;
        }
        double metersPerPixel = 156543.03392 * Math.cos(Math.toRadians(target.latitude)) / Math.pow(2, zoom);
        double north = -dy * metersPerPixel;
        double east = dx * metersPerPixel;
        double lat = target.latitude + Math.toDegrees(north / 6371000.0);
        double lng = target.longitude + Math.toDegrees(east / (6371000.0 * Math.cos(Math.toRadians(target.latitude))));
        mapClickListener.onMapClick(new LatLng(lat, lng));
    }

    void destroy() {
        if (myLocationEnabled && locationSource != null) {
            locationSource.deactivate();
        }
        myLocationEnabled = false;
        locationSource = null;
    }

    void restoreCamera(float zoom, LatLng target) {
        this.zoom = zoom;
        this.target = target;
        changed();
    }

    private void changed() {
        if (onChange != null) {
            onChange.run();
        }
    }
}
