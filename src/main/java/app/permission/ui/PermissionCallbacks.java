package app.permission.ui;

import java.util.List;

/**
 * Receives the outcome of a permission request started through a PermissionDialogBuilder. It is
 * the TedPermission listener that TedPermissionActivity reports to; the denied permissions are not
 * needed by the app's listeners.
 */
public interface PermissionCallbacks extends com.gun0912.tedpermission.PermissionListener {

    void onPermissionGranted();

    void onPermissionDenied();

    @Override
    default void onPermissionDenied(List<String> deniedPermissions) {
        onPermissionDenied();
    }
}
