/*
 * Dialog button handler that opens the system app-details settings screen for this app's package
 * and waits for the outcome under request code 2000.
 */
package app.permission.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.ComponentActivity;

import com.gun0912.tedpermission.TedPermissionActivity;

public final class AppSettingsClickListener extends Object implements DialogInterface.OnClickListener {
    public final TedPermissionActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ComponentActivity target = this.activity;
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                                            .setData(Uri.parse("package:" + PermissionChecker.appContext.getPackageName()));
        target.startActivityForResult(intent, 2000);
    }

    public AppSettingsClickListener(TedPermissionActivity activity) {
        super();
        this.activity = activity;
    }
}
