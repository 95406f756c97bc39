/*
 * Passes a selected currency item to the activity's view model, the same call the click listener
 * makes.
 */
package app.currency

import app.model.CurrencyCode
import com.valrevo.staypia.ui.account.currency.CurrencyActivity

class CurrencyItemSelectListener(private val activity: CurrencyActivity) : (CurrencyCode) -> Unit {
    override fun invoke(item: CurrencyCode) {
        activity.viewModel.selectCurrency(item)
    }
}
