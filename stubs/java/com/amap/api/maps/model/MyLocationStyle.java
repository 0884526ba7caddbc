/* Stand-in for the unserved Amap map SDK (the map is a renderer): only the members the app calls. */
package com.amap.api.maps.model;

/** Look of the my-location dot. */
public class MyLocationStyle {
    private int radiusFillColor;
    private float strokeWidth = 1f;
    private float anchorU = 0.5f;
    private float anchorV = 0.5f;

    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }

    public MyLocationStyle anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

}
