package app.model

/**
 * One entry of assets/currency.json: the currency used in a country, by ISO 3166 country code
 * (as in Locale.getCountry()) and ISO 4217 currency code.
 */
data class CountryCurrency(
    val countryCode: String,
    val currencyCode: String
)
