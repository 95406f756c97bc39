/*
 * Dialog button handler that calls m(false) on the stored permission activity, whichever button
 * was pressed and whatever the dialog.
 */
package app.permission.ui;

import android.content.DialogInterface;

import com.gun0912.tedpermission.TedPermissionActivity;

public final class CancelClickListener extends Object implements DialogInterface.OnClickListener {
    public final TedPermissionActivity activity;
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.m(false);
    }

    public CancelClickListener(TedPermissionActivity activity) {
        super();
        this.activity = activity;
    }
}
