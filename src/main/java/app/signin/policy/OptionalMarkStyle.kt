/*
 * Builder step that sets the text to the activity's optional-mark string resource and colors it
 * with the color_BDBDBD resource.
 */
package app.signin.policy

import androidx.core.content.ContextCompat
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.account.signin_policy_agreement.SignInPolicyAgreementActivity
import app.misc.SpannableBuilder

class OptionalMarkStyle(private val activity: SignInPolicyAgreementActivity) :
    (SpannableBuilder) -> Unit {

    override fun invoke(t: SpannableBuilder) {
        // The string is read on each invoke, so it follows the activity's current resources.
        val optionalString = activity.resources.getString(R.string.sns_policy_agreement_optional)
        t.setText(optionalString)
        t.setColor(ContextCompat.getColor(activity, R.color.color_BDBDBD))
    }
}
