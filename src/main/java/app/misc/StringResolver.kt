/*
 * Looks up strings through a held Context, and plurals through PluralsFormatter with a quantity
 * and one format argument.
 */
package app.misc

import android.content.Context
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import app.text.PluralsFormatter

class StringResolver(private val context: Context) {
    fun getPluralString(@PluralsRes res: Int, plural: Int, arg: Int): String = PluralsFormatter.format(context.resources, res, plural, arg)
    fun getString(@StringRes res: Int): String = context.getString(res)
}
