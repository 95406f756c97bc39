package app.misc

import java.text.DecimalFormat

/**
 * DecimalFormat uses the default locale's symbols, so the separator may not be a comma.
 */
object ThousandsFormatter {
    /**
     * Formats [value] with grouping separators, e.g. 1,234,567.
     */
    @JvmStatic
    fun formatThousands(value: Int): String = decimalFormat.format(value)

    /**
     * DecimalFormat in ###,### pattern
     */
    val decimalFormat: DecimalFormat = DecimalFormat("###,###")
}
