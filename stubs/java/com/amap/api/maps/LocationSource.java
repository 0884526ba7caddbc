/* Stand-in for the unserved Amap map SDK (the map is a renderer): only the members the app calls. */
package com.amap.api.maps;

import android.location.Location;

/** Gives the map its my-location fixes: the map activates it when the location layer is enabled. */
public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
