package com.valrevo.staypia.ui.main

import android.content.SharedPreferences
import androidx.appcompat.widget.j_2
import androidx.lifecycle.MutableLiveData
import app.callback.CallbackDispatcher
import app.misc.AppSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import network.api.ConfigApi
import ui.base.BaseViewModel
import app.model.Promotion
import repository.SettingsRepository
import repository.UserRepository
import java.util.Locale

class MainViewModel constructor(
    @JvmField val preferences: SharedPreferences,
    val settingsRepository: SettingsRepository,
    val userRepository: UserRepository,
    val dispatcher: j_2
) : BaseViewModel() {

    var selectedTab: Int = 0

    // event
    @JvmField val promotionEvent = MutableLiveData<Any>()
    @JvmField val updateRequiredEvent = MutableLiveData<Any>()
    val bucketListEvents = MutableLiveData<Any>()

    @JvmField val launchEvent = MutableLiveData<Any>()

    /**
     * Loads the config once the splash has returned. CallbackDispatcher kind 11 maps the response
     * and kind 27 posts the update, promotion and launch events. Errors go to the global RxJava
     * handler, which broadcasts network failures.
     */
    fun loadConfig() {
        getDisposables() += (dispatcher.u as ConfigApi).getConfig()
            .map(CallbackDispatcher(dispatcher, 11))
            .subscribeOn(AppSchedulers.ioScheduler)
            .observeOn(AppSchedulers.mainScheduler)
            .subscribe(CallbackDispatcher(this, 27), RxJavaPlugins::onError)
    }

    /**
     * Starts false. MainActivity observes it through distinctUntilChanged, so repeated equal
     * values are not redelivered.
     */
    @JvmField
    val isTransparent = MutableLiveData(false)
    fun setBucketListSelected(newValue: Boolean) {
        isTransparent.value = newValue
    }

    /**
     * Zero-pads each of the first three dot-separated parts to three digits and joins them. For
     * example, "1.12.3" gives "001012003", which is 1012003. Fewer than three parts or a
     * non-numeric part throws, and extra parts are ignored.
     */
    fun versionCode(versionName: String) : Int {
        val val1: String
        val val2: String
        val val3: String
        val splitStr = versionName.split(".")

        val1 = String.format(Locale.US, "%03d", splitStr[0].toInt())
        val2 = String.format(Locale.US, "%03d", splitStr[1].toInt())
        val3 = String.format(Locale.US, "%03d", splitStr[2].toInt())

        return (val1 + val2 + val3).toInt()
    }
}
