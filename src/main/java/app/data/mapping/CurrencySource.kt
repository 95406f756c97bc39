package app.data.mapping

import app.model.CurrencyCode
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * The user's price currency: read (saved choice, else the device country's, else USD) and saved.
 */
interface CurrencySource {
    fun getCurrencyCode(): Single<CurrencyCode>
    fun setCurrencyCode(currencyCode: String): Completable
}
