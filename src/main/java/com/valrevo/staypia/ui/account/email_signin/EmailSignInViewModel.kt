package com.valrevo.staypia.ui.account.email_signin

import app.data.mapping.ReactiveCallbacks
import app.home.tutorial.InquiryValidators
import androidx.lifecycle.MutableLiveData
import app.currency.CurrencyLiveDataConsumer
import app.misc.AppSchedulers
import auth.AuthRepository
import events.EventSink
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.subjects.BehaviorSubject
import ui.base.BaseViewModel

/**
 * E-mail sign-in: the two text fields feed [email] and [password]; the sign-in button posts
 * [signUpEvent] (the binding's name for it), which sends the latest pair to [signIn]. [loginSucceeded] tells the screen whether the sign-in went through.
 */
class EmailSignInViewModel(@JvmField val repository: AuthRepository) : BaseViewModel() {
    @JvmField val email: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    @JvmField val password: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    @JvmField val signUpEvent = EventSink<Any>()

    // True while the field is empty or well formed, so an empty field shows no error.
    @JvmField val emailValidState = MutableLiveData<Boolean>()
    @JvmField val passwordValidState = MutableLiveData<Boolean>()
    @JvmField val signInEnabled = MutableLiveData(false)
    @JvmField val isLoading: MutableLiveData<Boolean> = loading

    val loginSucceeded = MutableLiveData<Boolean>()

    init {
        compositeDisposable += email.distinctUntilChanged()
            .map { it.isEmpty() || isEmail(it) }
            .subscribe(CurrencyLiveDataConsumer(emailValidState, 2), { it.printStackTrace() })
        compositeDisposable += password.distinctUntilChanged()
            .map { it.isEmpty() || isPassword(it) }
            .subscribe({ passwordValidState.value = it }, { it.printStackTrace() })
        compositeDisposable += Observable.combineLatest(email, password) { e: String, p: String -> isEmail(e) && isPassword(p) }
            .subscribe(CurrencyLiveDataConsumer(signInEnabled, 3), { it.printStackTrace() })
        // Each tap signs in with the values in the fields at that moment.
        compositeDisposable += signUpEvent
            .withLatestFrom(Observable.combineLatest(email, password) { e: String, p: String -> Pair(e, p) }) { _: Any, credentials: Pair<String, String> -> credentials }
            .subscribe { signIn(it.first, it.second) }
    }

    // Success tells the screen whether the sign-in is complete; a failure ends loading and shows
    // the incorrect-credentials alert.
    private fun signIn(email: String, password: String) {
        compositeDisposable += repository.signIn(email, password)
            .observeOn(AppSchedulers.mainScheduler)
            .subscribe({
                hideLoading()
                loginSucceeded.value = it.isSignInComplete
            }, {
                handleError(it)
                loginSucceeded.value = false
            })
    }

    private fun isEmail(text: String) = InquiryValidators.EMAIL_VALIDATOR.apply(text) as Boolean

    // 8 to 20 characters with at least one digit, one letter and one special character.
    private fun isPassword(text: String) = ReactiveCallbacks.passwordPatternMatcher.apply(text) as Boolean
}
