package policyflow

import app.misc.AppSchedulers
import com.amplifyframework.core.Amplify
import com.valrevo.staypia.ui.account.signin_policy_agreement.SignInPolicyAgreementViewModel
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.plusAssign

// The confirm-click consumer of SignInPolicyAgreementViewModel (its mediator sources are
// app.signin.policy.LoadingFlagObserver/LoadingStateObserver and EnabledFlagObserver/
// EnabledStateObserver; the loaded nationalities go to app.signin.policy.CountryListConsumer).

/**
 * The confirm click: stores the chosen nationality and the agreements as the signed-in user's
 * attributes (terms: service and privacy; offers: e-mail, SMS and push). Success sets
 * loginSucceeded; a failure ends the loading state.
 */
class AgreeClickConsumer(
    private val viewModel: SignInPolicyAgreementViewModel,
    private val tag: Int
) : Consumer<Any> {
    override fun accept(click: Any) {
        val nationality = viewModel.selectedNationality.value ?: return
        val terms = (viewModel.termsAgreed.value == true).toString()
        val offers = (viewModel.offersAgreed.value == true).toString()
        val user = Amplify.Auth.currentUser
        val attributes = mapOf<String, Any>(
            "sub" to user.userId,
            "Username" to user.username,
            "custom:nationality" to nationality.code,
            "custom:agree_service" to terms,
            "custom:agree_privacy" to terms,
            "custom:agree_email" to offers,
            "custom:agree_sms" to offers,
            "custom:agree_push" to offers
        )
        viewModel.showLoading()
        viewModel.disposables += viewModel.userRepository.submitWishRequest(attributes)
            .observeOn(AppSchedulers.mainScheduler)
            .subscribe({
                viewModel.hideLoading()
                viewModel.loginSucceeded.value = true
            }, viewModel::handleError)
    }
}
