// Stand-in for play-services-location's LocationServices: the real location API needs Google Play
// services on the device, which Robolectric has not, so its tasks never complete there. These
// stand-ins answer from android.location.LocationManager instead.
package com.google.android.gms.location;

import android.content.Context;

import com.google.android.gms.common.api.Api;

public class LocationServices {
    public static final Api API = new Api("LocationServices.API");

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }
}
