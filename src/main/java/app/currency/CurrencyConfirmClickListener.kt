/*
 * Confirms a currency choice from a dialog: the dialog is dismissed first, then the activity's
 * view model saves the currency.
 */
package app.currency

import android.content.DialogInterface
import app.model.CurrencyCode
import com.valrevo.staypia.ui.account.currency.CurrencyActivity

class CurrencyConfirmClickListener(private val activity: CurrencyActivity, private val currency: CurrencyCode) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
        activity.viewModel.saveCurrency(currency)
    }
}
