/*
 * Keeps one app-wide latest device location using the fused location provider. start seeds
 * lastKnownLocation from the provider's cached fix and then subscribes to periodic updates, each
 * of which overwrites it; stop removes that subscription. Callers read the value through
 * getLastKnownLocation, which returns null until a fix has arrived.
 */
package com.syrorio.behive.common.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LocationTrackingManager {
    private static final String TAG = "LocationTrackingManager";

    private Context context;
    private FusedLocationProviderClient fusedLocationProviderClient;
    private Location lastKnownLocation;

    @Inject
    LocationTrackingManager(Context context) {
        this.context = context;
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context);
    }

    public void start() {
        // Without fine location permission start does nothing, so no updates are requested and
        // lastKnownLocation keeps its previous value.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // The cached fix can be null, and a null is stored as is.
            fusedLocationProviderClient.getLastLocation().addOnSuccessListener(location -> {
                Log.d(TAG, "start: Set last known location: " + location);
                lastKnownLocation = location;
            });

            requestLocationUpdates();
        }
    }

    public void stop() {
        stopLocationUpdates();
    }

    public Location getLastKnownLocation() {
        return lastKnownLocation;
    }

    /**
     * Permission is checked in start, the only caller, which is why the MissingPermission lint
     * check is suppressed here.
     */
    @SuppressLint("MissingPermission")
    private void requestLocationUpdates() {
        LocationRequest locationRequest = createLocationRequest();
        // With a null Looper, callbacks run on the calling thread's Looper, so start must be
        // called from a thread that has one, such as the main thread.
        fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, null);
    }

    private void stopLocationUpdates() {
        // Passes the same callback instance as the request did; that instance is what identifies
        // the subscription to remove.
        fusedLocationProviderClient.removeLocationUpdates(locationCallback);
    }

    private LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            if (locationResult != null && locationResult.getLastLocation() != null) {
                Log.d(TAG, "onLocationResult: Location updated: " + locationResult.getLastLocation());
                lastKnownLocation = locationResult.getLastLocation();
            }
        }

        @Override
        public void onLocationAvailability(LocationAvailability locationAvailability) {
            Log.d(TAG, "onLocationAvailability: " + locationAvailability.isLocationAvailable());
        }
    };

    private LocationRequest createLocationRequest() {
        LocationRequest locationRequest = new LocationRequest();
        // Updates come at most every 30 seconds (30000 ms for both interval and fastest interval)
        // and only after the device has moved at least 100 metres, at balanced-power accuracy.
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        locationRequest.setInterval(30000L);
        locationRequest.setFastestInterval(30000L);
        locationRequest.setSmallestDisplacement(100.0F);
        return locationRequest;
    }
}
