/*
 * Asks the platform Geocoder for one address at a point and builds a "city_area" text from its
 * fields; every failure path ends with empty parts rather than an exception.
 */
package com.norroza.secret_chat.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Reverse geocoding of a point through the system's Geocoder: the city and the district the
 * point lies in.
 */
public class GetAddressUtil {

    private static final String TAG = "GetAddressUtil";
    private final Context context;

    public GetAddressUtil(Context context) {
        this.context = context;
    }

    /**
     * Returns "city_area" for the point, e.g. "北京市_东城区". A part that can't be found is left
     * empty ("_" when nothing is known), so the text always holds the "_".
     */
    public String getAddress(double lng, double lat) {
        String city = "";
        String area = "";
        // Without a geocoder service on the device, the lookup is skipped and "_" is returned.
        if (Geocoder.isPresent()) {
            try {
                Geocoder geocoder = new Geocoder(context, Locale.CHINA);
                // Geocoder takes latitude first, so the arguments come in the opposite order to
                // this method's (lng, lat); only the best match is asked for.
                List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    // The city falls back from locality to sub-admin area to admin area, and the
                    // area from sub-locality to thoroughfare, each taking the first non-empty
                    // value.
                    city = firstNonEmpty(address.getLocality(), address.getSubAdminArea(), address.getAdminArea());
                    area = firstNonEmpty(address.getSubLocality(), address.getThoroughfare());
                    // Clearing an area equal to the city avoids texts like "X_X" when both lookups
                    // land on the same name.
                    if (area.equals(city)) {
                        area = "";
                    }
                }
            } catch (IOException | IllegalArgumentException e) {
                Log.w(TAG, "getAddress(" + lng + "," + lat + "): " + e.getMessage());
            }
        }
        return city + "_" + area;
    }

    private static String firstNonEmpty(String... values) {
        for (String v : values) {
            if (!TextUtils.isEmpty(v)) {
                return v;
            }
        }
        return "";
    }
}
