/*
 * Dialog callback that subscribes to clearSession on the view model's data source and then opens
 * the next screen through the activity's companion.
 */
package app.signin.policy

import android.content.DialogInterface
import com.valrevo.staypia.ui.account.signin_policy_agreement.SignInPolicyAgreementActivity
import auth.AuthRepository as AppPreferences
import io.reactivex.rxjava3.kotlin.plusAssign

class AgreeDialogHandler(private val activity: SignInPolicyAgreementActivity) :
    (DialogInterface) -> Unit {

    override fun invoke(t: DialogInterface) {
        val viewModel = activity.viewModel
        // The cast throws if dataSource is not an AppPreferences; the subscription is kept in
        // disposables.
        viewModel.disposables += (viewModel.dataSource as AppPreferences).clearSession().subscribe()
        SignInPolicyAgreementActivity.startNextScreen(activity)
    }
}
