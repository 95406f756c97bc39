package app.signin.policy

import android.content.DialogInterface
import com.valrevo.staypia.ui.account.signin_policy_agreement.SignInPolicyAgreementActivity
import preferences.AppPreferences
import app.util.CommonUtils

class AgreeDialogHandler(private val activity: SignInPolicyAgreementActivity) :
    (DialogInterface) -> Unit {

    override fun invoke(t: DialogInterface) {
        val viewModel = activity.viewModel
        // Runs before navigation. The cast throws ClassCastException if preferences is not an
        // AppPreferences.
        CommonUtils.update(viewModel.getState(), (viewModel.preferences as AppPreferences).getData().current())
        SignInPolicyAgreementActivity.startNextScreen(activity)
    }
}
