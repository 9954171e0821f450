// Stand-in for Google Play services location (com.google.android.gms.location.LocationAvailability):
// whether the provider behind a location request is delivering locations.
package com.google.android.gms.location;

public final class LocationAvailability {

    private final boolean available;

    LocationAvailability(boolean available) {
        this.available = available;
    }

    public boolean isLocationAvailable() {
        return available;
    }
}
