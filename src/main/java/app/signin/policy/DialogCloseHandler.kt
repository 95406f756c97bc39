/*
 * Dialog callback that ignores the dialog it is given and only asks the activity's companion to
 * start the next screen.
 */
package app.signin.policy

import android.content.DialogInterface
import com.valrevo.staypia.ui.account.signin_policy_agreement.SignInPolicyAgreementActivity

class DialogCloseHandler(
    private val activity: SignInPolicyAgreementActivity
) : (DialogInterface) -> Unit {

    override fun invoke(t: DialogInterface) {
        SignInPolicyAgreementActivity.startNextScreen(activity)
    }
}
