// Stand-in for Google Play services location (com.google.android.gms.location.LocationCallback):
// receives what FusedLocationProviderClient.requestLocationUpdates delivers. Subclasses override
// the callbacks they need.
package com.google.android.gms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }

    public void onLocationAvailability(LocationAvailability availability) {
    }
}
