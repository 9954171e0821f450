// Stand-in for Google Maps (com.google.android.gms.maps.CameraUpdateFactory).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;

    private CameraUpdateFactory() {
    }

    /**
     * The real factory throws until Maps has been initialized, but this stub builds updates at any
     * time.
     */
    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate((current, width, height, density) -> position);
    }

    /**
     * This method is package-private in this stub, while the real factory makes newLatLng public,
     * so callers outside this package can't use it here.
     */
    static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate((current, width, height, density) ->
                new CameraPosition(target, current.zoom, current.tilt, current.bearing));
    }

    /**
     * Centres the bounds and picks the largest zoom at which they fit inside the map view less
     * padding pixels on each side. Bearing and tilt become 0. Like the real map, it needs a map
     * view that has been laid out.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((current, width, height, density) -> {
            if (width == 0 || height == 0) {
                throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): "
                        + "Map size can't be 0. Most likely, layout has not yet occurred for the map view.");
            }
            double west = Projection.x(bounds.southwest.longitude);
            double east = Projection.x(bounds.northeast.longitude);
            if (east < west) {
                east += 1.0;
            }
            double north = Projection.y(bounds.northeast.latitude);
            double south = Projection.y(bounds.southwest.latitude);
            double availableWidth = Math.max(1, width - 2 * padding);
            double availableHeight = Math.max(1, height - 2 * padding);
            double tile = 256.0 * density;
            double zoom = MAX_ZOOM;
            if (east > west) {
                zoom = Math.min(zoom, log2(availableWidth / (tile * (east - west))));
            }
            if (south > north) {
                zoom = Math.min(zoom, log2(availableHeight / (tile * (south - north))));
            }
            zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
            LatLng center = Projection.fromXY((west + east) / 2.0, (north + south) / 2.0);
            return new CameraPosition(center, (float) zoom, 0f, 0f);
        });
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2.0);
    }
}
