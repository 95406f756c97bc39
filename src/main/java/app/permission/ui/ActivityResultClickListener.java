/*
 * Dialog button handler that starts the stored Intent from the permission activity with request
 * code 30, so its outcome reaches that activity's onActivityResult under that code. The dialog and
 * the pressed button are ignored.
 */
package app.permission.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.gun0912.tedpermission.TedPermissionActivity;

public final class ActivityResultClickListener extends Object implements DialogInterface.OnClickListener {

    public final TedPermissionActivity activity;
    public final Intent intent;
    public ActivityResultClickListener(TedPermissionActivity activity, Intent intent) {
        super();
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.startActivityForResult(intent, 30);
    }
}
