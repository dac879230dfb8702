// Stand-in for the permissions library's PermissionHandler (com.nabinbhandari.android:permissions
// is not served on Maven Central): what Permissions.check reports to.
package com.nabinbhandari.android.permissions;

import android.content.Context;

import java.util.ArrayList;

public abstract class PermissionHandler {
    /** Called when every asked permission is granted. */
    public abstract void onGranted();

    /**
     * Called with the asked permissions that are not granted. Does nothing here; subclasses
     * react.
     */
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
    }
}
