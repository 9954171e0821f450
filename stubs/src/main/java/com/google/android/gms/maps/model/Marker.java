// Stand-in for Google Maps (com.google.android.gms.maps.model.Marker): a marker on a GoogleMap.
// Nothing is drawn; the marker keeps its position, title and whether its info window is shown.
package com.google.android.gms.maps.model;

public final class Marker {

    private final LatLng position;
    private String title;
    private boolean infoWindowShown;

    /** Made by GoogleMap.addMarker. */
    public Marker(MarkerOptions options) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** A marker without a title has no info window to show. */
    public void showInfoWindow() {
        infoWindowShown = title != null;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
