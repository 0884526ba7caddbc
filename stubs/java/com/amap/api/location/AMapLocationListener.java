/* Stand-in for the unserved Amap location SDK (the location is a device): only the members the app calls. */
package com.amap.api.location;

/** Hears location fixes. */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
