/*
 * Runs the user repository's sign-in request, with delivery on the main scheduler, and passes its
 * progress and outcome to the sign-in handler classes. The subscription is added to the base view
 * model's disposables, so it is released with the view model.
 */
package com.valrevo.staypia.ui.account.signin

import androidx.lifecycle.MutableLiveData
import ui.base.BaseViewModel
import app.misc.AppSchedulers
import auth.AuthRepository as DataRepository
import functions.ErrorHandlers
import repository.UserRepository
import app.data.mapping.HotelCountryRepository as UserRepositoryImpl
import app.account.signin.SignInCompletionHandler
import app.account.signin.SignInLoadingConsumer
import app.account.signin.SignInResultConsumer
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnEvent
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe
import io.reactivex.rxjava3.kotlin.plusAssign

class SignInViewModel(val userRepository: UserRepository, val dataSource: DataRepository): BaseViewModel() {
    @JvmField val loginSucceeded = MutableLiveData<Boolean>()

    fun onSignInSucceeded() {
        val compositeDisposable = disposables
        // The injected UserRepository must be a HotelCountryRepository (aliased
        // UserRepositoryImpl). Any other implementation makes this cast throw ClassCastException.
        val single = (userRepository as UserRepositoryImpl).signIn()
            .observeOn(AppSchedulers.mainScheduler)
        // SingleDoOnEvent wraps the doOnSubscribe stage. The loading consumer therefore runs at
        // subscription, and the completion handler runs on both success and error before the value
        // reaches SignInResultConsumer or the error reaches SIGN_IN_ERROR.
        val subscribed = SingleDoOnSubscribe(single, SignInLoadingConsumer(this, 1))
        val finished = SingleDoOnEvent(subscribed, SignInCompletionHandler(this, 1))
        val observer = ConsumerSingleObserver(SignInResultConsumer(this, 1), ErrorHandlers.SIGN_IN_ERROR)
        finished.subscribe(observer)
        compositeDisposable += observer
    }
}
