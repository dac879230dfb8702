/*
 * Checks for mock location sources and obtains the device's last known location, handing it to a
 * LocationListener. getUserLocation rejects missing or mock fixes and then asks Play services
 * whether the location settings meet a high-accuracy request, starting the system resolution
 * dialog when they can be fixed. The answer to that dialog arrives in the activity's
 * onActivityResult under the code given to getInstance. One instance is kept per process.
 */
package com.jalnofen.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.Task;

import java.util.List;

public class LocationUtils implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    /**
     * Created on the first getInstance call; later calls return it unchanged and ignore their
     * activity and code.
     */
    private static LocationUtils locationUtils;
    private final Activity activity;
    /**
     * Request code passed to startResolutionForResult, by which the activity recognises the result
     * of the settings dialog.
     */
    private final int code;
    private GoogleApiClient googleApiClient;

    private LocationUtils(Activity activity, int code) {
        this.activity = activity;
        this.code = code;
        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(activity)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();

        }
    }

    public static LocationUtils getInstance(Activity activity, int code) {
        if (locationUtils == null) {
            locationUtils = new LocationUtils(activity, code);
        }
        return locationUtils;
    }


    /**
     * True when the system mock-location setting holds anything other than "0".
     */
    public boolean isMockSettingsON(Context context) {
        return !Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION).equals("0");
    }

    /**
     * Counts installed apps other than this one that request ACCESS_MOCK_LOCATION; any count above
     * zero gives true. A package that disappears between listing and lookup is logged and skipped.
     */
    public boolean areThereMockPermissionApps(Context context) {
        int count = 0;

        PackageManager pm = context.getPackageManager();
        List<ApplicationInfo> packages =
                pm.getInstalledApplications(PackageManager.GET_META_DATA);

        for (ApplicationInfo applicationInfo : packages) {
            try {
                PackageInfo packageInfo = pm.getPackageInfo(applicationInfo.packageName,
                        PackageManager.GET_PERMISSIONS);

                // Get Permissions
                String[] requestedPermissions = packageInfo.requestedPermissions;

                if (requestedPermissions != null) {
                    for (String requestedPermission : requestedPermissions) {
                        if (requestedPermission.equals("android.permission.ACCESS_MOCK_LOCATION")
                                && !applicationInfo.packageName.equals(context.getPackageName())) {
                            count++;
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("Got exception ", e.getMessage());
            }
        }

        if (count > 0)
            return true;
        return false;
    }


    /**
     * Uses only the last known fix, which can be null when none is cached. A null or mock fix is
     * reported through onDenied, then the settings check runs, which can call onDenied a second
     * time if settings are not met; a success there calls nothing, so the caller must ask again.
     */
    public void getUserLocation(Activity context, final LocationListener listener) {
        FusedLocationProviderClient mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
        mFusedLocationClient.getLastLocation()
                .addOnSuccessListener(context, location -> {
                    // Got last known location. In some rare situations this can be null.
                    if (location != null && !location.isFromMockProvider()) {
                        listener.onAccept(location);
                    } else {
                        listener.onDenied(new Exception("bbb"));
                        displayLocationSettingsRequest(context, code, listener);
                    }
                })
                .addOnFailureListener(context, e -> {
                    listener.onDenied(e);
                    displayLocationSettingsRequest(context, code, listener);
                });
    }

    /**
     * Opens the system location settings; the activity gets the result in onActivityResult under
     * requestCode.
     */
    public void openGpsEnableSetting(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivityForResult(intent, requestCode);
    }

    private void displayLocationSettingsRequest(Activity context, int requestCode, LocationListener listener) {

        // A separate client from the field, connected only for this check and disconnected by the
        // first completion listener below.
        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context).addApi(LocationServices.API).build();
        googleApiClient.connect();

        // High accuracy with 10 s updates and 5 s at the fastest; only the settings this request
        // needs are checked, and no updates are started here.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

        builder.setAlwaysShow(true);
        /// for specify where gps required or not
        Task<LocationSettingsResponse> result = LocationServices
                .getSettingsClient(context)
                .checkLocationSettings(builder.build());
        // The client connected above is released once the check is answered, also when the
        // activity has stopped by then.
        result.addOnCompleteListener(task -> googleApiClient.disconnect());

        // Bound to the activity, so this runs only while it is started; a successful check leaves
        // the listener unnotified.
        result.addOnCompleteListener(context, task -> {
            try {
                LocationSettingsResponse response = task.getResult(ApiException.class);

            } catch (ApiException ex) {
                switch (ex.getStatusCode()) {
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        break;
                    // The user can fix the settings: the system dialog is shown and its answer
                    // goes to the activity's onActivityResult with requestCode.
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:


                        try {
                            ResolvableApiException resolvableApiException =
                                    (ResolvableApiException) ex;
                            resolvableApiException
                                    .startResolutionForResult(context, requestCode);
                        } catch (IntentSender.SendIntentException e) {
                            // Ignore the error.
                        } catch (ClassCastException ee) {
                            // Ignore the error.
                        }
                        break;
                }
                // Every settings failure ends here, both when a dialog was started and when
                // nothing can be fixed.
                listener.onDenied(ex);
            }
        });
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int cause) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * onAccept gets a non-mock fix; onDenied gets the failure, possibly more than once for one
     * request.
     */
    public interface LocationListener {
        void onAccept(Location location);

        void onDenied(Exception e);
    }
}
