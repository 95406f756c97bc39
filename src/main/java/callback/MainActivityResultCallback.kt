package callback

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.valrevo.staypia.ui.main.MainActivity

/**
 * Receives SplashActivity's result on MainActivity's splash launcher (kind 19). Once the splash
 * has returned, the config is loaded; it leads to the update dialog or to the promotion sheet and
 * the landing handling.
 */
class MainActivityResultCallback(private val target: Any, private val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val activity = target as MainActivity
        activity.mainViewModel.loadConfig()
    }
}
