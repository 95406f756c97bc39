/*
 * Builds the user's profile page. onViewCreated attaches the touch listener and sets the
 * data-binding variables. Each onResume reads the current Amplify user, fills in the name label
 * and provider icon, and starts a user-info request whose results go to the view model.
 */
package yourpage

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.analytics.getSignInProvider
import app.databinding.YourPageBinding
import app.ui.wiring.BaseBindingFragment
import app.misc.AppSchedulers
import auth2.SignInProvider
import com.amplifyframework.core.Amplify
import com.valrevo.staypia.R
import com.valrevo.staypia.StaypiaApp
import com.valrevo.staypia.ui.main.yourpage.YourpageViewModel
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.kotlin.plusAssign

class YourpageFragment : BaseBindingFragment<YourPageBinding>(R.layout.fragment_yourpage) {

    private val viewModel by viewModels<YourpageViewModel>()

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The touch listener is a single shared instance, not one created per fragment.
        binding.touchArea.setOnTouchListener(YourpageTouchListener.instance)
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            userProfile = this@YourpageFragment
            viewModel = this@YourpageFragment.viewModel
        }
    }

    override fun onResume() {
        super.onResume()
        binding.apply {
            setAuthUser(Amplify.Auth.currentUser)
            // When no user is set, the name, the icon and the request are all skipped, and only
            // executePendingBindings runs.
            authUser?.apply {
                val provider = getSignInProvider()
                // Email users see their username. Other users see the format string filled with
                // the provider's korean or value name, chosen by locale.
                nameText.text =
                    if (provider == SignInProvider.EMAIL) username
                    else getString(R.string.my_signed_in_with_s).format(if (StaypiaApp.isKoreanLocale()) provider.korean else provider.value)
                // The left drawable is picked by provider, and 0 means no drawable. The remaining
                // zeros leave the top, right and bottom empty.
                nameText.setCompoundDrawablesWithIntrinsicBounds(
                    when(provider) {
                        SignInProvider.EMAIL -> R.drawable.ma_04_logo_1
                        SignInProvider.FACEBOOK -> R.drawable.ma_04_logo_2
                        SignInProvider.GOOGLE -> R.drawable.ma_04_logo_3
                        SignInProvider.KAKAO ->  R.drawable.ic_ma_04_kakao
                        else -> 0
                    }, 0, 0, 0)

                // Load the user info and keep the subscription in the view model's disposables
                this@YourpageFragment.viewModel.apply {
                    // Every resume starts a new signIn request and adds another observer to the
                    // view model's compositeDisposable. Results arrive on the main scheduler at
                    // onUserInfoLoaded or onUserInfoError.
                    val disposables = compositeDisposable
                    val observer = ConsumerSingleObserver(this::onUserInfoLoaded, this::onUserInfoError)
                    userRepository.signIn().observeOn(AppSchedulers.mainScheduler).subscribe(observer)
                    disposables += observer
                }
            }
            // Forces the bound expressions to refresh now instead of on the next frame.
            executePendingBindings()
        }
    }

    companion object

}
