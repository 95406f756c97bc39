/*
 * Turns raw text typed into three password fields and submit clicks into LiveData that a screen
 * can observe. Each field's latest text is checked, and the new and confirmation fields are
 * compared. The results feed per-field error flags and the submit-enabled flag. Throttled clicks
 * pair the latest current and new passwords and pass them to ChangePasswordHandler on the main
 * scheduler. All subscriptions are collected in the inherited disposables, and all outputs are set
 * with LiveData.value, so the inputs must be fed on the main thread.
 */
package com.valrevo.staypia.ui.main.yourpage.account.change_password

import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.kotlin.plusAssign
import ui.base.BaseViewModel
import app.changepassword.ChangePasswordHandler
import auth.AuthRepository as AccountRepository
import io.reactivex.rxjava3.subjects.PublishSubject
import app.misc.AppSchedulers
import app.misc.ConsumableValue
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function3
import app.webview.InquiryCheckFunctions
import java.util.concurrent.TimeUnit

class ChangePasswordViewModel(@JvmField val repository: AccountRepository) : BaseViewModel() {

    // inputs
    val currentPassword = PublishSubject.create<String>()
    val newPassword = PublishSubject.create<String>()
    val confirmPassword = PublishSubject.create<String>()
    /**
     * Typed Any, so every value pushed counts as one click, whatever it is.
     */
    val submitClick = PublishSubject.create<Any>()

    // outputs
    val currentPasswordError = MutableLiveData<Boolean>()
    val newPasswordError = MutableLiveData<Boolean>()
    val confirmPasswordError = MutableLiveData<Boolean>()
    /**
     * Stays unset until all three text fields have emitted at least once, because combineLatest
     * waits for every source.
     */
    val submitEnabled = MutableLiveData<Boolean>()
    val progressVisible = MutableLiveData<Boolean>()
    @JvmField
    val completeEvent = MutableLiveData<Any>()
    val resultEvent = MutableLiveData<ConsumableValue<Any>>()

    init {

        // validity of the entered passwords
        val currentSampler = currentPassword.map { InquiryCheckFunctions.KIND_14.apply(it) as Boolean }
        // Derived from the same subject, so it emits once for every new-password value, in step
        // with it.
        val newSampler = newPassword.map { InquiryCheckFunctions.KIND_15.apply(it) as Boolean }

        // validation of equals new password
        val firstPasswordSource = newPassword
        val secondPasswordSource = confirmPassword

        // Re-emits whenever either field changes, so editing the new password after typing the
        // confirmation re-evaluates the match; two empty strings count as matched.
        val matchedNewConfirmPassword = Observable.combineLatest(firstPasswordSource, secondPasswordSource, BiFunction<String, String, Boolean>{ firstPassword, secondPassword ->
            return@BiFunction firstPassword == secondPassword
        })

        // error stream for current password
        disposables +=
            Observable.combineLatest(currentPassword, currentSampler, BiFunction<String, Boolean, Boolean>{ mainInputSource, payingInputSource ->
                return@BiFunction mainInputSource.isNotEmpty() && !payingInputSource

            })
            .subscribe({ currentPasswordError.value = it }, { it.printStackTrace() })

        // error stream for new password
        disposables +=
            Observable.combineLatest(newPassword, newSampler, BiFunction<String, Boolean, Boolean>{ mainInputSource, payingInputSource ->
                return@BiFunction mainInputSource.isNotEmpty() && !payingInputSource
            })
            .subscribe({
                newPasswordError.value = it
            }, { it.printStackTrace() })

        // error stream for the confirmation password
        disposables +=
            Observable.combineLatest(confirmPassword, matchedNewConfirmPassword, BiFunction<String, Boolean, Boolean>{ mainInputSource, payingInputSource ->
                return@BiFunction mainInputSource.isNotEmpty() && !payingInputSource
            })
            .subscribe({ confirmPasswordError.value = it }, { it.printStackTrace() })

        // enable-disable state stream for the submit button
        disposables +=
            Observable.combineLatest(currentSampler,newSampler, matchedNewConfirmPassword, Function3<Boolean, Boolean, Boolean, Boolean>{ currentPassword, newPassword, confirmPassword ->
                return@Function3(currentPassword && newPassword && confirmPassword)
            })
            .subscribe({ submitEnabled.value = it }, { it.printStackTrace() })

         // submit click stream
        disposables +=
            submitClick.throttleFirst(300L, TimeUnit.MILLISECONDS)
                .withLatestFrom(
                    currentPassword,
                    newPassword,
                    Function3<Any, String, String, Pair<String, String>> { _, current, next ->
                        Pair(current, next)
                    }
                )
                .observeOn(AppSchedulers.mainScheduler)
                .subscribe(ChangePasswordHandler(this, 0), { it.printStackTrace() })

    }

    /**
     * The change request's error branch (FinderDispatcher's default): besides ending the loading
     * state, false tells the screen the change failed.
     */
    override fun handleError(throwable: Throwable) {
        // Nothing in this class ever sets progressVisible to true; here it is only cleared after
        // the base handling runs.
        super.handleError(throwable)
        progressVisible.value = false
    }

}
