// Stand-in for the permissions library's Permissions (com.nabinbhandari.android:permissions is not
// served on Maven Central): asks the platform whether a permission is granted and tells the
// handler. It shows no rationale and no request dialog.
package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class Permissions {
    private Permissions() {
    }

    /**
     * Calls handler.onGranted() when permission is granted to context, else
     * handler.onDenied(context, [permission]). rationale is not shown.
     */
    public static void check(Context context, String permission, String rationale,
                             PermissionHandler handler) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            handler.onGranted();
        } else {
            ArrayList<String> denied = new ArrayList<>();
            denied.add(permission);
            handler.onDenied(context, denied);
        }
    }
}
