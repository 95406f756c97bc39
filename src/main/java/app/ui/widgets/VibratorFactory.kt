/*
 * Supplies a function that returns the device's default vibrator on any API level.
 */
package app.ui.widgets

import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager

fun VibratorFactory(context: Context): () -> Vibrator = {
    if (Build.VERSION.SDK_INT >= 31) {
        val vibratorManager = context.getSystemService(
            Context.VIBRATOR_MANAGER_SERVICE
        ) as VibratorManager
        vibratorManager.defaultVibrator
    } else {
        context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }
}
