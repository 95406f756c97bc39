/*
 * Every kind takes the else branch, which handles the voucher. It consumes the one-shot pair of
 * file and HandleType and turns the file into a content URI through the FileProvider authority,
 * which is the package name plus ".fileprovider". It then starts either the PDF viewer or a share
 * chooser.
 */
package app.observer

import android.content.Intent
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import app.misc.ConsumableValue
import com.valrevo.staypia.ui.account.bookings.reservations.ReservationsViewModel.HandleType
import java.io.File

/**
 * Observer of the reservations screen. kind 1 takes a downloaded voucher PDF and views or shares
 * it, as its HandleType says (the loading dialog is ObserverDispatcher kind 0).
 */
class LoadingStateObserver(val fragment: ReservationsFragment, val kind: Int) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            else -> {
                // An event already consumed returns here, so a redelivered value opens nothing a
                // second time.
                val result = (value as ConsumableValue<Pair<File, HandleType>>).consume() ?: return
                // A fragment with no context launches nothing.
                val context = fragment.context ?: return
                val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", result.first)
                val intent = when (result.second) {
                    HandleType.VIEW -> Intent().apply(PdfViewIntentBuilder(uri))
                    HandleType.SHARE -> Intent.createChooser(Intent(Intent.ACTION_SEND).apply {
                        type = "application/pdf"
                        putExtra(Intent.EXTRA_STREAM, uri)
                        // Without this read grant, the app picked in the chooser could not open
                        // the content URI.
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }, null)
                }
                fragment.startActivity(intent)
            }
        }
    }
}
