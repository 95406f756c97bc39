/*
 * Forwards a picked row index to the sheet's callback, then hides the sheet.
 */
package app.ui.picker

class SelectionCallback(
  val sheet: ListPickerBottomSheet
): (Int) -> Unit by {
  sheet.onItemSelected?.invoke(it)
  sheet.collapseSheet()
}
