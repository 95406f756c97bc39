/*
 * Builds the terms-agreement step of email sign-up. It binds the activity-wide
 * EmailSignUpViewModel and a fragment-scoped EmailSignUpPolicyAgreementViewModel to the layout,
 * then fills four labels with spanned text. Two labels get a coloured asterisk. One label gets
 * tappable terms-of-use and privacy-policy links handled by TermsOfUseLinkSpan and
 * PrivacyPolicyLinkSpan. The marketing label gets an optional marker in its own colour. Whenever
 * the shared model reports the password invalid, its terms list state is reset to null.
 */
package ui.signup.email

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.analytics.hideActionBar
import app.analytics.setSpannable
import app.analytics.setupFragmentToolbar
import app.databinding.EmailSignUpBinding3
import app.observer.ObserverDispatcher
import com.valrevo.staypia.R
import com.valrevo.staypia.core.utils.ga.MyScreenTracker
import com.valrevo.staypia.ui.account.signup.EmailSignUpViewModel
import com.valrevo.staypia.ui.account.signup.fragments.EmailSignUpPolicyAgreementViewModel

class PolicyAgreementFragment : BasePolicyAgreementFragment<EmailSignUpBinding3>() {

    /**
     * Public rather than private so CountrySelectedHandler can reach the shared model through
     * fragment.viewModel.
     */
    val viewModel: EmailSignUpViewModel by activityViewModels()

    /**
     * Scoped to this fragment, so its agreement state is dropped when the fragment is destroyed.
     * It is not shared with other sign-up steps.
     */
    private val policyViewModel: EmailSignUpPolicyAgreementViewModel by viewModels()

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                viewModel.clearCloseEvent()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a rebuilt view is logged as another screen view.
        MyScreenTracker.Login.screen_view_email_terms_and_conditions()
        binding.lifecycleOwner = this
        binding.executePendingBindings()
        binding.setViewModel(viewModel)
        binding.setPolicyViewModel(policyViewModel)

        setupFragmentToolbar(binding.toolbar, R.drawable.common_arr_back_b_24)
        hideActionBar()

        // The nationality card opens the country picker.
        policyViewModel.agreementState.observe(viewLifecycleOwner, ObserverDispatcher(this, 6))

        viewModel.passwordValidState.observe(viewLifecycleOwner, Observer {
            // Only a false value clears the terms list. A true value leaves any earlier state
            // untouched.
            if (!it) {
                viewModel.termsListState.value = null
            }
        })

        // Nationality
        binding.descText.text = setSpannable(resources.getString(R.string.sns_policy_agreement_nationality) + " *") {
            setText("*")
            setColor(ContextCompat.getColor(requireContext(), R.color.color_E67C36))
        }


        // 이용약관 및 개인정보 처리방침 동의
        binding.confirmText.text = setSpannable(resources.getString(R.string.sns_policy_agreement_terms_and_conditions) + " *") {
            setText("*")
            setColor(ContextCompat.getColor(requireContext(), R.color.color_E67C36))
        }

        // Both spans keep the fragment so that, on tap, they can reach its resources and
        // childFragmentManager.
        val termsOfUseLinkSpan = TermsOfUseLinkSpan(this)
        val privacyPolicyLinkSpan = PrivacyPolicyLinkSpan(this)
        // Order matters: the first string is paired with termsOfUseLinkSpan and the second with
        // privacyPolicyLinkSpan in setClickableSpans below.
        val texts = listOf(
            resources.getString(R.string.sns_policy_agreement_terms_of_use),
            resources.getString(R.string.sns_policy_agreement_privacy_policy)
        )
        binding.emailText.apply {
            // Without LinkMovementMethod the TextView would not pass taps to the clickable spans.
            movementMethod = LinkMovementMethod.getInstance()
            text = setSpannable(resources.getString(R.string.sns_policy_agreement_service_terms_of_use_and_privacy_policy)) {
                // this.texts is the builder's own list, while the unqualified texts is the local
                // list. Clearing first leaves the builder holding exactly these two strings.
                this.texts.clear()
                this.texts.addAll(texts)
                setClickableSpans(texts, listOf(termsOfUseLinkSpan, privacyPolicyLinkSpan))
            }
        }



        // 마케팅 정보 수신 동의
        binding.passwordText.text = setSpannable(resources.getString(R.string.sns_policy_agreement_receive_booking_information_and_special_offers_optional)) {
            // The optional word inside the label is picked out and coloured, rather than a
            // trailing asterisk.
            setText(resources.getString(R.string.sns_policy_agreement_optional))
            setColor(ContextCompat.getColor(requireContext(), R.color.color_BDBDBD))
        }
    }

    companion object {
    }
}
