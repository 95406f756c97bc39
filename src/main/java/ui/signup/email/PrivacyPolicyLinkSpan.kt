/*
 * Makes the privacy-policy text tappable. A tap opens a WebViewDialogFragment titled and pointed
 * at the privacy URL through its arguments bundle. It shares the dialog tag with
 * TermsOfUseLinkSpan, so while either dialog is showing, further taps on both links do nothing.
 */
package ui.signup.email

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf as createBundle
import app.webview2.WebViewDialogFragment
import com.valrevo.staypia.R
import links.WebUrl

class PrivacyPolicyLinkSpan(private val fragment: PolicyAgreementFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        with(fragment) {
            // Only one web dialog may exist under this tag, so quick repeated taps cannot stack
            // copies.
            if (childFragmentManager.findFragmentByTag("WebViewDialogFragment") == null) {
                createBundle(
                    "title" to resources.getString(R.string.sns_policy_agreement_privacy_policy),
                    "url" to WebUrl.PRIVACY.getUrl()
                ).let { bundle -> WebViewDialogFragment().apply { arguments = bundle } }
                    .show(childFragmentManager, "WebViewDialogFragment")
            }
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // The superclass sets the default link styling first. The lines below then replace the
        // underline and colours with fixed resource values.
        super.updateDrawState(ds)
        with(fragment) {
            ds.isUnderlineText = true
            ds.bgColor = ContextCompat.getColor(requireContext(), R.color.color_FFFFFF)
            ds.color = ContextCompat.getColor(requireContext(), R.color.color_000000)
        }
    }
}
