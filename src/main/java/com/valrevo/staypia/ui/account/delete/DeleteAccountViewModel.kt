package com.valrevo.staypia.ui.account.delete

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.getSignInProvider
import app.callback.LiveDataUtil
import app.misc.AppSchedulers
import app.misc.ConsumableValue
import app.observer.ObserverDispatcher
import auth.AuthRepository
import auth2.SignInProvider
import com.amplifyframework.core.Amplify
import com.valrevo.staypia.core.utils.ga.MyTracker
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.subjects.PublishSubject
import ui.base.BaseViewModel
import java.util.concurrent.TimeUnit
import app.data.mapping.ReactiveCallbacks

/**
 * Delete account: the user picks or types a reason ([passwordText] holds the reason text; a chosen
 * reason sets [isCheckedAgree]) and, when signed in with e-mail and password, re-enters the
 * password ([enteredPassword]). The submit button (second) checks the password by signing in
 * again and then posts [proceedEvent] (the screen asks for confirmation);
 * [deleteAccount] withdraws the user on the server (AuthApi user/withdraw) and deletes the
 * Amplify user, then posts [deleteCompleted].
 */
class DeleteAccountViewModel(@JvmField val repository: AuthRepository) : BaseViewModel() {
    @JvmField val passwordText = MutableLiveData<String>()
    @JvmField val enteredPassword: PublishSubject<String> = PublishSubject.create()
    private var password = ""
    @JvmField val isCheckedAgree = MutableLiveData(false)
    @JvmField val isLoading: MutableLiveData<Boolean> = loading
    @JvmField val passwordMatches = MutableLiveData(false)
    /** Length of the reason text, shown beside its maximum (binding slot 2 reads it under this name). */
    @JvmField val passwordValid: LiveData<String> = MediatorLiveData<String>().apply { addSource(passwordText, ObserverDispatcher(this, 2)) }
    @JvmField val isPasswordLoginUser = MutableLiveData(Amplify.Auth.currentUser?.getSignInProvider() == SignInProvider.EMAIL)
    @JvmField val isSubmitEnabled = MutableLiveData(false)
    @JvmField val deleting = MutableLiveData(false)
    @JvmField val proceedEvent = MutableLiveData<Any?>()
    @JvmField val errorEvent = MutableLiveData<ConsumableValue<Any>>()
    @JvmField val deleteCompleted = MutableLiveData<Any?>()

    @JvmField val firstButtonClick: PublishSubject<Any> = PublishSubject.create()
    @JvmField val secondButtonClick: PublishSubject<Any> = PublishSubject.create()
    @JvmField val thirdButtonClick: PublishSubject<Any> = PublishSubject.create()
    @JvmField val fourthButtonClick: PublishSubject<Any> = PublishSubject.create()
    @JvmField val fifthButtonClick: PublishSubject<Any> = PublishSubject.create()

    init {
        compositeDisposable += enteredPassword.distinctUntilChanged()
            .subscribe({
                password = it
                passwordMatches.value = ReactiveCallbacks.passwordPatternMatcher.apply(it) as Boolean
                updateSubmitEnabled()
            }, { it.printStackTrace() })
        // The submit button (second) is enabled only while the agreement is checked.
        compositeDisposable += secondButtonClick.throttleFirst(300L, TimeUnit.MILLISECONDS)
            .observeOn(AppSchedulers.mainScheduler)
            .subscribe({ verify() }, { it.printStackTrace() })
    }

    fun setCheckedAgree(checked: Boolean) {
        isCheckedAgree.value = checked
        updateSubmitEnabled()
    }

    private fun updateSubmitEnabled() {
        isSubmitEnabled.value = isCheckedAgree.value == true &&
            (isPasswordLoginUser.value != true || passwordMatches.value == true)
    }

    /** Password users sign in again with the entered password; others go straight on. */
    private fun verify() {
        if (isPasswordLoginUser.value != true) {
            LiveDataUtil.postEmptyValue(proceedEvent)
            return
        }
        val user = Amplify.Auth.currentUser ?: return
        isLoading.value = true
        compositeDisposable += repository.signIn(user.username, password)
            .subscribeOn(AppSchedulers.ioScheduler)
            .observeOn(AppSchedulers.mainScheduler)
            .doFinally { isLoading.value = false }
            .subscribe({
                if (it.isSignInComplete) LiveDataUtil.postEmptyValue(proceedEvent)
                else errorEvent.value = ConsumableValue(Any())
            }, { errorEvent.value = ConsumableValue(Any()) })
    }

    /** Withdraws the user on the server; a zero code goes on to delete the Amplify user. */
    fun deleteAccount() {
        val user = Amplify.Auth.currentUser ?: return
        deleting.value = true
        compositeDisposable += repository.authApi.withdraw(mapOf("sub" to user.userId, "Username" to user.username))
            .subscribeOn(AppSchedulers.ioScheduler)
            .observeOn(AppSchedulers.mainScheduler)
            .flatMap { result ->
                if (result.errorCode == 0) {
                    passwordText.value?.let { MyTracker.MyPage.Setting.click_delete_account(it) }
                    repository.deleteUser().observeOn(AppSchedulers.mainScheduler).toSingleDefault(true)
                } else Single.just(false)
            }
            .subscribe({ deleted ->
                if (deleted) onDeleteCompleted()
                else {
                    errorEvent.value = ConsumableValue(Any())
                    deleting.value = false
                }
            }, {
                it.printStackTrace()
                errorEvent.value = ConsumableValue(Any())
                deleting.value = false
            })
    }

    fun onDeleteCompleted() {
        deleting.value = false
        LiveDataUtil.postEmptyValue(deleteCompleted)
    }
}
