package app.text

import android.content.res.Resources

object PluralsFormatter {

    /**
     * Formats count into the singular string when it is exactly 1 and into the plural string
     * otherwise (0 takes the plural, as in "0 hotels").
     */
    @JvmStatic
    fun format(resources: Resources, singularRes: Int, pluralRes: Int, count: Int): String =
        resources.getString(if (count == 1) singularRes else pluralRes, count)
}
