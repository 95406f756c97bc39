/*
 * Holds the agreement form: two checkbox flags that start false, the selected nationality, and two
 * MediatorLiveData fed by them. The init block wires those sources, loads the country list on the
 * io scheduler with delivery on main, forwards the selection subject into selectedNationality, and
 * throttles click events before handing them to LoginResultConsumer. Every subscription is added
 * to the base disposables.
 */
package com.valrevo.staypia.ui.account.signin_policy_agreement

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import repository.CountryRepository as CommonService
import ui.base.BaseViewModel
import app.misc.AppSchedulers
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import app.currency.CurrencyLiveDataConsumer
import app.model.Country
import app.signin.policy.LoginResultConsumer
import app.signin.policy.LoadingStateObserver
import app.signin.policy.LoadingFlagObserver
import app.signin.policy.CountryListConsumer
import app.signin.policy.EnabledStateObserver
import app.signin.policy.EnabledFlagObserver
import auth.AuthRepository as DataRepository
import functions.ErrorHandlers
import repository.ErrorReporters
import repository.UserRepository
import java.util.concurrent.TimeUnit

class SignInPolicyAgreementViewModel(
    val userRepository: UserRepository,
    val dataSource: DataRepository,
    requests: CommonService
): BaseViewModel() {
    /**
     * Null until something assigns the loaded list.
     */
    var nationalities: List<Country>? = null
    val clickEvents = PublishSubject.create<Any>()
    /**
     * A BehaviorSubject replays its latest selection to new subscribers. The init block subscribes
     * it so that each emitted Country is forwarded into selectedNationality.
     */
    val selectedNationalitySubject = BehaviorSubject.create<Country>()
    val nationalityOptions = MutableLiveData<Pair<List<Country>, Country>>()
    val selectedNationality = MutableLiveData<Country>()
    /**
     * The false start value matters: toggleTerms and toggleOffers dereference with !!, so a null
     * here would throw.
     */
    val termsAgreed = MutableLiveData<Boolean>(false)
    val offersAgreed = MutableLiveData<Boolean>(false)
    /**
     * allAgreed is fed by termsAgreed and offersAgreed, and nextEnabled is fed by termsAgreed and
     * selectedNationality. isAllAgreed and isNextEnabled state the same conditions from the
     * current values.
     */
    val allAgreed: MediatorLiveData<Boolean>
    val nextEnabled: MediatorLiveData<Boolean>
    val loginSucceeded: MutableLiveData<Boolean>

    init {
        val allAgreedSource = MediatorLiveData<Boolean>()
        allAgreedSource.addSource(termsAgreed, LoadingFlagObserver(allAgreedSource, this))
        allAgreedSource.addSource(offersAgreed, LoadingStateObserver(allAgreedSource, this))
        allAgreed = allAgreedSource
        val nextEnabledSource = MediatorLiveData<Boolean>()
        nextEnabledSource.addSource(termsAgreed, EnabledFlagObserver(nextEnabledSource, this, 0))
        nextEnabledSource.addSource(selectedNationality, EnabledStateObserver(nextEnabledSource, this, 0))
        nextEnabled = nextEnabledSource
        loginSucceeded = MutableLiveData()

        val nationalitiesDisposables = disposables
        // Observing on the main scheduler lets the consumer set LiveData values directly, because
        // setValue must run on the main thread.
        val nationalitiesSingle = requests.getCountries()
            .subscribeOn(AppSchedulers.ioScheduler)
            .observeOn(AppSchedulers.mainScheduler)
        val nationalitiesObserver = ConsumerSingleObserver(CountryListConsumer(this, 1), ErrorHandlers.NATIONALITIES_ERROR)
        nationalitiesSingle.subscribe(nationalitiesObserver)
        nationalitiesDisposables += nationalitiesObserver

        val selectionDisposables = disposables
        val selectionObserver = LambdaObserver(CurrencyLiveDataConsumer(selectedNationality, 4), ErrorHandlers.NATIONALITY_SELECTION_ERROR, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        selectedNationalitySubject.subscribe(selectionObserver)
        selectionDisposables += selectionObserver

        // Click events, rate-limited by 300 ms
        val clickDisposables = disposables
        // throttleFirst passes a click and then drops any click within the next 300 ms. For
        // example, taps at 0, 100 and 350 ms deliver only the ones at 0 and 350.
        val clicks = clickEvents.throttleFirst(300L, TimeUnit.MILLISECONDS)
            .subscribeOn(AppSchedulers.ioScheduler)
            .observeOn(AppSchedulers.mainScheduler)
        val clickObserver = LambdaObserver(LoginResultConsumer(this, 1), ErrorReporters.CLICK_ERROR, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        clicks.subscribe(clickObserver)
        clickDisposables += clickObserver
    }

    // Unchecks both boxes when all are checked, otherwise checks both
    fun toggleAll() {
        // A null value (no emission yet) counts as not all agreed, so the first call checks both
        // boxes.
        if (allAgreed.value == true) {
            termsAgreed.value = false
            offersAgreed.value = false
        } else {
            termsAgreed.value = true
            offersAgreed.value = true
        }
    }

    /**
     * A null value in either flag counts as false.
     */
    fun isAllAgreed(): Boolean {
        return offersAgreed.value == true && termsAgreed.value == true
    }

    fun toggleTerms() {
        // For example, false becomes true.
        termsAgreed.value = !termsAgreed.value!!
    }

    fun toggleOffers() {
        offersAgreed.value = !offersAgreed.value!!
    }

    /**
     * Only the terms flag is required, and the offers flag is optional. Any non-null nationality
     * is accepted.
     */
    fun isNextEnabled(): Boolean {
        return termsAgreed.value == true && selectedNationality.value != null
    }
}
