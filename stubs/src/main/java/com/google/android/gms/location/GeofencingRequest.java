// Stand-in for Google Play services location (com.google.android.gms.location.GeofencingRequest):
// the geofences to add and the transition to report if the device is already there when they are
// added.
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GeofencingRequest {

    public static final int INITIAL_TRIGGER_ENTER = 1;
    public static final int INITIAL_TRIGGER_EXIT = 2;

    private final List<Geofence> geofences;
    private final int initialTrigger;

    private GeofencingRequest(List<Geofence> geofences, int initialTrigger) {
        this.geofences = geofences;
        this.initialTrigger = initialTrigger;
    }

    public List<Geofence> getGeofences() {
        return geofences;
    }

    public int getInitialTrigger() {
        return initialTrigger;
    }

    public static final class Builder {
        private final List<Geofence> geofences = new ArrayList<>();
        /**
         * In this stub the initial trigger defaults to INITIAL_TRIGGER_ENTER alone, while the real
         * builder defaults to enter plus dwell (INITIAL_TRIGGER_DWELL, a constant this stub
         * lacks).
         */
        private int initialTrigger = INITIAL_TRIGGER_ENTER;

        public Builder setInitialTrigger(int initialTrigger) {
            this.initialTrigger = initialTrigger;
            return this;
        }

        /** Only geofences made by Geofence.Builder are accepted; null entries are skipped. */
        public Builder addGeofences(List<Geofence> geofences) {
            if (geofences != null) {
                for (Geofence geofence : geofences) {
                    if (geofence != null) {
                        if (!(geofence instanceof CircularGeofence)) {
                            throw new IllegalArgumentException("Geofence must be created using Geofence.Builder.");
                        }
                        this.geofences.add(geofence);
                    }
                }
            }
            return this;
        }

        public GeofencingRequest build() {
            if (geofences.isEmpty()) {
                throw new IllegalArgumentException("No geofence has been added to this request.");
            }
            return new GeofencingRequest(Collections.unmodifiableList(new ArrayList<>(geofences)),
                    initialTrigger);
        }
    }
}
