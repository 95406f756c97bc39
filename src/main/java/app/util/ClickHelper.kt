package app.util

import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import app.misc.DebouncedClickListener
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.view.LoadingView
import listeners.ActionClickListener
import listeners.MultiClickListener

/**
 * Dialogs, debounced clicks and small preference writes shared by the screens and bindings.
 */
object ClickHelper {

    /**
     * Message dialog with a single OK button. The button closes the dialog, then onConfirm runs
     * (MultiClickListener case 0); onDismiss runs however the dialog goes away.
     */
    @JvmStatic
    fun showAlertDialog(
        context: Context,
        title: String? = null,
        message: String? = null,
        onConfirm: ((DialogInterface) -> Unit)? = null,
        confirmText: String? = null,
        onDismiss: ((DialogInterface) -> Unit)? = null,
    ): AlertDialog {
        val dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(confirmText ?: context.getString(R.string.dialog_confirm), null)
            .setOnDismissListener { dialog -> onDismiss?.invoke(dialog) }
            .show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(MultiClickListener(dialog, onConfirm, 0))
        return dialog
    }

    /**
     * Dialog with a labelled positive button and an optional labelled negative button. Each button
     * hands the dialog to its handler (ActionClickListener case 0), which decides whether to
     * dismiss it.
     */
    @JvmStatic
    fun showConfirmDialog(
        context: Context,
        title: String? = null,
        message: String? = null,
        positive: Pair<String, (DialogInterface) -> Unit>,
        negative: Pair<String, (DialogInterface) -> Unit>? = null,
        onDismiss: ((DialogInterface) -> Unit)? = null,
    ): AlertDialog {
        val builder = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positive.first, null)
            // Runs when the dialog is cancelled (negative handlers that call cancel(), back, outside
            // touch), not when a handler only dismisses it.
            .setOnCancelListener { dialog -> onDismiss?.invoke(dialog) }
        if (negative != null) {
            builder.setNegativeButton(negative.first, null)
        }
        val dialog = builder.show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(ActionClickListener(positive, dialog, 0))
        if (negative != null) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(ActionClickListener(negative, dialog, 0))
        }
        return dialog
    }

    /**
     * Message dialog headed by an image: the drawable is shown at once and the animated GIF
     * replaces it once loaded.
     */
    @JvmStatic
    fun showImageDialog(
        context: Context,
        title: String?,
        message: String?,
        onConfirm: (DialogInterface) -> Unit,
        onDismiss: (DialogInterface) -> Unit,
        imageRes: Int,
        gifRes: Int,
    ): AlertDialog {
        val image = ImageView(context).apply {
            adjustViewBounds = true
            setImageResource(imageRes)
        }
        Glide.with(context).asGif().load(gifRes).placeholder(imageRes).into(image)
        return AlertDialog.Builder(context)
            .setView(image)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(context.getString(R.string.dialog_confirm)) { dialog, _ -> onConfirm(dialog) }
            .setOnDismissListener { dialog -> onDismiss(dialog) }
            .show()
    }

    /**
     * Shows a loading dialog that the user cannot cancel; the caller dismisses it.
     */
    @JvmStatic
    fun createDialog(context: Context): AlertDialog {
        val content = LinearLayout(context).apply {
            addView(LoadingView(context, null), LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
        return AlertDialog.Builder(context)
            .setView(content)
            .setCancelable(false)
            .show()
    }

    /**
     * Clicks that follow an accepted click within interval milliseconds are dropped, so a quick
     * double tap runs the listener once. An interval of 0 lets every click through.
     */
    @JvmStatic
    fun setClickListener(view: View, interval: Long, listener: View.OnClickListener) {
        view.setOnClickListener(DebouncedClickListener(listener, interval))
    }

    @JvmStatic
    fun putString(preferences: SharedPreferences, key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    /** Stores the signed-in user's membership level. */
    @JvmStatic
    fun putMembershipLevel(preferences: SharedPreferences, level: Int) {
        preferences.edit().putInt("prefs_key_membership_level", level).apply()
    }

    /** Marks a one-time flag, such as a finished tutorial, as done. */
    @JvmStatic
    fun putTrue(preferences: SharedPreferences, key: String) {
        preferences.edit().putBoolean(key, true).apply()
    }
}

fun Context.showAlertDialog(
    title: String? = null,
    message: String? = null,
    onConfirm: ((DialogInterface) -> Unit)? = null,
    confirmText: String? = null,
    onDismiss: ((DialogInterface) -> Unit)? = null,
): AlertDialog = ClickHelper.showAlertDialog(this, title, message, onConfirm, confirmText, onDismiss)

fun Context.showConfirmDialog(
    title: String? = null,
    message: String? = null,
    positive: Pair<String, (DialogInterface) -> Unit>,
    negative: Pair<String, (DialogInterface) -> Unit>? = null,
    onDismiss: ((DialogInterface) -> Unit)? = null,
): AlertDialog = ClickHelper.showConfirmDialog(this, title, message, positive, negative, onDismiss)
