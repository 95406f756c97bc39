/*
 * Handles a currency item click by passing that currency to the activity's view model as the new
 * selection.
 */
package app.currency

import app.model.CurrencyCode
import com.valrevo.staypia.ui.account.currency.CurrencyActivity

class CurrencyItemClickListener(private val activity: CurrencyActivity) : (CurrencyCode) -> Unit {
    override fun invoke(currency: CurrencyCode) {
        activity.viewModel.selectCurrency(currency)
    }
}
