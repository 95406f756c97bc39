/*
 * Reads and stores the user's chosen currency code in SharedPreferences, and works out a default
 * when none is stored. With no stored preference, getDefaultCurrencyCode parses the bundled
 * currency.json asset into CountryCurrency entries and picks the one for the device locale's
 * country, else USD. getCurrencyCode runs that lookup on the io scheduler and turns the string
 * into a CurrencyCode. setCurrencyCode writes the preference that later reads return first.
 */
package app.data.mapping

import android.content.SharedPreferences
import android.content.res.AssetManager
import app.model.CountryCurrency
import app.model.CurrencyCode
import app.misc.AppSchedulers
import java.util.Locale
import app.locale.CurrencyPrefs
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class CurrencyRepository(
    @JvmField val sharedPreferences: SharedPreferences,
    private val assetManager: AssetManager,
    private val gson: Gson
) : CurrencySource {

    // Falls back to the currency of the device's country, then to USD.
    fun getDefaultCurrencyCode(): String =
        sharedPreferences
            .getString(CurrencyPrefs.currencyPrefKey, null)
            ?: assetManager
                .open("currency.json")
                .bufferedReader()
                .use { reader ->
                    reader.readText()
                }
                .let {
                    // The asset is opened and parsed again on every call that finds no stored
                    // preference, since nothing here keeps the parsed list.
                    gson
                        .fromJson<List<CountryCurrency>>(
                            it,
                            CurrencyListTypeToken().type
                        )
                }
                .firstOrNull { it.countryCode == Locale.getDefault().country }
                ?.currencyCode
            ?: CurrencyCode.USD.code

    /**
     * A code that matches no CurrencyCode entry, such as a stored string outside the enum, also
     * maps to USD, so the Single fails only if reading the preferences or the asset throws.
     */
    override fun getCurrencyCode(): Single<CurrencyCode> =
        Single.fromCallable { getDefaultCurrencyCode() }
            .subscribeOn(AppSchedulers.ioScheduler)
            .map { code ->
                CurrencyCode.values().firstOrNull { it.code == code } ?: CurrencyCode.USD
            }

    override fun setCurrencyCode(currencyCode: String): Completable =
        Completable.fromAction {
            // apply() writes to disk asynchronously, so the Completable can finish before the
            // value is persisted, though reads from the same SharedPreferences see it at once.
            sharedPreferences
                .edit()
                .putString(
                    CurrencyPrefs.currencyPrefKey,
                    currencyCode
                )
                .apply()
        }
            .subscribeOn(AppSchedulers.ioScheduler)


}
