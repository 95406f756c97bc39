package app.misc

import android.content.res.AssetManager
import app.model.Country
import app.model.Filter
import app.model.Price
import app.model.UserRating
import com.google.gson.Gson
import com.google.gson.JsonParser

/**
 * Pairs an AssetManager with a Gson so both are passed as one value.
 */
class AssetsBundle(val assetManager: AssetManager, val loader: Gson) {

    /**
     * The country list of the assets (country.json), read and parsed on every call.
     */
    fun getCountries(): List<Country> =
        assetManager.open("country.json").bufferedReader().use { reader ->
            loader.fromJson<List<Country>>(reader, MediaListHolder().type)
        }

    /**
     * The country whose code is countryCode; NoSuchElementException when the list has none.
     */
    fun findCountry(countryCode: String, countries: List<Country>): Country =
        countries.first { it.code == countryCode }

    /**
     * The filter the filter screen starts from when the results hand it none (filter.json): the
     * "en" options, the price range of currencyCode's entry and the user rating's full 5 to 10 range.
     */
    fun getDefaultFilter(currencyCode: String): Filter {
        val json = assetManager.open("filter.json").bufferedReader().use { JsonParser.parseReader(it).asJsonObject }
        val filter = loader.fromJson(json.get("en"), Filter::class.java)
        filter.pricePerNight = loader.fromJson(json.get(currencyCode).asJsonObject.get("pricePerNight"), Price::class.java)
        filter.userRating = UserRating(5.0f, 10.0f, 5.0f, 10.0f)
        return filter
    }
}
