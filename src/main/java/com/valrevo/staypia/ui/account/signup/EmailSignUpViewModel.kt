/*
 * Holds the sign-up form as RxJava PublishSubjects that the UI feeds, and turns them into LiveData
 * that the Activity and layout observe. Every subscription is made in init and added to
 * compositeDisposable, so all of them end together with the view model. Two chains reach the
 * network: passwordInput checks the latest emailInput through authApi.checkUser, and signUpTrigger
 * sends the latest form values to repository.signUp and then sets navigationEvent. PublishSubjects
 * do not replay, so combineLatest and withLatestFrom produce nothing until every source has
 * emitted after init.
 */
package com.valrevo.staypia.ui.account.signup

import android.util.Patterns
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.misc.AppSchedulers
import dagger.hilt.android.lifecycle.HiltViewModel
import auth.AuthRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.subjects.PublishSubject
import app.model.Country
import app.data.mapping.AuthFunctions
import repository.CountryRepository as TermsRepository
import app.callback.LiveDataUtil
import ui.base.BaseViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@HiltViewModel
class EmailSignUpViewModel @Inject constructor(

    private val repository: AuthRepository,
    termsRepository: TermsRepository

) : BaseViewModel() {
    /**
     * Filled asynchronously by emptyCallback. It stays null until getCountries succeeds, and stays
     * null if that call fails.
     */
    var cachedTerms: List<Country>? = null

    @JvmField
    val emailInput: PublishSubject<String> = PublishSubject.create()
    @JvmField
    val passwordInput: PublishSubject<Any> = PublishSubject.create()

    @JvmField
    val emailText: PublishSubject<String> = PublishSubject.create()
    @JvmField
    val passwordText: PublishSubject<String> = PublishSubject.create()
    @JvmField
    val confirmInput: PublishSubject<Any> = PublishSubject.create()

    val selectedTermsItem: PublishSubject<Country> = PublishSubject.create()
    @JvmField
    val emailValidInput: PublishSubject<Boolean> = PublishSubject.create()
    @JvmField
    val nextButtonEnabled: PublishSubject<Boolean> = PublishSubject.create()
    @JvmField
    val signUpTrigger: PublishSubject<Any> = PublishSubject.create()

    // ===== Navigation Events =====
    val closeEvent = MutableLiveData<Any?>()


    // ===== State =====
    val loadingState2 = MutableLiveData(false)
    // 이메일 형식 오류
    @JvmField
    val emailErrorState = MutableLiveData<Boolean?>()
    @JvmField
    val errorCodeState = MutableLiveData<Int>()
    @JvmField
    val passwordErrorState = MutableLiveData<Boolean?>()

    /**
     * The Activity shows a dialog while this is true, and the dialog's OK button sets it back to
     * false.
     */
    val confirmErrorState = MutableLiveData<Boolean>()

    /** The e-mail page's check: true when no account uses the address yet (user/usercheck). */
    val emailCheckState = MutableLiveData<Boolean>()

    @JvmField
    val passwordFormatError = MutableLiveData<Boolean?>()
    @JvmField
    val passwordMismatchError = MutableLiveData<Boolean?>()
    @JvmField
    val verifyState = MutableLiveData<Boolean?>()
    val successState : MutableLiveData<Any?> = MutableLiveData<Any?>()
    @JvmField
    val termsListState = MutableLiveData<Country?>()
    /**
     * True only while the latest emailValidInput and nextButtonEnabled values are both true.
     */
    @JvmField
    val emailValidState = MutableLiveData(false)
    /**
     * Mirrors emailValidInput and is read by togglePasswordVisibility and by the signUp call.
     */
    @JvmField
    val passwordValidState = MutableLiveData(false)
    /**
     * Mirrors nextButtonEnabled and is read by toggleNextButton.
     */
    @JvmField
    val confirmValidState = MutableLiveData(false)

    // 통합 체크용
    @JvmField
    val mediator = MediatorLiveData<Any?>()

    // exposed
    val navigationEvent = MutableLiveData<Any?>()


    init {


        // ConsumerSingleObserver is also a Disposable, so adding it to compositeDisposable cancels
        // the request when the view model is cleared. Errors are only printed.
        val termsObserver = ConsumerSingleObserver<List<Country>>({ emptyCallback(it) }, { it.printStackTrace() })
        termsRepository.getCountries()
            .subscribeOn(AppSchedulers.ioScheduler)
            .observeOn(AppSchedulers.mainScheduler)
            .subscribe(termsObserver)
        compositeDisposable += termsObserver



        // Both sources recompute the same expression, so a change to either one updates mediator.
        // For example, selecting an item while passwordValidState is false gives false, and a
        // later togglePasswordVisibility then gives true.
        this.mediator.addSource(
            termsListState
        ) { _ ->
            mediator.value = termsListState.value != null && passwordValidState.value == true
        }
        this.mediator.addSource(
            passwordValidState
        ) { _ ->
            mediator.value = termsListState.value != null && passwordValidState.value == true
        }

        // distinctUntilChanged skips re-matching identical input. Each subscriber to this
        // Observable gets its own chain.
        val emailFormatValid = emailInput.distinctUntilChanged().map { email: String -> Patterns.EMAIL_ADDRESS.matcher(email).matches() }
        // The value is true at 8 or more characters, so "abcdefg" (7) gives false and "abcdefgh"
        // gives true.
        val emailTextValid = emailText.distinctUntilChanged().map { text: String -> text.length >= 8 }
        // Emits only after emailText and passwordText have each emitted at least once.
        val textsMatch = Observable.combineLatest(emailText, passwordText) { text: String, confirm: String -> text == confirm }

        val emailErrorObserver = LambdaObserver<Boolean>({ emailErrorState.value = it }, { it.printStackTrace() }, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        // An empty field never counts as an error. For example, "a@" gives true and "" gives
        // false.
        Observable.combineLatest(emailInput, emailFormatValid) { email: String, valid: Boolean -> email.isNotEmpty() && !valid }
            .subscribe(emailErrorObserver)
        compositeDisposable += emailErrorObserver

        val passwordErrorObserver = LambdaObserver<Boolean>({ passwordErrorState.value = it }, { it.printStackTrace() }, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        // passwordErrorState receives the raw format result, which is true when the address
        // matches.
        emailFormatValid.subscribe(passwordErrorObserver)
        compositeDisposable += passwordErrorObserver

        // 유효한 값만 걸러서 오류 코드로 변환
        val errorCodeObserver = LambdaObserver<Int>({ errorCodeState.value = it }, { it.printStackTrace() }, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        // filter + map, subscribed directly (their observers are package-private in RxJava).
        emailFormatValid.filter { valid: Boolean -> valid }.map { _: Boolean -> 0 }.subscribe(errorCodeObserver)
        compositeDisposable += errorCodeObserver

        // throttleFirst drops taps that come within 300 ms of the last accepted one. Taps before
        // any emailInput value are dropped by withLatestFrom. A failed request is printed and
        // completes empty, so the chain survives and emailCheckState stays unchanged. flatMapMaybe
        // lets overlapping requests run together, so their results can arrive out of order.
        // Results are switched to the main scheduler because setValue must run on the main thread.
        val passwordInputObserver = LambdaObserver<Boolean>({ free -> emailCheckState.value = free }, { it.printStackTrace() }, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        // The e-mail page's next: the current emailInput value is checked against the existing
        // accounts; the Activity opens the password page when it is free.
        passwordInput.throttleFirst(300L, TimeUnit.MILLISECONDS)
            .withLatestFrom(emailInput) { _: Any, email: String -> email }
            .flatMapMaybe { email -> repository.authApi.checkUser(mapOf("email" to email)).subscribeOn(AppSchedulers.ioScheduler).map { AuthFunctions.INSTANCE_0.apply(it) as Boolean }.toMaybe().doOnError { it.printStackTrace() }.onErrorComplete() }
            .observeOn(AppSchedulers.mainScheduler)
            .subscribe(passwordInputObserver)
        compositeDisposable += passwordInputObserver

        val passwordFormatErrorObserver = LambdaObserver<Boolean>({ passwordFormatError.value = it }, { it.printStackTrace() }, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        // The value is true only for text that is not empty and is shorter than 8 characters.
        Observable.combineLatest(emailText, emailTextValid) { text: String, valid: Boolean -> text.isNotEmpty() && !valid }
            .subscribe(passwordFormatErrorObserver)
        compositeDisposable += passwordFormatErrorObserver

        val passwordMismatchErrorObserver = LambdaObserver<Boolean>({ passwordMismatchError.value = it }, { it.printStackTrace() }, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        // For example, emailText "abcdefgh" with passwordText "abcdefg" gives true. An empty
        // passwordText always gives false.
        Observable.combineLatest(passwordText, textsMatch) { confirm: String, match: Boolean -> confirm.isNotEmpty() && !match }
            .subscribe(passwordMismatchErrorObserver)
        compositeDisposable += passwordMismatchErrorObserver

        val verifyObserver = LambdaObserver<Boolean>({ verifyState.value = it }, { it.printStackTrace() }, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        // The value is true when emailText has at least 8 characters and equals passwordText.
        Observable.combineLatest(emailTextValid, textsMatch) { valid: Boolean, match: Boolean -> valid && match }
            .subscribe(verifyObserver)
        compositeDisposable += verifyObserver

        val successObserver = LambdaObserver<Any>({ successState.value = it }, { it.printStackTrace() }, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        // Every confirmInput value, duplicates included, is passed to successState.
        confirmInput.subscribe(successObserver)
        compositeDisposable += successObserver

        val termsListObserver = LambdaObserver<Country>({ termsListState.value = it }, { it.printStackTrace() }, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        // Holds the last selected item, and its non-null value feeds mediator.
        selectedTermsItem.subscribe(termsListObserver)
        compositeDisposable += termsListObserver

        val passwordValidObserver = LambdaObserver<Boolean>({ passwordValidState.value = it }, { it.printStackTrace() }, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        emailValidInput.subscribe(passwordValidObserver)
        compositeDisposable += passwordValidObserver

        val confirmValidObserver = LambdaObserver<Boolean>({ confirmValidState.value = it }, { it.printStackTrace() }, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        nextButtonEnabled.subscribe(confirmValidObserver)
        compositeDisposable += confirmValidObserver

        val emailValidObserver = LambdaObserver<Boolean>({ emailValidState.value = it }, { it.printStackTrace() }, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        Observable.combineLatest(emailValidInput, nextButtonEnabled) { first: Boolean, second: Boolean -> first && second }
            .subscribe(emailValidObserver)
        compositeDisposable += emailValidObserver

        // texts pairs the latest emailInput with the latest emailText, and checks repeats the
        // emailValidState condition for use in the sign-up chain.
        val texts = Observable.combineLatest(emailInput, emailText) { email: String, text: String -> Pair(email, text) }
        val checks = Observable.combineLatest(emailValidInput, nextButtonEnabled) { first: Boolean, second: Boolean -> first && second }
        val signUpObserver = LambdaObserver<Any>({ form -> navigationEvent.value = form }, { it.printStackTrace() }, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        // Taps within 1000 ms of an accepted one are dropped. A tap is also dropped until texts,
        // checks and selectedTermsItem have each emitted. signUp receives the e-mail, the
        // emailText, the current passwordValidState, the checks result and the selected item's
        // code. On success, the Triple itself goes to navigationEvent. On failure, the error is
        // printed and swallowed, so no navigation happens and later taps still work.
        signUpTrigger.throttleFirst(1000L, TimeUnit.MILLISECONDS)
            .withLatestFrom(texts, checks, selectedTermsItem) { _: Any, input: Pair<String, String>, checked: Boolean, terms: Country ->
                Triple(input, checked, terms)
            }
            // Signs the new user up (and in) before navigationEvent returns to the calling screen.
            .flatMapMaybe { form -> repository.signUp(form.first.first, form.first.second, passwordValidState.value == true, form.second, form.third.code).map { form }.toMaybe().doOnError { it.printStackTrace() }.onErrorComplete() }
            .observeOn(AppSchedulers.mainScheduler)
            .subscribe(signUpObserver)
        compositeDisposable += signUpObserver

        // This must come after the subscriptions, because a PublishSubject drops values sent
        // before anyone subscribes. It gives checks and emailValidState their first
        // nextButtonEnabled value.
        this.nextButtonEnabled.onNext(false)
    }


    /**
     * confirmValidState starts false and is only ever set from Boolean emissions, so it is never
     * null. The first call sends true.
     */
    fun toggleNextButton(){
        nextButtonEnabled.onNext(!confirmValidState.value!!)
    }

    /**
     * The flipped value also reaches mediator, emailValidState and the checks used at sign-up.
     */
    fun togglePasswordVisibility() {

        emailValidInput.onNext(!passwordValidState.value!!)
    }




    /**
     * Items with a country code (every entry of the list) keep their order. Of the rest, only the
     * last one is kept and appended at the end. Null terms give an empty list.
     */
    private fun emptyCallback(terms: List<Country>?) {
        val out: MutableList<Country> = mutableListOf()
        var all: Country? = null
        if (terms != null) {
            for (item in terms) {
                if (item.code.isNotEmpty()) {
                    out.add(item)
                } else {
                    all = item
                }
            }
        }
        all?.let { out.add(it) }
        // cachedTerms is replaced as a whole. For example, codes ["a", "", "b", ""] give the items
        // in the order a, b, then the last code-less one.
        this.cachedTerms = out
    }

    fun clearCloseEvent() {
        // The Activity's closeEvent observer reacts to whatever this puts into closeEvent.
        LiveDataUtil.postEmptyValue(this.closeEvent)
    }
}
