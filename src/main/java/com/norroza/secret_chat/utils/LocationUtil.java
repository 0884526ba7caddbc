/*
 * Finds the device's position once and reports it through LocationCallBack. getCurrentLocation
 * first tries getLastKnownLocation, which needs a location permission and looks at every enabled
 * provider. Only when that gives nothing does it start a one-shot high-accuracy request with the
 * map SDK's client, which then cleans itself up inside its own listener.
 */
package com.norroza.secret_chat.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.util.List;

/**
 * One-off look-up of the device's current position. The newest fix the system already has is
 * used when the app may read it; otherwise one fix is asked of the map SDK's location client.
 * The callback runs on the main thread.
 */
public class LocationUtil {

    private LocationUtil() {
    }

    public static void getCurrentLocation(Activity activity, final LocationCallBack callBack) {
        if (activity == null || callBack == null) {
            return;
        }
        Location last = getLastKnownLocation(activity);
        if (last != null) {
            // With a cached fix the callback runs at once on the calling thread, before
            // getCurrentLocation returns.
            callBack.onSuccess(last);
            return;
        }
        final AMapLocationClient client = new AMapLocationClient(activity.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One-shot mode with no address lookup: only latitude and longitude are needed.
        option.setOnceLocation(true);
        option.setNeedAddress(false);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Stopping and destroying the client before reporting means each call uses its own
                // client exactly once. The client must not be reused after this.
                client.stopLocation();
                client.onDestroy();
                // Error code 0 is the SDK's success result. Any other code, or a null result, goes
                // to onFail with the code attached when there is one.
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    Location location = new Location("amap");
                    location.setLatitude(aMapLocation.getLatitude());
                    location.setLongitude(aMapLocation.getLongitude());
                    // The time is set to now, since only the coordinates are copied from the SDK
                    // result.
                    location.setTime(System.currentTimeMillis());
                    callBack.onSuccess(location);
                } else {
                    callBack.onFail("定位失败" + (aMapLocation == null ? "" : "，错误码" + aMapLocation.getErrorCode()));
                }
            }
        });
        client.startLocation();
    }

    /** The newest fix of the system's providers, or null (none, or no location permission). */
    private static Location getLastKnownLocation(Context context) {
        boolean fine = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean coarse = context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        // Either permission is enough. Without both, null sends the caller on to the SDK request.
        if (!fine && !coarse) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        try {
            // getProviders(true) lists only enabled providers. Of their cached fixes the newest by
            // getTime wins, whatever its accuracy.
            List<String> providers = manager.getProviders(true);
            for (String provider : providers) {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            }
        } catch (SecurityException e) {
            // A permission revoked during the loop gives null instead of an exception.
            return null;
        }
        return best;
    }

    public interface LocationCallBack {
        void onSuccess(Location location);

        void onFail(String errorInfo);
    }
}
