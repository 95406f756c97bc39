package app.main

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.valrevo.staypia.ui.main.MainActivity

/**
 * Opens the app's store page, then dismisses the dialog and finishes the activity.
 */
class MarketRedirectListener(private val activity: MainActivity) : (DialogInterface) -> Unit {
    override fun invoke(di: DialogInterface) {
        // The market scheme opens the store page for this app's own package name.
        activity.startActivity(Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("market://details?id=" + activity.packageName)
        })
        // Dismissal and finishing happen only once startActivity has returned.
        di.dismiss()
        activity.finish()
    }
}
