package com.valrevo.staypia.ui.main.home

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import app.util.ClickHelper
import app.home.tutorial.LoadStateType
import app.misc.ConsumableValue
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.subjects.PublishSubject
import ui.base.BaseViewModel

/**
 * The home tutorial, shared by MainActivity (coach marks, back blocked until complete) and
 * HomeFragment. Events go through eventSubject into the state machine in onEvent; the states it sets reach MainActivity through stateLiveData.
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
        getDisposables() += eventSubject.subscribe { onEvent(it) }
    }

    // Tutorial state machine. Started moves to Completed. Completed persists completion and
    // settles at Idle. Loading posts Dismissed. Dismissed posts Shown. Shown marks the tutorial as
    // shown. Idle and unknown states do nothing.
    private fun onEvent(state: LoadStateType) {
        when (state) {
            is LoadStateType.Started -> setState(LoadStateType.Completed)
            is LoadStateType.Completed -> {
                // Writes the flag first and then reads it back, so tutorialComplete mirrors what is
                // stored in preferences rather than an assumed true.
                ClickHelper.putTrue(preferences, "prefs_key_home_tutorial_complete")
                tutorialComplete = preferences.getBoolean("prefs_key_home_tutorial_complete", false)
                // Dismissed is posted before the state goes to Idle.
                postEvent(LoadStateType.Dismissed)
                setState(LoadStateType.Idle)
            }
            is LoadStateType.Loading -> postEvent(LoadStateType.Dismissed)
            is LoadStateType.Dismissed -> postEvent(LoadStateType.Shown)
            is LoadStateType.Shown -> homeTutorialShown = true
            else -> {}
        }
    }

    fun postEvent(event: LoadStateType) {
        eventSubject.onNext(event)
    }

    fun setState(state: LoadStateType) {
        stateLiveData.value = ConsumableValue(state)
    }
}
