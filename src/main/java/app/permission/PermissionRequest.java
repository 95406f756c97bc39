/*
 * Builder that validates a permission request, packs its settings into an Intent for
 * TedPermissionActivity and starts it with the listener, then marks each requested permission as
 * already asked. setPermissions and setPermissionListener must be called before
 * startPermissionRequest. That method throws IllegalArgumentException if the listener is missing
 * or the permissions are empty. The remaining extras are read from fields inherited from
 * PermissionDialogBuilder.
 */
package app.permission;

import android.content.Context;
import android.content.Intent;

import com.gun0912.tedpermission.TedPermissionActivity;

import com.gun0912.tedpermission.util.ObjectUtils;

import app.permission.ui.PermissionChecker;
import app.permission.ui.PermissionDialogBuilder;
import app.permission.ui.PermissionCallbacks;

import java.util.ArrayDeque;

public final class PermissionRequest extends PermissionChecker {
    public static final int ZERO_FLAG = 0;

    ///////////////////////////////////////////////////////////////////////////
    // Builder 정의
    ///////////////////////////////////////////////////////////////////////////
    public static final class PermissionRequestBuilder extends PermissionDialogBuilder<PermissionRequestBuilder> {

        /**
         * Stores the varargs array as given; a call with no arguments leaves an empty array, which
         * startPermissionRequest rejects.
         */
        public final PermissionRequestBuilder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public final PermissionRequestBuilder setPermissionListener(PermissionCallbacks listener) {
            this.permissionListener = listener;
            return this;
        }

        public final void startPermissionRequest() {
            // check arguments
            if (null == permissionListener) {
                throw new IllegalArgumentException("You must setPermissionListener() on TedPermission");
            }
            // Checked after the listener, so when both are missing the listener message is the one
            // thrown.
            if (ObjectUtils.isEmpty(permissions)) {
                throw new IllegalArgumentException("You must setPermissions() on TedPermission");
            }
            // 권한 요청
            Intent intent = new Intent(context, TedPermissionActivity.class);
            {
                intent.putExtra("permissions", permissions);

                // The rationale title, deny title and rationale message are sent as explicit null
                // CharSequence values, so those extras exist but carry no text.
                intent.putExtra("rationale_title", (CharSequence) null);
                intent.putExtra("rationale_message", (CharSequence) null);
                intent.putExtra("deny_title", (CharSequence) null);
                intent.putExtra("deny_message", deniedMessage);
                intent.putExtra("package_name", context.getPackageName());
                intent.putExtra("setting_button", cancelable);
                intent.putExtra("denied_dialog_close_text", closeText);
                intent.putExtra("rationale_confirm_text", (CharSequence) confirmText);
                intent.putExtra("setting_button_text", settingButtonText);
                intent.putExtra("screen_orientation", themeResId);

                // FLAG_ACTIVITY_NEW_TASK lets the launch work from a context that is not an
                // Activity; NO_USER_ACTION is added alongside it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            }
            // The listener stack is created on first use and shared statically with
            // TedPermissionActivity.
            // The listener is pushed before startActivity so it is already at the head when the
            // activity looks for it.
            TedPermissionActivity.startActivity(context, intent, permissionListener);
            // Runs right after the launch, before any result arrives, so each permission is stored
            // as false under "IS_FIRST_REQUEST_" plus its name in "PREFS_NAME_PERMISSION", whether
            // it ends up granted or denied; apply() writes in the background.
            for (String permission : permissions) {
                PermissionChecker.appContext.getSharedPreferences("PREFS_NAME_PERMISSION", Context.MODE_PRIVATE)
                        .edit().putBoolean("IS_FIRST_REQUEST_" + permission, false).apply();
            }
        }
    }
}
