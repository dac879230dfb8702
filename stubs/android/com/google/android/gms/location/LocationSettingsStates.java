// Stand-in for play-services-location's LocationSettingsStates (replaced with the rest of the
// location API, see LocationServices): whether the device has location and GPS, as given in the
// result Intent of a settings resolution. The stand-in's resolution opens the system location
// settings, which return no such extras; absent extras read as false.
package com.google.android.gms.location;

import android.content.Intent;

public final class LocationSettingsStates {
    /** Boolean extra of a result Intent: the device has a GPS. */
    public static final String EXTRA_GPS_PRESENT = "com.google.android.gms.location.GPS_PRESENT";
    /** Boolean extra of a result Intent: the device has some location provider. */
    public static final String EXTRA_LOCATION_PRESENT = "com.google.android.gms.location.LOCATION_PRESENT";

    private final boolean gpsPresent;
    private final boolean locationPresent;

    private LocationSettingsStates(boolean gpsPresent, boolean locationPresent) {
        this.gpsPresent = gpsPresent;
        this.locationPresent = locationPresent;
    }

    public static LocationSettingsStates fromIntent(Intent intent) {
        return new LocationSettingsStates(intent.getBooleanExtra(EXTRA_GPS_PRESENT, false),
                intent.getBooleanExtra(EXTRA_LOCATION_PRESENT, false));
    }

    public boolean isGpsPresent() {
        return gpsPresent;
    }

    public boolean isLocationPresent() {
        return locationPresent;
    }
}
