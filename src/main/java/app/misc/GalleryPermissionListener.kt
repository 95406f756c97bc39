package app.misc

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.permission.ui.PermissionCallbacks

/**
 * Opens the image picker of the inquiry form once the storage permission has been granted: the
 * gallery (ACTION_PICK) when an app handles it, else any content of type image (GET_CONTENT). A
 * denial opens nothing; the permission dialog shows its denied message.
 */
class GalleryPermissionListener(
    private val context: Context,
    private val launcher: ActivityResultLauncher<Intent>
) : PermissionCallbacks {

    override fun onPermissionGranted() {
        val intent = Intent(Intent.ACTION_PICK).setType("vnd.android.cursor.dir/image")
        if (intent.resolveActivity(context.packageManager) != null) {
            launcher.launch(intent)
        } else {
            launcher.launch(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"))
        }
    }

    override fun onPermissionDenied() {}
}
