package com.valrevo.staypia.ui.main.home

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import app.dispatch.CallbackDispatcher
import app.home.tutorial.LoadStateType
import app.misc.ConsumableValue
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.subjects.PublishSubject
import ui.base.BaseViewModel

/**
 * The home tutorial, shared by MainActivity (coach marks, back blocked until complete) and
 * HomeFragment. Events go through eventSubject into the state machine in CallbackDispatcher's
 * default consumer; the states it sets reach MainActivity through stateLiveData.
 */
class HomeTutorialViewModel(@JvmField val preferences: SharedPreferences) : BaseViewModel() {

    val stateLiveData = MutableLiveData<ConsumableValue<LoadStateType>>()

    @JvmField
    val eventSubject: PublishSubject<LoadStateType> = PublishSubject.create()

    @JvmField
    var tutorialComplete = preferences.getBoolean("prefs_key_home_tutorial_complete", false)

    @JvmField
    var homeTutorialShown = false

    init {
        val stateMachine = CallbackDispatcher(this, 0)
        getDisposables() += eventSubject.subscribe { stateMachine.accept(it) }
    }

    fun postEvent(event: LoadStateType) {
        eventSubject.onNext(event)
    }

    fun setState(state: LoadStateType) {
        stateLiveData.value = ConsumableValue(state)
    }
}
