/* Stand-in for the unserved Amap search SDK (the search is a cloud service): only the members the app calls. */
package com.amap.api.services.geocoder;

/** Result of address-to-point geocoding, which this stand-in never runs (type only for the listener). */
public class GeocodeResult {
    GeocodeResult() {
    }
}
