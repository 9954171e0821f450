// Stand-in for Google Play services location (com.google.android.gms.location.GeofencingClient):
// hands the geofences to GeofenceMonitor, which watches android.location.LocationManager.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;

public class GeofencingClient {

    private final GeofenceMonitor monitor;

    GeofencingClient(Context context) {
        monitor = GeofenceMonitor.get(context);
    }

    /** A geofence replaces an earlier one with the same request id. */
    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        try {
            monitor.add(request, pendingIntent);
            source.setResult(null);
        } catch (SecurityException | IllegalArgumentException e) {
            source.setException(e);
        }
        return source.getTask();
    }

    /** Removes every geofence added with this PendingIntent (or an equal one). */
    public Task<Void> removeGeofences(PendingIntent pendingIntent) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        monitor.remove(pendingIntent);
        source.setResult(null);
        return source.getTask();
    }

    public Task<Void> removeGeofences(List<String> requestIds) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        monitor.remove(requestIds);
        source.setResult(null);
        return source.getTask();
    }
}
