/*
 * Builder step that sets the text to a single asterisk and colors it with the color_E67C36
 * resource, the same as RequiredMarkStyle does.
 */
package app.signin.policy

import androidx.core.content.ContextCompat
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.account.signin_policy_agreement.SignInPolicyAgreementActivity
import app.misc.SpannableBuilder

class RequiredMarkAltStyle(private val activity: SignInPolicyAgreementActivity) :
    (SpannableBuilder) -> Unit {

    override fun invoke(t: SpannableBuilder) {
        t.setText("*")
        t.setColor(ContextCompat.getColor(activity, R.color.color_E67C36))
    }
}
