/*
 * Dialog callback that simply dismisses whichever dialog it is handed.
 */
package app.editprofile

import android.content.DialogInterface

object DismissDialogAction : (DialogInterface)-> Unit {

	override fun invoke(dialogInterface: DialogInterface) {
		dialogInterface.dismiss()
	}
}
