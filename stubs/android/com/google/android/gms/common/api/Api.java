// Stand-in for play-services-base's Api (replaced because the real Google Play services location
// API cannot answer under Robolectric; see LocationServices): names an API a GoogleApiClient is
// built with.
package com.google.android.gms.common.api;

public final class Api {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
