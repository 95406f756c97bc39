/*
 * Keeps the current currency, loaded from the repository when the view model is created.
 * selectCurrency decides between asking for confirmation through pendingCurrency and saving at
 * once. saveCurrency updates selectedCurrency immediately and restores the old value if the
 * request fails. On success CurrencyActionRunnable runs first, then CurrencyCookieRunnable as the
 * completion action.
 */
package com.valrevo.staypia.ui.account.currency

import androidx.lifecycle.MutableLiveData
import ui.base.BaseViewModel
import com.valrevo.staypia.StaypiaApp
import app.misc.AppSchedulers
import app.currency.CurrencyActionRunnable
import app.currency.CurrencyCookieRunnable
import app.currency.CurrencyLiveDataConsumer
import app.model.CurrencyCode
import app.data.mapping.CurrencyRepository
import io.reactivex.rxjava3.kotlin.plusAssign

class CurrencyViewModel(private val currencyCodeRepository: CurrencyRepository) : BaseViewModel() {
  val selectedCurrency = MutableLiveData<CurrencyCode>()
  val pendingCurrency = MutableLiveData<CurrencyCode>()
  val currencySaved = MutableLiveData<Any>()

  init {
    compositeDisposable += currencyCodeRepository
      .getCurrencyCode()
      .observeOn(AppSchedulers.mainScheduler)
      .subscribe(CurrencyLiveDataConsumer(selectedCurrency, 0)) { it.printStackTrace() }
  }

  /**
   * show popup to confirm currency change, or save it directly
   */
  fun selectCurrency(currency: CurrencyCode) {
    // In debug, leaving KRW (KRW then USD) asks first and anything else saves. In release, the
    // isDebug check in the else-if is false, so moving to KRW from USD, or from no value yet, sets
    // pendingCurrency and returns early; any other change saves directly.
    if (
      if (StaypiaApp.isDebug()) {
        selectedCurrency.value == CurrencyCode.KRW && currency != CurrencyCode.KRW
      } else if (StaypiaApp.isDebug() || selectedCurrency.value != CurrencyCode.KRW && currency == CurrencyCode.KRW) {
        pendingCurrency.value = currency
        return
      } else {
        false
      }
    ) {
      pendingCurrency.value = currency
    } else {
      saveCurrency(currency)
    }
  }

  /**
   * set selected currency and call api to save
   */
  fun saveCurrency(currency: CurrencyCode) {
    // Kept so the error handler can put the earlier currency back.
    val previousCurrency = selectedCurrency.value
    // Set before the request runs, so the UI shows the new currency before the server confirms it.
    selectedCurrency.value = currency
    compositeDisposable += currencyCodeRepository
      .setCurrencyCode(currency.code)
      .observeOn(AppSchedulers.mainScheduler)
      .doOnComplete(CurrencyActionRunnable(currency, 0))
      .subscribe(CurrencyCookieRunnable(currency, this)) {
        selectedCurrency.value = previousCurrency
        it.printStackTrace()
      }
  }

}
