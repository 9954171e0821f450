// Stand-in for Google Play services location (com.google.android.gms.location.Geofence): a
// circular region watched by GeofencingClient.
package com.google.android.gms.location;

public interface Geofence {

    int GEOFENCE_TRANSITION_ENTER = 1;
    /**
     * Only enter and exit exist in this stub; Play services also defines
     * GEOFENCE_TRANSITION_DWELL, with a loitering delay on the builder.
     */
    int GEOFENCE_TRANSITION_EXIT = 2;
    long NEVER_EXPIRE = -1L;

    String getRequestId();

    final class Builder {
        private String requestId;
        private boolean hasRegion;
        private double latitude;
        private double longitude;
        private float radius;
        private int transitionTypes;
        private long expirationDuration;
        private boolean hasExpiration;

        public Builder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder setCircularRegion(double latitude, double longitude, float radius) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.radius = radius;
            this.hasRegion = true;
            return this;
        }

        public Builder setTransitionTypes(int transitionTypes) {
            this.transitionTypes = transitionTypes;
            return this;
        }

        /** Milliseconds from when the geofence is added, or NEVER_EXPIRE. */
        public Builder setExpirationDuration(long durationMillis) {
            this.expirationDuration = durationMillis;
            this.hasExpiration = true;
            return this;
        }

        public Geofence build() {
            if (requestId == null) {
                throw new IllegalArgumentException("Request ID not set.");
            }
            if (!hasRegion) {
                throw new IllegalArgumentException("Geofence region not set.");
            }
            if (radius <= 0) {
                throw new IllegalArgumentException("Invalid radius: " + radius);
            }
            if (transitionTypes == 0) {
                throw new IllegalArgumentException("Transitions types not set.");
            }
            if (!hasExpiration) {
                throw new IllegalArgumentException("Expiration not set.");
            }
            return new CircularGeofence(requestId, latitude, longitude, radius, transitionTypes,
                    expirationDuration);
        }
    }
}
