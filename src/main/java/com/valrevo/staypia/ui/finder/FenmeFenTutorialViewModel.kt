package com.valrevo.staypia.ui.finder

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import ui.base.BaseViewModel
import common.ValueSupplier
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.subjects.PublishSubject
import app.finder.FenmeFenState

class FenmeFenTutorialViewModel(
    private val preferences: SharedPreferences
) : BaseViewModel() {

    val events: PublishSubject<FenmeFenState> = PublishSubject.create()

    /**
     * Starts as Idle; each new state is wrapped in a fresh ValueSupplier.
     */
    val state = MutableLiveData<ValueSupplier<FenmeFenState>>(ValueSupplier(FenmeFenState.Idle))
    /**
     * Read once at construction; later preference writes are not seen unless this field is
     * assigned.
     */
    var tutorialComplete = preferences.getBoolean("prefs_key_finder_tutorial_complete", false)

    init {
        disposables() += events
            .subscribe({
                // postValue lets events arrive from any thread; the update reaches observers on
                // the main thread.
                postState(it)
            }, { })
    }

    fun postState(state: FenmeFenState) {
        this.state.postValue(ValueSupplier(state))
    }
}
