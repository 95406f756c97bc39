/*
 * Clickable span for the privacy policy link: a tap opens the localized privacy page from WebUrl
 * in a web-view dialog titled with the privacy-policy string, and drawing shows the link as
 * underlined black text on white.
 */
package app.signin.policy

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.account.signin_policy_agreement.SignInPolicyAgreementActivity
import links.WebUrl
import app.webview2.WebViewDialogFragment

class PrivacyPolicySpan(private val activity: SignInPolicyAgreementActivity) : ClickableSpan() {

    override fun onClick(widget: View) {
        // A dialog is opened only while no fragment with this tag is present; TermsOfUseSpan uses
        // the same tag, so either open page blocks the other.
        if (activity.supportFragmentManager.findFragmentByTag("WebViewDialogFragment") == null) {
            WebViewDialogFragment.FACTORY
                .newInstance(
                    activity.resources.getString(R.string.sns_policy_agreement_privacy_policy),
                    WebUrl.PRIVACY.getUrl()
                )
                .show(activity.supportFragmentManager, "WebViewDialogFragment")
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // super applies the default link styling first; the lines below then override underline,
        // background and text color.
        super.updateDrawState(ds)
        ds.isUnderlineText = true
        ds.bgColor = ContextCompat.getColor(activity, R.color.color_FFFFFF)
        ds.color = ContextCompat.getColor(activity, R.color.color_000000)
    }
}
