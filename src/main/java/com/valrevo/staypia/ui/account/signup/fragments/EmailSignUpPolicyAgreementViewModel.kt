/*
 * Forwards values pushed into textInput to agreementState, but only the last one after 300 ms with
 * no new input; the value is set on the main scheduler, and stream errors are only printed.
 */
package com.valrevo.staypia.ui.account.signup.fragments

import androidx.lifecycle.MutableLiveData
import ui.base.BaseViewModel
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.subjects.PublishSubject
import app.misc.AppSchedulers
import java.util.concurrent.TimeUnit

class EmailSignUpPolicyAgreementViewModel : BaseViewModel() {
    val textInput: PublishSubject<Any> = PublishSubject.create()
    val agreementState = MutableLiveData<Any>()

    init {
        disposables += textInput.debounce(300, TimeUnit.MILLISECONDS)
            .subscribeOn(AppSchedulers.ioScheduler).observeOn(AppSchedulers.mainScheduler)
            .subscribe({ agreementState.value = it }, { it.printStackTrace() })
    }
}
