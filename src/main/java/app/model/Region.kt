/*
 * Region is a closed hierarchy: an Area holds Countries, and each Country holds Cities.
 */
package app.model

sealed class Region {
    data class Area(
        val name: String,
        @JvmField
        val countryList: List<Country>
    ): Region()

    data class Country(
        val name: String,
        @JvmField
        val cityList: List<City>
    ): Region(){
        /**
         * selected is declared outside the constructor, so it is left out of equals, hashCode and
         * copy.
         */
        @JvmField
        var selected = false
    }

    data class City(
        val code: String,
        val slug: String,
        val name: String,
        val destination: String
    ): Region()
}
