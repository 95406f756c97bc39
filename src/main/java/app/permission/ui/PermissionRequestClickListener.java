/*
 * Dialog button handler that requests the stored permissions through ActivityCompat with request
 * code 10, so results reach the activity's onRequestPermissionsResult under that code.
 */
package app.permission.ui;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.gun0912.tedpermission.TedPermissionActivity;

import java.util.List;

public final class PermissionRequestClickListener extends Object implements DialogInterface.OnClickListener {
    public final TedPermissionActivity activity;
    public final List permissions;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The raw List is copied into a String[], so any element that is not a String throws
        // ArrayStoreException here.
        ActivityCompat.requestPermissions(activity, (String[]) permissions.toArray(new String[permissions.size()]), 10);
    }
    public PermissionRequestClickListener(TedPermissionActivity activity,  List permissions) {
        super();
        this.activity = activity;
        this.permissions = permissions;
    }
}
