/*
 * Makes the terms-of-use text tappable. A tap opens a WebViewDialogFragment carrying a title and
 * the terms URL in its arguments. It uses the same dialog tag as PrivacyPolicyLinkSpan, so either
 * open dialog blocks both links from opening another.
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

class TermsOfUseLinkSpan(private val fragment: PolicyAgreementFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        with(fragment) {
            // The tag check stops a second dialog from opening when the link is tapped again
            // before the first closes.
            if (childFragmentManager.findFragmentByTag("WebViewDialogFragment") == null) {
                createBundle(
                    "title" to resources.getString(R.string.sns_policy_agreement_terms_of_use),
                    "url" to WebUrl.TERMS.getUrl()
                ).let { bundle -> WebViewDialogFragment().apply { arguments = bundle } }
                    .show(childFragmentManager, "WebViewDialogFragment")
            }
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // Default link styling from the superclass is applied first, then overridden by the fixed
        // underline and colour resources.
        super.updateDrawState(ds)
        with(fragment) {
            ds.isUnderlineText = true
            ds.bgColor = ContextCompat.getColor(requireContext(), R.color.color_FFFFFF)
            ds.color = ContextCompat.getColor(requireContext(), R.color.color_000000)
        }
    }
}
