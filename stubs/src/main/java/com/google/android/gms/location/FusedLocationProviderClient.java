// Stand-in for Google Play services location
// (com.google.android.gms.location.FusedLocationProviderClient): hands on to
// android.location.LocationManager. The last location is the newest last known location over
// the enabled providers; updates come from the provider that matches the request's priority.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderClient {

    /** Keyed by the caller's callback, so removeLocationUpdates works from any client instance. */
    private static final Map<LocationCallback, LocationListener> LISTENERS = new HashMap<>();

    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);
    }

    /** Completes with null when no provider has a last known location. */
    public Task<Location> getLastLocation() {
        TaskCompletionSource<Location> source = new TaskCompletionSource<>();
        try {
            Location newest = null;
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
            source.setResult(newest);
        } catch (SecurityException e) {
            source.setException(e);
        }
        return source.getTask();
    }

    /**
     * A null looper means the calling thread's looper. Requesting again with the same callback
     * replaces the earlier request.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback,
                                             Looper looper) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        Looper target = looper != null ? looper : Looper.myLooper();
        if (target == null) {
            throw new IllegalStateException("Looper is null and the calling thread has no looper");
        }
        removeListener(callback);
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
            }

            @Override
            public void onProviderEnabled(String provider) {
                callback.onLocationAvailability(new LocationAvailability(true));
            }

            @Override
            public void onProviderDisabled(String provider) {
                callback.onLocationAvailability(new LocationAvailability(false));
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }
        };
        try {
            locationManager.requestLocationUpdates(providerFor(request.getPriority()),
                    request.getFastestInterval(), request.getSmallestDisplacement(), listener, target);
            synchronized (LISTENERS) {
                LISTENERS.put(callback, listener);
            }
            source.setResult(null);
        } catch (SecurityException | IllegalArgumentException e) {
            source.setException(e);
        }
        return source.getTask();
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        removeListener(callback);
        source.setResult(null);
        return source.getTask();
    }

    private void removeListener(LocationCallback callback) {
        LocationListener listener;
        synchronized (LISTENERS) {
            listener = LISTENERS.remove(callback);
        }
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
    }

    /**
     * High accuracy prefers GPS, then the network; balanced and low power prefer the network, then
     * GPS; no power uses the passive provider. The first enabled one is taken, else the first that
     * exists (it reports availability once enabled).
     */
    private String providerFor(int priority) {
        String[] preferred;
        switch (priority) {
            case LocationRequest.PRIORITY_HIGH_ACCURACY:
                preferred = new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
                break;
            case LocationRequest.PRIORITY_NO_POWER:
                preferred = new String[]{LocationManager.PASSIVE_PROVIDER};
                break;
            default:
                preferred = new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER};
                break;
        }
        List<String> existing = locationManager.getAllProviders();
        for (String provider : preferred) {
            if (existing.contains(provider) && locationManager.isProviderEnabled(provider)) {
                return provider;
            }
        }
        for (String provider : preferred) {
            if (existing.contains(provider)) {
                return provider;
            }
        }
        return LocationManager.PASSIVE_PROVIDER;
    }
}
