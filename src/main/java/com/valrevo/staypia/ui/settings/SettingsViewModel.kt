/*
 * Holds the state the settings screen binds to: a fixed version string, a refresh signal and the
 * current currency code. It exposes both repositories so the activity can subscribe to them
 * directly.
 */
package com.valrevo.staypia.ui.settings

import javax.inject.Inject as ViewModelInject
import androidx.lifecycle.MutableLiveData
import ui.base.BaseViewModel
import app.data.mapping.CurrencyRepository as CurrencyCodeRepository
import auth.AuthRepository as SettingsRepository
import app.model.CurrencyCode

class SettingsViewModel @ViewModelInject constructor(
    val settingsRepository: SettingsRepository,
    val currencyCodeRepository: CurrencyCodeRepository
) : BaseViewModel() {
    @JvmField
    val version = MutableLiveData("1.6.0")
    val refreshEvents = MutableLiveData<Any>()
    val items = MutableLiveData<CurrencyCode>()
}
