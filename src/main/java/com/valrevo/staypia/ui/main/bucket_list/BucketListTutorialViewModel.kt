package com.valrevo.staypia.ui.main.bucket_list

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import app.util.ClickHelper
import app.main.bucketlist.UiEvent
import app.misc.ConsumableValue
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.subjects.PublishSubject
import ui.base.BaseViewModel

/**
 * The bucket-list tutorial: Intro, then Guide, then Finished (onEvent). Back is
 * blocked on the bucket-list tab until it is complete.
 */
class BucketListTutorialViewModel(@JvmField val preferences: SharedPreferences) : BaseViewModel() {

    val stateLiveData = MutableLiveData<ConsumableValue<UiEvent>>()

    val eventSubject: PublishSubject<UiEvent> = PublishSubject.create()

    /** The step whose guide the tab shows: Search (swipe up) until the feed has moved, then Trips (swipe left). */
    @JvmField
    var guide: UiEvent = UiEvent.Search

    @JvmField
    var tutorialComplete = preferences.getBoolean("prefs_key_bucket_list_tutorial_complete", false)

    init {
        getDisposables() += eventSubject.subscribe { onEvent(it) }
    }

    // Intro advances to the Guide step, and Guide advances to Finished. Any other event is ignored.
    // The Guide step is the one MainStateObserver shows as the trips (swipe-left) guide.
    private fun onEvent(event: UiEvent) {
        if (event is UiEvent.Intro) {
            guide = UiEvent.Trips
            setState(UiEvent.Trips)
        } else if (event is UiEvent.Guide) {
            tutorialComplete = true
            // The completion flag is persisted before the state moves to Finished.
            ClickHelper.putTrue(preferences, "prefs_key_bucket_list_tutorial_complete")
            setState(UiEvent.Finished)
        }
    }

    fun postEvent(event: UiEvent) {
        eventSubject.onNext(event)
    }

    fun setState(state: UiEvent) {
        stateLiveData.value = ConsumableValue(state)
    }
}
