// Stand-in for play-services-location's LocationSettingsRequest (replaced with the rest of the
// location API, see LocationServices): the location requests a settings check is about. The
// stand-in's SettingsClient does not look at them, so the builder takes them and keeps nothing.
package com.google.android.gms.location;

public final class LocationSettingsRequest {

    private LocationSettingsRequest() {
    }

    public static final class Builder {

        public Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        public Builder setAlwaysShow(boolean show) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
