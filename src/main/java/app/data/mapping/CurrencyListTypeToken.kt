/*
 * Captures the List<CountryCurrency> type so Gson can deserialize a generic list.
 */
package app.data.mapping

import app.model.CountryCurrency
import com.google.gson.reflect.TypeToken

class CurrencyListTypeToken : TypeToken<List<CountryCurrency>>()
