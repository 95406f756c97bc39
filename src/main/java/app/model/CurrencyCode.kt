package app.model

/**
 * The currencies a user can pick for prices. [code] is the ISO 4217 code that is sent to the
 * server, stored in the preferences and written to the currency cookie; [symbol] is shown
 * before amounts.
 */
enum class CurrencyCode(val code: String, val symbol: String) {
    USD("USD", "$"),
    EUR("EUR", "€"),
    KRW("KRW", "₩"),
    GBP("GBP", "£"),
    CAD("CAD", "CA$"),
    AUD("AUD", "A$");

    companion object {
        /** The constant with this code; a code that matches none (or null) gives USD. */
        fun fromCode(code: String?): CurrencyCode = values().firstOrNull { it.code == code } ?: USD
    }
}
