// Stand-in for Google Maps (com.google.android.gms.maps.model.MarkerOptions): what
// GoogleMap.addMarker places.
package com.google.android.gms.maps.model;

/**
 * This stub keeps only the marker position, unlike the Google Maps MarkerOptions, which also
 * carries title, snippet, icon and more.
 */
public final class MarkerOptions {

    private LatLng position;

    public MarkerOptions position(LatLng position) {
        if (position == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = position;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
