/*
 * Signs the user in to the app's backend with a Kakao token, as the callback the Kakao SDK calls
 * with either a token or an error. A token is posted to the login API on the IO scheduler and
 * parsed by the repository. The result comes back on the main scheduler, where it either loads the
 * signed-in user or shows a failure toast. An error only clears the loading state, and a call with
 * both arguments null does nothing.
 */
package app.account.signin

import app.misc.AppSchedulers
import com.kakao.sdk.auth.model.OAuthToken
import com.valrevo.staypia.ui.account.signin.SignInActivity
import io.reactivex.rxjava3.kotlin.plusAssign
import android.widget.Toast

class SignInKakaoHandler(private val activity: SignInActivity) : Function2<OAuthToken?, Throwable?, Unit> {
    override fun invoke(token: OAuthToken?, error: Throwable?) {
        if (token != null) {
            SignInActivity.resetLoadingUi(activity)
            val viewModel = activity.viewModel
            val repository = viewModel.dataSource
            // The subscription is added to the view model's disposables. doOnEvent sits after
            // observeOn, so hideLoading runs on the main scheduler whether the request succeeds or
            // fails.
            viewModel.disposables += repository.authApi.kakaoLogin(mapOf("kakao_token" to token.accessToken))
                .subscribeOn(AppSchedulers.ioScheduler)
                .map(repository::handleLoginResponse)
                .doOnError { it.printStackTrace() }
                .observeOn(AppSchedulers.mainScheduler)
                .doOnSubscribe { viewModel.showLoading() }
                .doOnEvent { _, _ -> viewModel.hideLoading() }
                .subscribe({
                    // Same success path as the Google sign-in: load the signed-in user.
                    viewModel.onSignInSucceeded()
                }, {
                    it.printStackTrace()
                    Toast.makeText(activity, "Sign-in failed", Toast.LENGTH_SHORT).show()
                })
        }

        // The token and error branches are separate checks, so a call carrying both runs both.
        if (error != null) {
            SignInActivity.resetLoadingUi(activity)
        }
    }
}
