package intents

import android.content.Context
import android.content.Intent

object IntentUtils {

    /** Builds an intent with block and starts its activity. */
    @JvmStatic
    fun startIntent(context: Context, block: Intent.() -> Unit) {
        context.startActivity(Intent().apply(block))
    }

    /**
     * An intent relaunched from the recent-apps list carries the extras and data of its first
     * delivery; those are not handled a second time.
     */
    @JvmStatic
    fun shouldHandle(intent: Intent): Boolean =
        intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY == 0

    /** True when the intent names data that an ACTION_VIEW intent can open. */
    @JvmStatic
    fun isLaunchable(intent: Intent): Boolean = !intent.dataString.isNullOrEmpty()
}
