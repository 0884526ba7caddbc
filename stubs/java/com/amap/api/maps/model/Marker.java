/* Stand-in for the unserved Amap map SDK (the map is a renderer): only the members the app calls. */
package com.amap.api.maps.model;

/** A marker on the map (recorded, not drawn). */
public class Marker {
    /** Told when a marker is removed from its map. */
    public interface Owner {
        void onMarkerRemoved(Marker marker);
    }

    private final Owner owner;
    private final boolean draggable;
    private LatLng position;
    private String snippet;
    private boolean infoWindowShown;
    private boolean removed;

    public Marker(Owner owner, MarkerOptions options) {
        this.owner = owner;
        this.position = options == null ? null : options.getPosition();
        this.draggable = options != null && options.isDraggable();
    }

    public void remove() {
        if (!removed) {
            removed = true;
            infoWindowShown = false;
            if (owner != null) {
                owner.onMarkerRemoved(this);
            }
        }
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public boolean isDraggable() {
        return draggable;
    }

    /**
     * Only sets the flag that isInfoWindowShown reports; nothing is drawn, unlike the Amap SDK,
     * which pops up an info window over the marker.
     */
    public void showInfoWindow() {
        if (!removed) {
            infoWindowShown = true;
        }
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
