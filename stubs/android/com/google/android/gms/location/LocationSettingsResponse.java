// Stand-in for play-services-location's LocationSettingsResponse (replaced with the rest of the
// location API, see LocationServices): the result of a successful settings check.
package com.google.android.gms.location;

public class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
