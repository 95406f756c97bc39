/*
 * Fills an Intent so that it opens the stored URI as a PDF in a viewer, granting the viewer read
 * access to that URI.
 */
package app.observer

import android.content.Intent
import android.content.Intent.ACTION_VIEW
import android.content.Intent.FLAG_ACTIVITY_NO_HISTORY
import android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
import android.net.Uri

class PdfViewIntentBuilder(
    private val uri: Uri)
:   (Intent) -> Unit {

    override fun invoke(intent: Intent) {
        intent.action = ACTION_VIEW
        // Assigning flags replaces any flags set on the intent earlier.
        intent.flags = FLAG_GRANT_READ_URI_PERMISSION or FLAG_ACTIVITY_NO_HISTORY
        intent.setDataAndType(uri, "application/pdf")
    }

}
