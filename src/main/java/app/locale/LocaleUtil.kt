/*
 * Resolves the locale once: a default equal to Locale.KOREA is kept, anything else becomes
 * Locale.US.
 */
package app.locale

import android.annotation.SuppressLint
import java.util.Locale

object LocaleUtil {
    @SuppressLint("ConstantLocale")
    val locale: Locale = when (Locale.getDefault()) {
        Locale.KOREA -> Locale.KOREA
        else -> Locale.US
    }
}
