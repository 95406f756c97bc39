/*
 * Click handler that calls the activity's showPrireBexNearMe when location access is available.
 * Otherwise it requests fine and coarse location, and if the request is denied it falls back to a
 * dialog that can open the app's system settings.
 */
package app.searchresult

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import app.util.ClickHelper.showConfirmDialog as showChoiceDialog
import androidx.core.content.ContextCompat as PermissionChecks
import app.permission.PermissionRequest
import app.permission.ui.PermissionCallbacks
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.search_result.activity.SearchResultKeywordSearchActivity

class LocationPermissionRequester(
  private val activity: SearchResultKeywordSearchActivity
) : (View) -> Unit {
  override fun invoke(it: View) {
    // Both permissions must already be granted to skip the request; if either is missing, both are
    // requested together.
    if (PermissionChecks.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) !=
      PackageManager.PERMISSION_GRANTED ||
      PermissionChecks.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) !=
      PackageManager.PERMISSION_GRANTED) {
      PermissionRequest.PermissionRequestBuilder().setPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
      ).setPermissionListener(object : PermissionCallbacks {
        override fun onPermissionGranted() {
          activity.showPrireBexNearMe()
        }

        // The dialog has no title. Its settings button dismisses it and opens this app's details
        // page in system settings, where location can be granted by hand; cancel only dismisses.
        override fun onPermissionDenied() {
          showChoiceDialog(
            activity, null,
            activity.getString(R.string.permission_location_denied_message),
            activity.getString(R.string.dialog_settings) to { dialog: DialogInterface ->
              dialog.dismiss()
              activity.startActivity(
                Intent(
                  android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                  Uri.fromParts("package", "com.valrevo.staypia", null)
                )
              )
            },
            activity.getString(R.string.dialog_cancel) to DialogDismissNoOp)
        }
      }).startPermissionRequest()
    } else {
      activity.showPrireBexNearMe()
    }
  }
}
