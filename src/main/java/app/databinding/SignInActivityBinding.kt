/*
 * Binds the sign-in screen's buttons to five ItemClickListener ids and carries out the matching
 * action in onItemSelected. Ids 1 to 3 start a social login: Kakao, Google or Facebook. Ids 4 and
 * 5 open the email sign-in or email sign-up activity. Each social login first puts its button into
 * loading mode and shows the event blocker. Results then arrive through the callbacks and
 * consumers passed in. setActivity and setViewModel only mark dirty bits and request a rebind.
 * executeBindings attaches the listeners on a full rebind and shows the Kakao button according to
 * StaypiaApp.isKakaoLoginVisible.
 */
package app.databinding

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.auth.AuthEmitterConsumer
import app.auth.SignInSuccessConsumer
import app.ui.loading.setClickListener
import app.ui.notifications.ItemClickListener
import app.util.ClickHelper
import com.amplifyframework.auth.AuthProvider
import com.amplifyframework.core.Amplify
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.kakao.sdk.common.model.ClientError
import com.valrevo.staypia.R
import com.valrevo.staypia.StaypiaApp
import com.valrevo.staypia.core.utils.ga.MyTracker
import com.valrevo.staypia.ui.account.email_signin.EmailSignInActivity
import com.valrevo.staypia.ui.account.signin.SignInActivity
import com.valrevo.staypia.ui.account.signin.SignInViewModel
import com.valrevo.staypia.ui.account.signup.EmailSignUpActivity
import com.valrevo.staypia.ui.view.EventBlockingView
import com.valrevo.staypia.ui.view.LoadingButton
import kakaoauth.AuthCodeRequester
import kakaoauth.TalkLoginResultReceiver
import kakaoerror.LoginErrorCause
import kakaolog.SdkLogger
import app.account.signin.SignInKakaoHandler
import kakaouser.AccountLoginCallback
import kakaouser.TalkLoginCallback
import kakaouser.UserLoginClient
import app.auth.SignInActivityConsumer
import app.auth.SignInResultConsumer
import talkintent.TalkIntents
import app.util2.makeVisible
import app.binding.VisibilityBindingAdapter

class SignInActivityBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    mappedViews: Array<Any?>,
) : SignInActivityBindingBase(
    bindingComponent,
    view,
    mappedViews[3] as LoadingButton,
    mappedViews[2] as LoadingButton,
    mappedViews[1] as LoadingButton,
    mappedViews[4] as MaterialButton,
    mappedViews[11] as EventBlockingView,
    mappedViews[6] as MaterialToolbar,
    mappedViews[5] as AppCompatTextView
),
    ItemClickListener.ItemClickOwner {

    /**
     * The mapping needs twelve slots. Slots 6 to 11 come from the ids in sViewsWithIds, and slots
     * 0 to 5 and 11 are cast in the constructor to the superclass's view fields.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) :
        this(bindingComponent, view, bindings(bindingComponent, view))

    /**
     * A click passes 5 to onItemSelected, which opens email sign-up. executeBindings attaches it
     * to titleText.
     */
    private val signUpClickListener by lazy {
        ItemClickListener(this, 5)
    }
    /**
     * A click passes 3 to onItemSelected, which starts the Facebook web login. It is attached to
     * signInButton.
     */
    private val facebookClickListener by lazy {
        ItemClickListener(this, 3)
    }
    /**
     * A click passes 4 to onItemSelected, which opens email sign-in. It is attached to
     * loginButton.
     */
    private val emailSignInClickListener by lazy {
        ItemClickListener(this, 4)
    }
    /**
     * A click passes 1 to onItemSelected, which starts the Kakao login. It is attached to
     * socialButton.
     */
    private val kakaoClickListener by lazy {
        ItemClickListener(this, 1)
    }
    /**
     * A click passes 2 to onItemSelected, which starts the Google web login. It is attached to
     * signUpButton.
     */
    private val googleClickListener by lazy {
        ItemClickListener(this, 2)
    }

    // 1: view model, 2: activity, 4: full rebind
    private var mDirtyFlags: Long = -1L

    init {
        // views that are mapped but have no field of their own
        mappedViews[7] as AppCompatImageView
        mappedViews[10] as AppCompatTextView
        mappedViews[9] as AppCompatTextView
        mappedViews[8] as AppCompatTextView
        signInButton.tag = null
        signUpButton.tag = null
        socialButton.tag = null
        loginButton.tag = null
        val constraintLayout = mappedViews[0] as ConstraintLayout
        constraintLayout.tag = null
        titleText.tag = null
        // Registers this binding on the root view under R.id.dataBinding. invalidateAll then
        // replaces the initial -1 flags with 4, so the first bind does the full setup.
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun setActivity(activity: SignInActivity?): kotlin.Unit {
        this.activity = activity
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        // Property id 1 matches the setActivity case in setVariable. Bit 2 changes no view, since
        // the click handlers read activity only when a click arrives.
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    override fun setViewModel(viewModel: SignInViewModel?): kotlin.Unit {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        // Property id 58 matches the setViewModel case in setVariable.
        notifyPropertyChanged(58)
        super.requestRebind()
    }

    override fun onItemSelected(position: Int): kotlin.Unit {
        // Every branch runs only while an activity is set; if it is null, the click does nothing.
        if (position == 1) {
            activity?.apply {
                // The Kakao button is socialButton, so it is the one that shows loading.
                binding.socialButton.mode = LoadingButton.LoadingMode.LOADING
                binding.eventBlocker.makeVisible()
                // Both Kakao paths below report their outcome to this handler through their
                // callbacks.
                val signInKakaoHandler = SignInKakaoHandler(this)

                // KakaoTalk app login with a PKCE challenge, otherwise login with the Kakao account
                val userClientHolder = UserLoginClient.holder
                userClientHolder.instance()
                val authCodeShared = AuthCodeRequester.shared
                // When the KakaoTalk app can log in, a fresh PKCE code verifier is made and its
                // challenge is sent through an intent to that app. Otherwise the verifier goes to
                // the account login flow.
                if (authCodeShared.instance().isTalkLoginAvailable(this)) {
                    userClientHolder.instance()
                    val codeVerifier = authCodeShared.newCodeVerifier()
                    val authCodeRequester = authCodeShared.instance()
                    val talkLoginCallback = TalkLoginCallback(signInKakaoHandler, codeVerifier)
                    if (!authCodeRequester.isTalkLoginAvailable(this)) {
                        // Reports a ClientError with LoginErrorCause.NotSupported through the same
                        // callback a real failure would use, with a null first argument.
                        talkLoginCallback.onResult(
                            null,
                            ClientError(LoginErrorCause.NotSupported, "KakaoTalk not installed")
                        )
                    } else {
                        try {
                            val appKey = authCodeRequester.appInfo.appKey()
                            val redirectUri = authCodeRequester.appInfo.redirectUri()
                            val header = authCodeRequester.contextInfo.header()
                            val extras = Bundle()
                            val verifierBytes = codeVerifier.toByteArray(Charsets.UTF_8)
                            // The challenge is derived from the verifier's UTF-8 bytes, and "S256"
                            // names the SHA-256 PKCE method. The verifier itself stays with
                            // talkLoginCallback.
                            extras.putString("code_challenge", authCodeShared.codeChallenge(verifierBytes))
                            extras.putString("code_challenge_method", "S256")
                            startActivity(
                                TalkIntents.loginIntent(
                                    this,
                                    10012,
                                    appKey,
                                    redirectUri,
                                    header,
                                    extras,
                                    TalkLoginResultReceiver(talkLoginCallback, Handler(Looper.getMainLooper()))
                                )
                            )
                        } catch (e: Throwable) {
                            // Any failure while reading app info or starting the activity is
                            // logged. It then reaches the callback with a null first argument, so
                            // the handler still gets a result.
                            SdkLogger.shared.error(e)
                            talkLoginCallback.onResult(null, e)
                        }
                    }
                } else {
                    userClientHolder.instance()
                    val codeVerifier = authCodeShared.newCodeVerifier()
                    // The account flow gets the same verifier that AccountLoginCallback holds, and
                    // passes null for the five optional arguments.
                    AuthCodeRequester.authorizeWithAccount(
                        authCodeShared.instance(),
                        this,
                        null,
                        null,
                        null,
                        null,
                        null,
                        codeVerifier,
                        AccountLoginCallback(signInKakaoHandler, codeVerifier),
                        204
                    )
                }
            }

        } else if (position == 2) {
            activity?.apply {
                // Google is wired to signUpButton, so that button shows loading. The two
                // consumers, both built with 1, receive the sign-in result and the error.
                binding.signUpButton.mode = LoadingButton.LoadingMode.LOADING
                binding.eventBlocker.makeVisible()
                Amplify.Auth.signInWithSocialWebUI(
                    AuthProvider.google(),
                    this,
                    SignInResultConsumer(this, 1),
                    SignInActivityConsumer(this, 1)
                )
            }
        } else if (position == 3) {
            activity?.apply {
                // Facebook is wired to signInButton. Its success and error go to
                // SignInSuccessConsumer and AuthEmitterConsumer.
                binding.signInButton.mode = LoadingButton.LoadingMode.LOADING
                binding.eventBlocker.makeVisible()
                Amplify.Auth.signInWithSocialWebUI(
                    AuthProvider.facebook(),
                    this,
                    SignInSuccessConsumer(this, 1),
                    AuthEmitterConsumer(this, 3)
                )
            }
        } else if (position == 4) {
            activity?.apply {
                MyTracker.Login.click_login_continue_email()

                // The activity's own fromActivity, newIntentType and pathForGa are passed on as
                // extras, so the email screen gets the same context. The tracker event is logged
                // before the screen starts.
                val fromActivity = this.fromActivity
                val newIntentType = this.newIntentType
                val pathForGa = this.pathForGa

                startActivity(
                    Intent(this, EmailSignInActivity::class.java)
                        .putExtra("from_activity", fromActivity)
                        .putExtra("new_intent_type", newIntentType)
                        .putExtra("path_for_ga", pathForGa)
                )
            }
        } else if (position == 5) {
            activity?.apply {
                MyTracker.Login.click_login_sign_up()

                // Passes the same three extras as the email sign-in branch, after logging the
                // sign-up click.
                val fromActivity = this.fromActivity
                val newIntentType = this.newIntentType
                val pathForGa = this.pathForGa

                startActivity(
                    Intent(this, EmailSignUpActivity::class.java)
                        .putExtra("from_activity", fromActivity)
                        .putExtra("new_intent_type", newIntentType)
                        .putExtra("path_for_ga", pathForGa)
                )
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return mDirtyFlags != 0L }
    }

    override fun invalidateAll(): kotlin.Unit {
        synchronized(this) {
            this.mDirtyFlags = 4L
        }
        super.requestRebind()
    }

    /**
     * Always returns false, so no observed field ever marks the binding dirty.
     */
    override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, obj: Any?): Boolean {
        return when (variableId) {
            58 -> {
                setViewModel(obj as SignInViewModel?)
                true
            }
            1 -> {
                setActivity(obj as SignInActivity?)
                true
            }
            else -> false
        }
    }

    override fun executeBindings(): kotlin.Unit {
        var j: Long
        val signInViewModel: SignInViewModel?
        var b = false
        synchronized(this) {
            j = mDirtyFlags
            mDirtyFlags = 0
        }
        signInViewModel = viewModel
        // Bit 1 (view model) or bit 4 (full rebind) triggers this. If the view model is null, b
        // stays false and the Kakao button is hidden even when Kakao login is enabled.
        if (j and 5L != 0L && signInViewModel != null) {
            b = StaypiaApp.Companion.isKakaoLoginVisible()
        }
        // Listeners are attached only on a full rebind. Setting the activity or the view model
        // later leaves them as they are.
        if (j and 4L != 0L) {
            setClickListener(signInButton, facebookClickListener)
            setClickListener(signUpButton, googleClickListener)
            setClickListener(socialButton, kakaoClickListener)
            ClickHelper.setClickListener(loginButton, 0L, emailSignInClickListener)
            ClickHelper.setClickListener(titleText, 0L, signUpClickListener)
        }
        if (j and 5L != 0L) {
            VisibilityBindingAdapter.setVisible(socialButton, b)
        }
    }

    companion object {

        private val sViewsWithIds: SparseIntArray =
            SparseIntArray().apply {
                // These six ids fill slots 6 to 11. Slots 7 to 10 are only type-checked in init,
                // and no field keeps them.
                put(R.id.toolbar, 6)
                put(R.id.iv_logo_staypia, 7)
                put(R.id.tv_sign_in_message, 8)
                put(R.id.tv_sign_in_divider, 9)
                put(R.id.tv_dont_have_an_account, 10)
                put(R.id.ct_event_blocking, 11)
            }

        private fun bindings(
            bindingComponent: DataBindingComponent?,
            view: View,
        ): Array<Any?> {
            return ViewDataBinding.mapBindings(bindingComponent, view, 12, null, sViewsWithIds)
        }
    }
}
