package app.util

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * OK/Cancel confirm dialog: each button hands the dialog to its callback, which decides whether
 * to dismiss it.
 */
fun showConfirmDialog(
    context: Context,
    title: String?,
    message: String?,
    onOkClick: (DialogInterface) -> Unit,
    onCancelClick: (DialogInterface) -> Unit
): AlertDialog = ClickHelper.showConfirmDialog(
    context,
    title,
    message,
    context.getString(android.R.string.ok) to onOkClick,
    context.getString(android.R.string.cancel) to onCancelClick
)
