package com.valrevo.staypia.ui.account.signin

import androidx.lifecycle.t_2
import ui.base.BaseViewModel
import app.misc.AppSchedulers
import repository.DataRepository
import repository.ErrorHandlers
import repository.UserRepository
import repository.UserRepositoryImpl
import app.account.signin.SignInCompletionHandler
import app.account.signin.SignInLoadingConsumer
import app.account.signin.SignInResultConsumer

class SignInViewModel(val userRepository: UserRepository, val dataSource: DataRepository): BaseViewModel() {
    val loginSucceeded = t_2<Boolean>()

    /**
     * Requires userRepository to be a UserRepositoryImpl, or the cast throws ClassCastException.
     * The observer goes into disposables, so it is disposed with the view model.
     */
    fun signIn() {
        val compositeDisposable = disposables
        val single = (userRepository as UserRepositoryImpl).signIn()
            .m(AppSchedulers.mainScheduler)
        val subscribed = ai.e_2(single, SignInLoadingConsumer(this, 1))
        val finished = ai.d_2(subscribed, SignInCompletionHandler(this, 1))
        val observer = uh.e_2(SignInResultConsumer(this, 1), ErrorHandlers.SIGN_IN_ERROR)
        finished.a(observer)
        b3.b_2.m(compositeDisposable, observer)
    }
}
