/* Stand-in for the unserved Amap map SDK (the map is a renderer): only the members the app calls. */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/** A camera change: a new zoom and/or a new center. */
public final class CameraUpdate {
    final Float zoom;
    final LatLng target;

    CameraUpdate(Float zoom, LatLng target) {
        this.zoom = zoom;
        this.target = target;
    }
}
