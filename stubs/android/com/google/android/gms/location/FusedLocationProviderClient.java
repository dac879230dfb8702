// Stand-in for play-services-location's FusedLocationProviderClient (the real one needs Google
// Play services on the device): answers from android.location.LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Arrays;
import java.util.List;

public class FusedLocationProviderClient {
    private static final List<String> PROVIDERS = Arrays.asList(
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, "fused");

    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    /**
     * A task, already complete, with the newest last known fix of the GPS, network and fused
     * providers, or null when none has one. It fails with the SecurityException when the app may
     * not read the location.
     */
    public Task<Location> getLastLocation() {
        TaskCompletionSource<Location> source = new TaskCompletionSource<>();
        try {
            source.setResult(newestLastKnownLocation());
        } catch (SecurityException e) {
            source.setException(e);
        }
        return source.getTask();
    }

    private Location newestLastKnownLocation() {
        LocationManager locationManager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> known = locationManager.getAllProviders();
        Location newest = null;
        for (String provider : PROVIDERS) {
            if (!known.contains(provider)) {
                continue;
            }
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }
}
