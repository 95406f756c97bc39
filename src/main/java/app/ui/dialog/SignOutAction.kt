package app.ui.dialog

import android.content.DialogInterface
import app.data.mapping.ReactiveCallbacks
import app.misc.AppSchedulers
import app.observer.ViewModelAction
import app.ui.wiring.FormFunctions
import app.webview.SignOutLogAction
import com.valrevo.staypia.ui.settings.SettingsActivity
import io.reactivex.rxjava3.kotlin.plusAssign

/**
 * Positive choice of the settings screen's sign-out dialog: tracks the sign-out click, ends the
 * Amplify session, then posts the settings refresh event (ViewModelAction kind 2), so the rows
 * follow the absent user. The dialog's buttons close it only through their handlers, so it is dismissed here.
 */
class SignOutAction(private val activity: SettingsActivity) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
        val viewModel = activity.viewModel
        viewModel.disposables += viewModel.settingsRepository.clearSession()
            .doOnSubscribe(FormFunctions.TRACK_SIGN_OUT)
            .doOnComplete(SignOutLogAction.SIGN_OUT_LOG)
            .observeOn(AppSchedulers.mainScheduler)
            .subscribe(ViewModelAction(viewModel, 2), ReactiveCallbacks.signOutErrorLogger)
    }
}
