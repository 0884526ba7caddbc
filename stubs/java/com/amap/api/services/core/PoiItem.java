/* Stand-in for the unserved Amap search SDK (the search is a cloud service): only the members the app calls. */
package com.amap.api.services.core;

/** A place found by a search: title (name), snippet (address) and where it is. */
public class PoiItem {
    private final String poiId;
    private final LatLonPoint latLonPoint;
    private final String title;
    private final String snippet;
    private String provinceName = "";
    private String cityName = "";
    private String adName = "";
    private String typeCode = "";
    private String typeDes = "";
    private int distance = -1;

    public PoiItem(String poiId, LatLonPoint latLonPoint, String title, String snippet) {
        this.poiId = poiId;
        this.latLonPoint = latLonPoint;
        this.title = title;
        this.snippet = snippet;
    }

    void setPlace(String province, String city, String district, String typeCode, String typeDes, int distance) {
        this.provinceName = province;
        this.cityName = city;
        this.adName = district;
        this.typeCode = typeCode;
        this.typeDes = typeDes;
        this.distance = distance;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getCityName() {
        return cityName;
    }

    @Override
    public String toString() {
        return title;
    }
}
