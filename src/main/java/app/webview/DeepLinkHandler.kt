package app.webview

import android.app.Activity
import android.content.Intent
import com.valrevo.staypia.ui.main.MainActivity

/**
 * Moves named by the web pages' bridge calls.
 */
object DeepLinkHandler {
    object Main {
        /**
         * Returns to the main screen already in the task (CLEAR_TOP with SINGLE_TOP closes the
         * screens above it, this one included) instead of stacking a new one.
         */
        fun MoveMain(activity: Activity) {
            val intent = Intent(activity, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            activity.startActivity(intent)
        }
    }
}
