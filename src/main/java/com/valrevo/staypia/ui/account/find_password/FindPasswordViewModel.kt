package com.valrevo.staypia.ui.account.find_password

import androidx.lifecycle.MutableLiveData
import app.callback.LiveDataUtil
import app.misc.AppSchedulers
import auth.AuthRepository
import auth2.AuthErrorCode
import events.EventSink
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.subjects.BehaviorSubject
import ui.base.BaseViewModel
import java.util.concurrent.TimeUnit
import app.data.mapping.ReactiveCallbacks
import app.home.tutorial.InquiryValidators
import app.findpassword.LiveDataValueConsumer
import app.findpassword.ResetErrorConsumer
import app.findpassword.ResetPasswordPipeline
import app.findpassword.ResetStateConsumer
import app.findpassword.TupleCombiner

/**
 * Find password, shared by the activity's two pages: the send-code page asks Amplify to mail a
 * reset code to [emailText]; the reset page sets the new password with that code. Built by
 * ViewModelFactories case 11 with the AuthRepository, which the handlers know as
 * [preferenceProvider].
 */
class FindPasswordViewModel(@JvmField val preferenceProvider: AuthRepository) : BaseViewModel() {

    // send-code page
    @JvmField val emailText: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    @JvmField val sendCodeEvent = EventSink<Any>()
    @JvmField val emailError = MutableLiveData<Boolean>()
    @JvmField val isButtonEnabled = MutableLiveData(false)

    // reset page
    @JvmField val codeInput: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    @JvmField val passwordInput: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    @JvmField val confirmPasswordInput: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    @JvmField val submitEvent = EventSink<Any>()
    @JvmField val codeError = MutableLiveData<Boolean>()
    @JvmField val passwordError = MutableLiveData<Boolean>()
    @JvmField val confirmPasswordError = MutableLiveData<Boolean>()
    @JvmField val buttonEnabled = MutableLiveData(false)

    @JvmField val isLoading: MutableLiveData<Boolean> = loading
    @JvmField val isButtonVisible = MutableLiveData(true)
    /** True once the code was sent; the screen then shows the reset page. */
    @JvmField val isCodeSent = MutableLiveData<Boolean>()
    /** True once the new password is set; the screen then finishes. */
    @JvmField val isPasswordUpdated = MutableLiveData<Boolean>()
    @JvmField val limitExceededEvent = MutableLiveData<Any?>()
    @JvmField val verificationCodeErrorEvent = MutableLiveData<Any?>()
    /** The code on the reset page has expired (ResetErrorConsumer's third case, see [WhenMappings]). */
    @JvmField val passwordErrorEvent = MutableLiveData<Any?>()
    /** Posted by the toolbar's up arrow; the activity goes back a page or finishes. */
    @JvmField val backEvent = MutableLiveData<Any?>()

    init {
        // An empty field shows no error.
        compositeDisposable += emailText.distinctUntilChanged()
            .subscribe({
                emailError.value = it.isNotEmpty() && !isEmail(it)
                isButtonEnabled.value = isEmail(it)
            }, { it.printStackTrace() })
        // A code that isn't six digits shows the verification-code error.
        compositeDisposable += codeInput.distinctUntilChanged()
            .subscribe({ codeError.value = it.isNotEmpty() && !it.matches(Regex("\\d{6}")) }, { it.printStackTrace() })
        compositeDisposable += passwordInput.distinctUntilChanged()
            .subscribe({ passwordError.value = it.isNotEmpty() && !isPassword(it) }, { it.printStackTrace() })
        compositeDisposable += Observable.combineLatest(passwordInput, confirmPasswordInput) { p: String, c: String -> c.isNotEmpty() && p != c }
            .subscribe(LiveDataValueConsumer(confirmPasswordError, 0)) { it.printStackTrace() }
        compositeDisposable += Observable.combineLatest(codeInput, passwordInput, confirmPasswordInput) { code: String, p: String, c: String ->
            code.isNotEmpty() && isPassword(p) && p == c
        }.subscribe(LiveDataValueConsumer(buttonEnabled, 0)) { it.printStackTrace() }

        compositeDisposable += sendCodeEvent.throttleFirst(300L, TimeUnit.MILLISECONDS)
            .withLatestFrom(emailText) { _: Any, email: String -> email }
            .observeOn(AppSchedulers.mainScheduler)
            .subscribe({ requestResetCode(it) }, { it.printStackTrace() })
        compositeDisposable += submitEvent.throttleFirst(300L, TimeUnit.MILLISECONDS)
            .withLatestFrom(codeInput, passwordInput, TupleCombiner.pairFactory)
            .observeOn(AppSchedulers.mainScheduler)
            .subscribe(ResetPasswordPipeline(this, 0)) { it.printStackTrace() }
    }

    /**
     * The reset-code request: loading on subscribe (ResetErrorConsumer kind 1), the code-sent flag
     * on success (ResetPasswordPipeline kind 1), only the request limit reported on failure
     * (ResetStateConsumer kind 2). The set-password request is ResetPasswordPipeline kind 0.
     */
    private fun requestResetCode(email: String) {
        compositeDisposable += preferenceProvider.requestResetCode(email)
            .subscribeOn(AppSchedulers.ioScheduler)
            .observeOn(AppSchedulers.mainScheduler)
            .doOnSubscribe(ResetErrorConsumer(this, 1))
            // ResetCodeRequester's two-argument form (a listed file) does this in the first commit.
            .doFinally { isLoading.value = false }
            .subscribe(ResetPasswordPipeline(this, 1), ResetStateConsumer(this, 2))
    }

    fun handleBack() {
        LiveDataUtil.postEmptyValue(backEvent)
    }

    private fun isEmail(text: String) = InquiryValidators.EMAIL_VALIDATOR.apply(text) as Boolean

    // 8 to 20 characters with at least one digit, one letter and one special character.
    private fun isPassword(text: String) = ReactiveCallbacks.passwordPatternValidator.apply(text) as Boolean

    /**
     * The confirm-reset error table that ResetErrorConsumer switches on, by AuthErrorCode ordinal:
     * 1 incorrect code, 2 request limit, 3 expired code (posted as [passwordErrorEvent]); 0 for the
     * rest. These are the three failures Cognito's confirmForgotPassword gives for a code.
     */
    object WhenMappings {
        @JvmField val `$SwitchMap$auth2$AuthErrorCode` = IntArray(AuthErrorCode.values().size).also {
            it[AuthErrorCode.CODE_INCORRECT.ordinal] = 1
            it[AuthErrorCode.CODE_LIMIT_EXCEED.ordinal] = 2
            it[AuthErrorCode.CODE_EXPIRED.ordinal] = 3
        }
    }
}
