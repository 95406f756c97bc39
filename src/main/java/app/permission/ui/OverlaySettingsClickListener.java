/*
 * Dialog button handler that opens the system overlay-permission screen for a package: URI built
 * from the activity's A field, with request code 31.
 */
package app.permission.ui;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.gun0912.tedpermission.TedPermissionActivity;

public final class OverlaySettingsClickListener extends Object implements DialogInterface.OnClickListener {
    public final TedPermissionActivity activity;
    @Override
    @TargetApi(23)
    public final void onClick(DialogInterface dialog, int which) {
        Uri uri = Uri.fromParts("package", activity.A, null);
        Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", uri);
        activity.startActivityForResult(intent, 31);
    }

    public OverlaySettingsClickListener(TedPermissionActivity activity) {
        super();
        this.activity = activity;
    }
}
