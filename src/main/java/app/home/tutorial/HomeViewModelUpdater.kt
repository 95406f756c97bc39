/*
 * A callback that stores each chosen currency code on the given HomeViewModel's currency property.
 */
package app.home.tutorial

import com.valrevo.staypia.ui.main.home.HomeViewModel
import app.model.CurrencyCode

class HomeViewModelUpdater(private val model: HomeViewModel) : (CurrencyCode) -> Unit {
    override fun invoke(it: CurrencyCode) {
        model.currency = it
    }
}
