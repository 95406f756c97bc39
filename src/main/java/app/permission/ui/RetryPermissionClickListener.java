/*
 * Dialog button handler that passes its stored permission list to the activity's
 * requestPermissions(List). The list is kept by reference, not copied, so changes made to it
 * before the click are what gets requested.
 */
package app.permission.ui;

import android.content.DialogInterface;

import com.gun0912.tedpermission.TedPermissionActivity;

import java.util.List;

public final class RetryPermissionClickListener extends Object implements DialogInterface.OnClickListener {
    public final TedPermissionActivity activity;
    public final List permissions;
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.requestPermissions(permissions);
    }

    public RetryPermissionClickListener(TedPermissionActivity activity, List permissions) {
        super();
        this.activity = activity;
        this.permissions = permissions;
    }
}
