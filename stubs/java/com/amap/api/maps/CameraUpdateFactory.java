/* Stand-in for the unserved Amap map SDK (the map is a renderer): only the members the app calls. */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/** Makes camera changes for AMap.moveCamera. */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(zoom, null);
    }

    public static CameraUpdate changeLatLng(LatLng target) {
        return new CameraUpdate(null, target);
    }
}
