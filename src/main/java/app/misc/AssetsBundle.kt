package app.misc

import android.content.res.AssetManager
import app.model.Country
import com.google.gson.Gson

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
}
