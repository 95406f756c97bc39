package signout

import android.content.Intent

/**
 * Sets up the MainActivity intent started after signing out in the settings screen: the new
 * main screen replaces the whole task, so no signed-in screen stays reachable with back.
 */
object SignOutIntentConfigurer : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
}
