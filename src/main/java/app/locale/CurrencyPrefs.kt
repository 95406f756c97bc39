/*
 * Picks the currency preference key once: the Korean locale uses its own key.
 */
package app.locale

import com.valrevo.staypia.StaypiaApp

object CurrencyPrefs {
    val currencyPrefKey = if (StaypiaApp.isKoreanLocale()) "pref_key_currency_code_kr" else "pref_key_currency_code"
}
