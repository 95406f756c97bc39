/*
 * Static permission test: isDenied returns true when a permission is not held, checking
 * SYSTEM_ALERT_WINDOW through the overlay setting.
 */
package app.permission.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.gun0912.tedpermission.provider.TedPermissionProvider;

/**
 * permission check
 */

public abstract class PermissionChecker {

    /**
     * Read once when the class initializes, so the provider's context must already be set by then,
     * or this stays null.
     */
    @SuppressLint("StaticFieldLeak")
    public static final Context appContext = TedPermissionProvider.context;


    /**
     * permission must be non-null because equals is called on it; 0 is
     * PackageManager.PERMISSION_GRANTED.
     */
    public static boolean isDenied(String permission) {
        return !(permission.equals("android.permission.SYSTEM_ALERT_WINDOW") ?
                Settings.canDrawOverlays(appContext) :
                ContextCompat.checkSelfPermission(appContext, permission) == 0);
    }
}
