package com.valrevo.staypia.ui.main.bucket_list

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import app.callback.CallbackDispatcher
import app.main.bucketlist.UiEvent
import app.misc.ConsumableValue
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.subjects.PublishSubject
import ui.base.BaseViewModel

/**
 * The bucket-list tutorial: Intro, then Guide, then Finished (CallbackDispatcher kind 28). Back is
 * blocked on the bucket-list tab until it is complete.
 */
class BucketListTutorialViewModel(@JvmField val preferences: SharedPreferences) : BaseViewModel() {

    val stateLiveData = MutableLiveData<ConsumableValue<UiEvent>>()

    val eventSubject: PublishSubject<UiEvent> = PublishSubject.create()

    @JvmField
    var tutorialComplete = preferences.getBoolean("prefs_key_bucket_list_tutorial_complete", false)

    init {
        val steps = CallbackDispatcher(this, 28)
        getDisposables() += eventSubject.subscribe { steps.accept(it) }
    }

    fun postEvent(event: UiEvent) {
        eventSubject.onNext(event)
    }

    fun setState(state: UiEvent) {
        stateLiveData.value = ConsumableValue(state)
    }
}
