// Stand-in for Google Play services location (com.google.android.gms.location.GeofencingEvent):
// reads the intent that GeofenceMonitor sends through the caller's PendingIntent. It carries
// LocationManager.KEY_PROXIMITY_ENTERING (true for enter, false for exit) and the request ids of
// the triggering geofences under GeofenceMonitor.EXTRA_GEOFENCE_IDS.
package com.google.android.gms.location;

import android.content.Intent;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GeofencingEvent {

    /** Error code of an intent that carries no geofence transition. */
    private static final int GEOFENCE_NOT_AVAILABLE = 1000;

    private final int errorCode;
    private final int transition;
    private final List<Geofence> triggeringGeofences;

    private GeofencingEvent(int errorCode, int transition, List<Geofence> triggeringGeofences) {
        this.errorCode = errorCode;
        this.transition = transition;
        this.triggeringGeofences = triggeringGeofences;
    }

    /** Returns null for a null intent. */
    public static GeofencingEvent fromIntent(Intent intent) {
        if (intent == null) {
            return null;
        }
        if (!intent.hasExtra(LocationManager.KEY_PROXIMITY_ENTERING)) {
            return new GeofencingEvent(GEOFENCE_NOT_AVAILABLE, -1, null);
        }
        boolean entering = intent.getBooleanExtra(LocationManager.KEY_PROXIMITY_ENTERING, false);
        String[] ids = intent.getStringArrayExtra(GeofenceMonitor.EXTRA_GEOFENCE_IDS);
        List<Geofence> geofences = new ArrayList<>();
        if (ids != null) {
            for (String id : ids) {
                geofences.add(() -> id);
            }
        }
        return new GeofencingEvent(-1, entering ? Geofence.GEOFENCE_TRANSITION_ENTER
                : Geofence.GEOFENCE_TRANSITION_EXIT, Collections.unmodifiableList(geofences));
    }

    public boolean hasError() {
        return errorCode != -1;
    }

    /** -1 when there is no error. */
    public int getErrorCode() {
        return errorCode;
    }

    /** -1 when the event has an error. */
    public int getGeofenceTransition() {
        return transition;
    }

    /** Null when the event has an error. */
    public List<Geofence> getTriggeringGeofences() {
        return triggeringGeofences;
    }
}
