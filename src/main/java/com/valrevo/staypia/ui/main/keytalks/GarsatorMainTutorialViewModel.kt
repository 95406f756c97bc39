package com.valrevo.staypia.ui.main.keytalks

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import ui.base.BaseViewModel
import app.misc.ConsumableValue
import events.EventSink
import app.garsator.main.RankingAnimationState
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.kotlin.plusAssign
import app.finder.FinderDispatcher

class GarsatorMainTutorialViewModel(@JvmField val sharedPreferences: SharedPreferences) : BaseViewModel() {

    /**
     * Starts at Idle; every posted state replaces the wrapper rather than changing it.
     */
    val uiState = MutableLiveData(ConsumableValue<RankingAnimationState>(RankingAnimationState.Idle))
    val eventSink = EventSink<RankingAnimationState>()

    init {
        // Each emitted event becomes the new uiState; errors are only printed.
        val observer = LambdaObserver<RankingAnimationState>({ postState(it) }, { it.printStackTrace() }, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        eventSink.subscribe(observer)
        getDisposables() += observer
    }

    @JvmField
    var tutorialCompleted: Boolean =
        sharedPreferences.getBoolean("prefs_key_garsator_tutorial_complete", false)

    fun sendEvent(p: RankingAnimationState) {
        // Once the tutorial is complete, events are dropped and uiState keeps its last state.
        if(tutorialCompleted)return
        eventSink.onNext(p)
    }

    fun postState(state: RankingAnimationState) {
        // LiveData requires setValue on the main thread, so events must be emitted there.
        uiState.value = ConsumableValue(state)
        animationState.value = state
    }

    /**
     * The posted states unwrapped, for observers that must see every state without consuming it
     * (the Keytalks tab scrolls on Running).
     */
    val animationState = MutableLiveData<RankingAnimationState>(RankingAnimationState.Idle)

    /** Advances the tutorial one step from the current state. */
    fun next() {
        animationState.value?.let { onScrolled(it) }
    }

    /**
     * One tutorial step, taken by the ranking-animation case of FinderDispatcher (kind 5).
     */
    fun onScrolled(state: RankingAnimationState) {
        FinderDispatcher(this, 5).accept(state)
    }

}
