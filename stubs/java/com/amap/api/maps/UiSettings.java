/* Stand-in for the unserved Amap map SDK (the map is a renderer): only the members the app calls. */
package com.amap.api.maps;

/** Map controls shown. */
public final class UiSettings {
    private boolean myLocationButtonEnabled;

    UiSettings() {
    }

    /**
     * Only records the flag, which nothing here reads; no button appears, unlike the Amap SDK,
     * which shows a my-location button on the map.
     */
    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

}
