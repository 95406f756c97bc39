package app.ui.dialog

import android.content.DialogInterface
import app.misc.AppSchedulers
import app.observer.ViewModelAction
import com.valrevo.staypia.ui.settings.SettingsActivity
import io.reactivex.rxjava3.kotlin.plusAssign

/**
 * Positive choice of the settings screen's sign-out dialog: ends the Amplify session, then posts
 * the settings refresh event (ViewModelAction kind 2), so the rows follow the absent user.
 */
class SignOutAction(private val activity: SettingsActivity) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        val viewModel = activity.viewModel
        viewModel.disposables += viewModel.settingsRepository.clearSession()
            .observeOn(AppSchedulers.mainScheduler)
            .subscribe(ViewModelAction(viewModel, 2)) { it.printStackTrace() }
    }
}
