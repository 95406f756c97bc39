/*
 * Parses a decimal Int with an optional leading sign. It returns null for an empty string, a lone
 * sign, any non-digit, or a value outside the Int range.
 */
package app.text.lines

import app.util2.AppUtils

fun String.parseIntOrNull(): Int? {
    AppUtils.checkRadix(10)

    val length = length
    if (length == 0) return null

    val start: Int
    val isNegative: Boolean
    val limit: Int

    when (this[0]) {
        '-' -> {
            if (length == 1) return null
            isNegative = true
            limit = Int.MIN_VALUE
            start = 1
        }

        '+' -> {
            if (length == 1) return null
            isNegative = false
            limit = -Int.MAX_VALUE
            start = 1
        }

        else -> {
            isNegative = false
            limit = -Int.MAX_VALUE
            start = 0
        }
    }

    // The value is accumulated as a negative number so that Int.MIN_VALUE fits
    val limitForMaxRadix = limit / 10
    var result = 0
    for (i in start until length) {
        val digit = this[i].digitToIntOrNull(10) ?: -1
        if (digit < 0) return null
        if (result < limitForMaxRadix) return null
        val next = result * 10
        // For "2147483648", limit is -2147483647 and result is -214748364 after nine digits. Then
        // next is -2147483640 and limit plus 8 is -2147483639, so the function returns null.
        if (next < limit + digit) return null
        result = next - digit
    }
    return if (isNegative) result else -result
}
