package com.valrevo.staypia.ui.finder

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import ui.base.BaseViewModel
import app.misc.ConsumableValue
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.subjects.PublishSubject
import app.finder.FenmeFenState
import app.finder.FinderDispatcher

class FenmeFenTutorialViewModel(
    @JvmField val preferences: SharedPreferences
) : BaseViewModel() {

    val eventSink: PublishSubject<FenmeFenState> = PublishSubject.create()

    /**
     * Starts as Idle; each new state is wrapped in a fresh ConsumableValue.
     */
    val state = MutableLiveData<ConsumableValue<FenmeFenState>>(ConsumableValue(FenmeFenState.Idle))
    /**
     * Read once at construction; later preference writes are not seen unless this field is
     * assigned.
     */
    @JvmField var tutorialComplete = preferences.getBoolean("prefs_key_finder_tutorial_complete", false)

    init {
        disposables += eventSink
            .subscribe({
                // postValue lets events arrive from any thread; the update reaches observers on
                // the main thread. A pick moves the tutorial on to Loading; a Fetching state ends it.
                FinderDispatcher(this, 1).accept(it)
            }, { })
    }

    fun postState(state: FenmeFenState) {
        this.state.postValue(ConsumableValue(state))
    }
}
