/* Stand-in for the unserved Amap search SDK (the search is a cloud service): only the members the app calls. */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reverse geocoding over the places kept in StandInPlaces: the address fields come from the
 * known place nearest to the point, the POI list holds the places within the query radius
 * (nearest first). Coordinates are taken as given whatever the coordinate type. The answer
 * arrives on the main thread with code 1000.
 */
public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";
    public static final int SUCCESS = 1000;
    /** This stand-in's code for a query without a point. */
    public static final int INVALID_PARAMS = 1901;

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        // The lookup runs at once on the calling thread and only the callback is posted, whereas
        // the Amap SDK queries its cloud service in the background.
        final RegeocodeResult result = query == null || query.getPoint() == null ? null : regeocode(query);
        final OnGeocodeSearchListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onRegeocodeSearched(result, result == null ? INVALID_PARAMS : SUCCESS));
        }
    }

    static RegeocodeResult regeocode(RegeocodeQuery query) {
        final LatLonPoint pt = query.getPoint();
        List<StandInPlaces.Place> near = new ArrayList<>();
        for (StandInPlaces.Place p : StandInPlaces.all()) {
            if (StandInPlaces.distance(pt.getLatitude(), pt.getLongitude(), p.lat, p.lng) <= query.getRadius()) {
                near.add(p);
            }
        }
        Collections.sort(near, (a, b) -> Double.compare(
                StandInPlaces.distance(pt.getLatitude(), pt.getLongitude(), a.lat, a.lng),
                StandInPlaces.distance(pt.getLatitude(), pt.getLongitude(), b.lat, b.lng)));
        List<PoiItem> pois = new ArrayList<>();
        for (StandInPlaces.Place p : near) {
            pois.add(p.toPoiItem(StandInPlaces.distance(pt.getLatitude(), pt.getLongitude(), p.lat, p.lng)));
        }
        StandInPlaces.Place n = StandInPlaces.nearest(pt.getLatitude(), pt.getLongitude());
        String city = n.city.equals(n.province) ? "" : n.city;
        RegeocodeAddress address = new RegeocodeAddress(n.province + city + n.district + n.address,
                n.province, n.city, n.district, pois);
        return new RegeocodeResult(query, address);
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
