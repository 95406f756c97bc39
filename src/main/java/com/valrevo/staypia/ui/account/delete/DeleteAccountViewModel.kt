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
import account.delete.handlers.DeleteAccountCallback
import account.delete.handlers.DeleteAccountCombiner
import app.observer.ViewModelAction
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function3

/**
 * Delete account: [signInState] tells the screen how the user signed in. A user signed in with
 * e-mail and password re-enters the password ([enteredPassword]; a valid one sets [isCheckedAgree]);
 * the verify button (second) checks it by signing in again and then posts [proceedEvent]. The user
 * picks or types a reason ([passwordText] holds the reason text; [isSubmitEnabled] is set while the
 * typed reason is chosen). The delete button (first) posts [emptyEvent] when no reason is given,
 * else [filledEvent] (the screen asks for confirmation); [deleteAccount] withdraws the user on the
 * server (AuthApi user/withdraw) and deletes the Amplify user, then posts true to [deleteCompleted].
 */
class DeleteAccountViewModel(@JvmField val repository: AuthRepository) : BaseViewModel() {
    @JvmField val passwordText = MutableLiveData<String>()
    @JvmField val enteredPassword: PublishSubject<String> = PublishSubject.create()
    @JvmField val isCheckedAgree = MutableLiveData(false)
    @JvmField val isLoading: MutableLiveData<Boolean> = loading
    /** Length of the reason text, shown beside its maximum (binding slot 2 reads it under this name). */
    @JvmField val passwordValid: LiveData<String> = MediatorLiveData<String>().apply { addSource(passwordText, ObserverDispatcher(this, 2)) }
    @JvmField val isPasswordLoginUser = MutableLiveData(Amplify.Auth.currentUser?.getSignInProvider() == SignInProvider.EMAIL)
    @JvmField val isSubmitEnabled = MutableLiveData(false)
    @JvmField val signInState = MutableLiveData<Pair<SignInProvider, String>>()
    @JvmField val emptyEvent = MutableLiveData<Any?>()
    @JvmField val filledEvent = MutableLiveData<Any?>()
    @JvmField val deleting = MutableLiveData(false)
    @JvmField val proceedEvent = MutableLiveData<Any?>()
    @JvmField val errorEvent = MutableLiveData<ConsumableValue<Any>>()
    @JvmField val deleteCompleted = MutableLiveData<Boolean>()

    @JvmField val firstButtonClick: PublishSubject<Any> = PublishSubject.create()
    @JvmField val secondButtonClick: PublishSubject<Any> = PublishSubject.create()
    @JvmField val thirdButtonClick: PublishSubject<Any> = PublishSubject.create()
    @JvmField val fourthButtonClick: PublishSubject<Any> = PublishSubject.create()
    @JvmField val fifthButtonClick: PublishSubject<Any> = PublishSubject.create()

    init {
        Amplify.Auth.currentUser?.let { signInState.value = it.getSignInProvider() to it.username }
        // Users signed in otherwise have no password to enter: their verify button is enabled.
        isCheckedAgree.value = isPasswordLoginUser.value != true
        compositeDisposable += enteredPassword.distinctUntilChanged()
            .subscribe({
                isCheckedAgree.value = ReactiveCallbacks.passwordPatternMatcher.apply(it) as Boolean
            }, { it.printStackTrace() })
        // The verify button (second): the user name and the entered password, paired.
        compositeDisposable += secondButtonClick.throttleFirst(300L, TimeUnit.MILLISECONDS)
            .withLatestFrom(Observable.fromCallable { Amplify.Auth.currentUser }, enteredPassword.startWithItem(""),
                DeleteAccountCombiner.usernameCombiner as Function3<Any, Any, String, Any>)
            .observeOn(AppSchedulers.mainScheduler)
            .subscribe({ @Suppress("UNCHECKED_CAST") verify(it as Pair<String, String>) }, { it.printStackTrace() })
        // The delete button (first): true from DeleteAccountCallback when no reason is given.
        compositeDisposable += firstButtonClick.throttleFirst(300L, TimeUnit.MILLISECONDS)
            .observeOn(AppSchedulers.mainScheduler)
            .map(DeleteAccountCallback(this, 1) as Function<Any, Any>)
            .subscribe({
                if (it == true) LiveDataUtil.postEmptyValue(emptyEvent)
                else LiveDataUtil.postEmptyValue(filledEvent)
            }, { it.printStackTrace() })
    }

    /** Password users sign in again with the entered password; others go straight on. */
    private fun verify(credentials: Pair<String, String>) {
        if (isPasswordLoginUser.value != true) {
            LiveDataUtil.postEmptyValue(proceedEvent)
            return
        }
        compositeDisposable += repository.signIn(credentials.first, credentials.second)
            .subscribeOn(AppSchedulers.ioScheduler)
            .observeOn(AppSchedulers.mainScheduler)
            .doOnSubscribe(DeleteAccountCallback(this, 2) as Consumer<Any>)
            .doFinally(ViewModelAction(this, 1))
            .subscribe({
                if (it.isSignInComplete) LiveDataUtil.postEmptyValue(proceedEvent)
                else errorEvent.value = ConsumableValue(Any())
            }, DeleteAccountCallback(this, 4) as Consumer<Throwable>)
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
        deleteCompleted.value = true
    }
}
