package ui.bucketlist

import android.widget.Toast
import androidx.fragment.app.Fragment
import app.util.ClickHelper

/**
 * Message dialog with an OK button, shown over the fragment's activity.
 */
fun Fragment.showErrorDialog(message: String) {
    ClickHelper.showAlertDialog(requireContext(), message = message)
}

/**
 * Short toast on the fragment's context.
 */
fun Fragment.makeToast(message: String) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
}
