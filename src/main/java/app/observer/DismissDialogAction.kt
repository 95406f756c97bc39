/*
 * Function object that dismisses whatever dialog it is invoked with.
 */
package app.observer

import android.content.DialogInterface

object DismissDialogAction : (DialogInterface) -> Unit {
	override fun invoke(p: DialogInterface) {
		p.dismiss()
	}
}
