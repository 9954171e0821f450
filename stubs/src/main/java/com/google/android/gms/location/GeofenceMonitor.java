// Part of the stand-in for Google Play services location: watches the registered geofences with
// location updates from android.location.LocationManager (all providers, on the main looper) and,
// on each enter or exit, sends the caller's PendingIntent with a fill-in intent carrying
// LocationManager.KEY_PROXIMITY_ENTERING and the triggering request ids (read back by
// GeofencingEvent.fromIntent). It lives as long as the process.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GeofenceMonitor implements LocationListener {

    static final String EXTRA_GEOFENCE_IDS = "com.google.android.gms.location.EXTRA_GEOFENCE_IDS";

    private static GeofenceMonitor instance;

    private final Context context;
    private final LocationManager locationManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Entry> entries = new ArrayList<>();
    private boolean listening;

    private static final class Entry {
        final CircularGeofence geofence;
        final PendingIntent pendingIntent;
        final int initialTrigger;
        final long expiresAt;
        /** Null until the first location after the geofence was added. */
        Boolean inside;

        Entry(CircularGeofence geofence, PendingIntent pendingIntent, int initialTrigger) {
            this.geofence = geofence;
            this.pendingIntent = pendingIntent;
            this.initialTrigger = initialTrigger;
            this.expiresAt = geofence.expirationDuration < 0 ? Long.MAX_VALUE
                    : SystemClock.elapsedRealtime() + geofence.expirationDuration;
        }
    }

    private GeofenceMonitor(Context context) {
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** One per application; a new Application (as a host may make per run) gets a new monitor. */
    static synchronized GeofenceMonitor get(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (instance == null || instance.context != applicationContext) {
            instance = new GeofenceMonitor(applicationContext);
        }
        return instance;
    }

    /**
     * No count limit is enforced here, unlike Play services, which allows at most 100 active
     * geofences per app and fails a request that would go beyond that.
     */
    synchronized void add(GeofencingRequest request, PendingIntent pendingIntent) {
        if (pendingIntent == null) {
            throw new IllegalArgumentException("PendingIntent must not be null");
        }
        startListening();
        for (Geofence geofence : request.getGeofences()) {
            removeWhere(entry -> entry.geofence.requestId.equals(geofence.getRequestId()));
            entries.add(new Entry((CircularGeofence) geofence, pendingIntent, request.getInitialTrigger()));
        }
        // The initial trigger is checked against the newest known location, as a first update.
        Location last = null;
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (last == null || location.getTime() > last.getTime())) {
                last = location;
            }
        }
        if (last != null) {
            Location first = last;
            mainHandler.post(() -> onLocationChanged(first));
        }
    }

    synchronized void remove(PendingIntent pendingIntent) {
        removeWhere(entry -> entry.pendingIntent.equals(pendingIntent));
        stopListeningIfIdle();
    }

    synchronized void remove(Collection<String> requestIds) {
        removeWhere(entry -> requestIds.contains(entry.geofence.requestId));
        stopListeningIfIdle();
    }

    @Override
    public void onLocationChanged(Location location) {
        Map<PendingIntent, List<String>> entered = new LinkedHashMap<>();
        Map<PendingIntent, List<String>> exited = new LinkedHashMap<>();
        synchronized (this) {
            long now = SystemClock.elapsedRealtime();
            float[] distance = new float[1];
            Iterator<Entry> iterator = entries.iterator();
            while (iterator.hasNext()) {
                Entry entry = iterator.next();
                if (now >= entry.expiresAt) {
                    iterator.remove();
                    continue;
                }
                Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                        entry.geofence.latitude, entry.geofence.longitude, distance);
                boolean inside = distance[0] <= entry.geofence.radius;
                int transition = 0;
                if (entry.inside == null) {
                    if (inside && (entry.initialTrigger & GeofencingRequest.INITIAL_TRIGGER_ENTER) != 0) {
                        transition = Geofence.GEOFENCE_TRANSITION_ENTER;
                    } else if (!inside && (entry.initialTrigger & GeofencingRequest.INITIAL_TRIGGER_EXIT) != 0) {
                        transition = Geofence.GEOFENCE_TRANSITION_EXIT;
                    }
                } else if (inside != entry.inside) {
                    transition = inside ? Geofence.GEOFENCE_TRANSITION_ENTER : Geofence.GEOFENCE_TRANSITION_EXIT;
                }
                entry.inside = inside;
                if (transition != 0 && (entry.geofence.transitionTypes & transition) != 0) {
                    Map<PendingIntent, List<String>> target =
                            transition == Geofence.GEOFENCE_TRANSITION_ENTER ? entered : exited;
                    List<String> ids = target.get(entry.pendingIntent);
                    if (ids == null) {
                        ids = new ArrayList<>();
                        target.put(entry.pendingIntent, ids);
                    }
                    ids.add(entry.geofence.requestId);
                }
            }
            stopListeningIfIdle();
        }
        send(entered, true);
        send(exited, false);
    }

    private void send(Map<PendingIntent, List<String>> transitions, boolean entering) {
        for (Map.Entry<PendingIntent, List<String>> transition : transitions.entrySet()) {
            Intent fillIn = new Intent();
            fillIn.putExtra(LocationManager.KEY_PROXIMITY_ENTERING, entering);
            fillIn.putExtra(EXTRA_GEOFENCE_IDS, transition.getValue().toArray(new String[0]));
            try {
                transition.getKey().send(context, 0, fillIn);
            } catch (PendingIntent.CanceledException e) {
                remove(transition.getKey());
            }
        }
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    /**
     * Disabling a provider does nothing in this stub, whereas Play services, when network location
     * is turned off, removes every registered geofence and sends the PendingIntent an error event
     * with GEOFENCE_NOT_AVAILABLE.
     */
    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    private void startListening() {
        if (listening) {
            return;
        }
        try {
            for (String provider : locationManager.getAllProviders()) {
                locationManager.requestLocationUpdates(provider, 0L, 0f, this, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            locationManager.removeUpdates(this);
            throw e;
        }
        listening = true;
    }

    private void stopListeningIfIdle() {
        if (listening && entries.isEmpty()) {
            locationManager.removeUpdates(this);
            listening = false;
        }
    }

    private interface EntryFilter {
        boolean matches(Entry entry);
    }

    private void removeWhere(EntryFilter filter) {
        Iterator<Entry> iterator = entries.iterator();
        while (iterator.hasNext()) {
            if (filter.matches(iterator.next())) {
                iterator.remove();
            }
        }
    }
}
