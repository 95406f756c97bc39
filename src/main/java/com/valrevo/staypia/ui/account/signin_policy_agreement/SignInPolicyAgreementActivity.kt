/*
 * A policy-agreement step of sign-in. It binds its view model and observes the view model's
 * loading, login-success, event and nationality-option LiveData. It builds styled texts for the
 * nationality label, the terms lines (two of which are clickable spans) and the optional offers
 * line. When it is launched with continue_registration set to true, it opens a confirmation dialog
 * straight away. startNextScreen returns to the activity named by from_activity and forwards
 * newIntentType. The system back press is ignored.
 */
package com.valrevo.staypia.ui.account.signin_policy_agreement

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.valrevo.staypia.R
import com.valrevo.staypia.core.utils.ga.MyScreenTracker
import com.valrevo.staypia.core.utils.ga.MyTrackerAdjust
import com.valrevo.staypia.ui.main.MainActivity
import app.databinding.SignInPolicyAgreementBinding2 as SignInPolicyAgreementActivityBinding
import app.util.showConfirmDialog
import app.analytics.ViewUtils
import app.observer.LiveDataObserver
import app.observer.ObserverDispatcher
import app.observer.SwitchObserver
import app.signin.policy.AgreeDialogHandler
import app.signin.policy.CancelDialogHandler
import app.signin.policy.ClickableTextStyle
import app.signin.policy.DismissDialogHandler
import app.signin.policy.HiltComponentActivity
import app.signin.policy.OptionalMarkStyle
import app.signin.policy.PrivacyPolicySpan
import app.signin.policy.RequiredMarkAltStyle
import app.signin.policy.RequiredMarkStyle
import app.signin.policy.TaggedObserver
import app.signin.policy.TermsOfUseSpan

class SignInPolicyAgreementActivity: HiltComponentActivity<SignInPolicyAgreementActivityBinding>() {
    @JvmField var dialog: AlertDialog? = null

    companion object {
        @JvmField val DEFAULT_CODE = 0

        /**
         * CLEAR_TOP with SINGLE_TOP finishes the activities above an existing instance of the
         * target, and that instance gets this intent through onNewIntent instead of being
         * recreated. newIntentType travels along with the intent.
         */
        @JvmStatic
        fun startNextScreen(activity: SignInPolicyAgreementActivity) {
            val startIntent = Intent(activity, activity.fromActivity)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("new_intent_type", activity.newIntentType)
            activity.startActivity(startIntent)
        }
    }

    val viewModel: SignInPolicyAgreementViewModel by viewModels()

    /**
     * These read the same extra keys that SignInActivity.Launcher.start writes. The defaults are
     * MainActivity, "new_intent_type_sign_in" and Path.MAIN when an extra is absent or of the
     * wrong type.
     */
    val fromActivity by lazy {
        intent.getSerializableExtra("from_activity") as? Class<*> ?: MainActivity::class.java
    }
    val newIntentType by lazy {
        intent.getStringExtra("new_intent_type") ?: "new_intent_type_sign_in"
    }
    val pathForGa by lazy {
        intent.getSerializableExtra("path_for_ga") as? MyTrackerAdjust.Path ?: MyTrackerAdjust.Path.MAIN
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyScreenTracker.Login.screen_view_social_terms_and_conditions()

        // The lifecycle owner is set inside the same apply block as the view model, so the
        // LiveData bound in the layout is observed for this screen.
        binding.apply {
            lifecycleOwner = this@SignInPolicyAgreementActivity
            refresh()
            setViewModel(this@SignInPolicyAgreementActivity.viewModel)
        }

        viewModel.loadingState.observe(this, LiveDataObserver(this, 4))
        viewModel.loginSucceeded.observe(this, SwitchObserver(this, 5))
        viewModel.events.observe(this, TaggedObserver(this, 0))

        viewModel.nationalityOptions.observe(this, ObserverDispatcher(this, 4))

        // A " *" is appended to the nationality and terms strings before styling, and each of the
        // two uses its own style class.
        binding.marketingText.text = ViewUtils.buildStyledText(
            resources.getString(R.string.sns_policy_agreement_nationality) + " *",
            RequiredMarkStyle(this))

        binding.termsDescription.text = ViewUtils.buildStyledText(
            resources.getString(R.string.sns_policy_agreement_terms_and_conditions) + " *",
            RequiredMarkAltStyle(this))

        val termsOfUseSpan = TermsOfUseSpan(this)
        val privacyPolicySpan = PrivacyPolicySpan(this)
        // The two clickable strings are listed in the same order as the two spans that are passed
        // alongside them: terms of use first, then privacy policy.
        val clickableTerms = listOf(
            resources.getString(R.string.sns_policy_agreement_terms_of_use),
            resources.getString(R.string.sns_policy_agreement_privacy_policy)
        )

        with(binding.termsTitle) {
            // Without LinkMovementMethod, clickable spans in a TextView do not react to taps.
            movementMethod = LinkMovementMethod.getInstance()
            text = ViewUtils.buildStyledText(
                resources.getString(R.string.sns_policy_agreement_service_terms_of_use_and_privacy_policy),
                ClickableTextStyle(clickableTerms, termsOfUseSpan, privacyPolicySpan))
        }

        binding.termsCheck.text = ViewUtils.buildStyledText(
            resources.getString(R.string.sns_policy_agreement_receive_booking_information_and_special_offers_optional),
            OptionalMarkStyle(this))

        // Defaults to false when the extra is missing, so the dialog is shown only when a caller
        // sets it explicitly.
        val continueRegistration = intent.getBooleanExtra("continue_registration", false)
        if (continueRegistration) {
            val message = getString(R.string.main_do_you_want_to_continue_your_registration)
            // The positive and negative buttons are label-and-handler pairs. The title is null,
            // and AgreeDialogHandler(this) is passed as the last argument.
            val positive = getString(R.string.main_continue) to DismissDialogHandler
            val negative = getString(R.string.dialog_cancel) to CancelDialogHandler
            val neutral = AgreeDialogHandler(this)
            showConfirmDialog(null, message, positive, negative, neutral)
        }
    }

    /**
     * Does not call super, so the system back button neither finishes nor pops this screen.
     */
    override fun onBackPressed() {}
}
