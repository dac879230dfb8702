// Stand-in for play-services-location's LocationSettingsStatusCodes (replaced with the rest of the
// location API, see LocationServices): status codes of a failed settings check, values as
// documented for the real class.
package com.google.android.gms.location;

import com.google.android.gms.common.api.CommonStatusCodes;

public final class LocationSettingsStatusCodes extends CommonStatusCodes {
    /** Location settings are off and cannot be changed from a dialog. */
    public static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;

    private LocationSettingsStatusCodes() {
    }
}
