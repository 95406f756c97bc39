/*
 * Immutable value holder describing a city by country code, place key and name, plus a new flag,
 * with equality over all four fields.
 */
package app.model

class TrendCity(
    val countryCode: String,
    val placeKey: String,
    val cityName: String,
    val isNew: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrendCity) return false
        if (countryCode != other.countryCode) return false
        if (placeKey != other.placeKey) return false
        if (cityName != other.cityName) return false
        if (isNew != other.isNew) return false
        return true
    }


    override fun hashCode(): Int {
        var result = countryCode.hashCode()
        result = 31 * result + placeKey.hashCode()
        result = 31 * result + cityName.hashCode()
        // The flag adds 1 when true and 0 when false, so two cities differing only in isNew hash
        // one apart.
        result = 31 * result + if (isNew) 1 else 0
        return result
    }

    override fun toString(): String {
        return "TrendCity(countryCode=$countryCode, placeKey=$placeKey, cityName=$cityName, isNew=$isNew)"
    }
}
