package app.permission.ui;

/**
 * Receives the outcome of a permission request started through a PermissionDialogBuilder.
 */
public interface PermissionCallbacks {

    void onPermissionGranted();

    void onPermissionDenied();
}
