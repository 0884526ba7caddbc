/* Stand-in for the unserved Amap location SDK (the location is a device): only the members the app calls. */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.StandInPlaces;

/**
 * The location client. There is no positioning device here: each startLocation() delivers one
 * fix to the listener on the main thread, unless stopLocation()/onDestroy() comes first. The fix
 * comes from system properties: "amap.lat" and "amap.lng" (default: the first place of
 * StandInPlaces); "amap.province", "amap.city", "amap.district", "amap.address", "amap.poi"
 * (default: from the known place nearest to the point); "amap.errorCode" (non-zero: the fix is
 * a failure with that code).
 */
public class AMapLocationClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private boolean destroyed;
    private int generation;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void startLocation() {
        if (destroyed) {
            return;
        }
        started = true;
        final int gen = ++generation;
        main.post(() -> {
            AMapLocationListener l = listener;
            if (started && !destroyed && gen == generation && l != null) {
                l.onLocationChanged(currentFix(option.isNeedAddress()));
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        destroyed = true;
        listener = null;
    }

    static AMapLocation currentFix(boolean needAddress) {
        AMapLocation loc = new AMapLocation("lbs");
        loc.setTime(System.currentTimeMillis());
        int error = intProp("amap.errorCode", 0);
        if (error != 0) {
            loc.setErrorCode(error);
            loc.setErrorInfo("location failed (amap.errorCode=" + error + ")");
            return loc;
        }
        StandInPlaces.Place first = StandInPlaces.all().get(0);
        double lat = doubleProp("amap.lat", first.lat);
        double lng = doubleProp("amap.lng", first.lng);
        loc.setLatitude(lat);
        loc.setLongitude(lng);
        // A fixed accuracy of 30 metres, where the real client reports the accuracy it measured.
        loc.setAccuracy(30f);
        if (needAddress) {
            StandInPlaces.Place near = StandInPlaces.nearest(lat, lng);
            loc.setProvince(System.getProperty("amap.province", near.province));
            loc.setCity(System.getProperty("amap.city", near.city));
            loc.setDistrict(System.getProperty("amap.district", near.district));
            loc.setAddress(System.getProperty("amap.address", near.province
                    + (near.city.equals(near.province) ? "" : near.city) + near.district + near.address));
            loc.setPoiName(System.getProperty("amap.poi", near.name));
        }
        return loc;
    }

    private static double doubleProp(String key, double def) {
        try {
            String v = System.getProperty(key);
            return v == null || v.trim().isEmpty() ? def : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static int intProp(String key, int def) {
        try {
            String v = System.getProperty(key);
            return v == null || v.trim().isEmpty() ? def : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
