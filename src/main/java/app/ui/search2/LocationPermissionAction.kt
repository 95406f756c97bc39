/*
 * A function object that ignores its argument and opens hotels near the user once location access
 * is held. With fine and coarse permission both granted it calls showHotelsNearMe at once.
 * Otherwise it requests both permissions: a grant opens the same screen, and a denial shows a
 * dialog that can send the user to this app's system settings page.
 */
package app.ui.search2

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import app.permission.PermissionRequest
import app.permission.ui.PermissionCallbacks
import com.valrevo.staypia.R
import app.util.ClickHelper.showConfirmDialog as showAlertDialog

class LocationPermissionAction(private val fragment: KeywordSearchFragment) : (Any) -> Unit {
    override fun invoke(it: Any) {
        val hasFinePermission = ContextCompat.checkSelfPermission(
            fragment.requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        // The coarse permission is only checked once the fine one is granted
        val hasLocationPermission = hasFinePermission && ContextCompat.checkSelfPermission(
            fragment.requireContext(),
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        // Both permissions must be granted, and missing either one leads to a request for both.
        if (!hasLocationPermission) {
            val callbacks = object : PermissionCallbacks {
                override fun onPermissionGranted() = fragment.showHotelsNearMe()
                override fun onPermissionDenied() {
                    // The positive button dismisses the dialog and opens the app details settings,
                    // where the user can grant location by hand. The negative button only
                    // dismisses it.
                    showAlertDialog(
                        context = fragment.requireContext(),
                        title = null,
                        message = fragment.getString(R.string.permission_location_denied_message),
                        positive = fragment.getString(R.string.dialog_settings) to { dialog ->
                            dialog.dismiss()
                            val intent = Intent().apply {
                                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                // The package name is a fixed string, not read from the context,
                                // so the settings screen opens for that package.
                                val uri = Uri.fromParts("package", "com.valrevo.staypia", null)
                                data = uri
                            }
                            fragment.requireContext().startActivity(intent)
                        },
                        negative = fragment.getString(R.string.dialog_cancel) to { dialog ->
                            dialog.dismiss()
                        }
                    )
                }
            }
            val request = PermissionRequest.PermissionRequestBuilder()
            // The same pair is requested that the check above needs, so a full grant meets that
            // check on the next tap.
            request.permissions = arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            request.permissionListener = callbacks
            request.startPermissionRequest()
        } else {
            fragment.showHotelsNearMe()
        }
    }
}
