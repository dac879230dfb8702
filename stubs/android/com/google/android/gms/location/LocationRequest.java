// Stand-in for play-services-location's LocationRequest (replaced with the rest of the location
// API, see LocationServices): the quality of location updates asked for. The stand-ins answer from
// the last known fix and ask for no updates, so the settings are taken and not kept.
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private LocationRequest() {
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        return this;
    }

    public LocationRequest setInterval(long millis) {
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        return this;
    }
}
