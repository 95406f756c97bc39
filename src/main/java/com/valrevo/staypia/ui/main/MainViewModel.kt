/*
 * Holds the main screen's LiveData events and small UI state, and checks the remote config.
 * loadConfig fetches the config on the io scheduler and maps it to a Config. The result is handled
 * on the main scheduler: a newer minimum version posts updateRequiredEvent and stops. Otherwise a
 * promotion may be posted for a Korean locale, and launchEvent follows. Version names are compared
 * as integers built from three zero-padded parts.
 */
package com.valrevo.staypia.ui.main

import android.content.SharedPreferences
import androidx.appcompat.widget.j_2
import androidx.lifecycle.MutableLiveData
import app.callback.LiveDataUtil
import app.model.Config
import app.home.tutorial.LoadStateType
import com.valrevo.staypia.StaypiaApp
import com.valrevo.staypia.data.network.model.ConfigModel
import java.time.LocalDate
import app.misc.AppSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import network.api.ConfigApi
import ui.base.BaseViewModel
import app.model.Promotion
import auth.AuthRepository as SettingsRepository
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
     * Loads the config once the splash has returned. toConfig maps the response and onConfig
     * posts the update, promotion and launch events. Errors go to the global RxJava
     * handler, which broadcasts network failures.
     */
    fun loadConfig() {
        // The subscription is added to getDisposables(), so it is held with the view model's other
        // subscriptions.
        getDisposables() += (dispatcher.u as ConfigApi).getConfig()
            .map(::toConfig)
            .subscribeOn(AppSchedulers.ioScheduler)
            .observeOn(AppSchedulers.mainScheduler)
            .subscribe(::onConfig, RxJavaPlugins::onError)
    }

    private fun toConfig(model: ConfigModel): Config {
        // A missing krOpenPromotion gives a Config with a null promotion. The Android minimum
        // version becomes minVersion.
        val promotion = model.krOpenPromotion
        return Config(model.errorCode, model.errorDesc, model.appVersion.aosMinVersion,
            promotion?.let { Promotion(it.startDate, it.endDate, it.url) })
    }

    fun onConfig(config: Config) {
        // With no minimum version, nothing is posted, not even launchEvent.
        if (config.minVersion.isEmpty()) return
        // A minimum of 1.10.0 gives 1010000 and an app version of 1.9.3 gives 1009003. The update
        // event is therefore posted, and no launch event follows.
        if (versionCode(config.minVersion) > versionCode(StaypiaApp.getVersionName())) {
            LiveDataUtil.postEmptyValue(updateRequiredEvent)
            return
        }
        val promotion = if (StaypiaApp.isKoreanLocale()) config.krOpenPromotion else null
        if (promotion != null) {
            val today = LocalDate.now()
            // Both ends count, so the promotion shows from startDate through endDate inclusive.
            val showEvent = !today.isBefore(promotion.startDate) && !today.isAfter(promotion.endDate)
            val str = preferences.getString("prefs_key_promotion_disabled_date", null)
            // A stored date equal to today hides the promotion for that day only. A missing key
            // never hides it.
            val notDisabled = str == null || !LocalDate.parse(str).isEqual(today)
            if (showEvent && notDisabled) {
                promotionEvent.value = promotion
            }
        }
        LiveDataUtil.postEmptyValue(launchEvent)
    }

    @JvmField
    val isTransparent = MutableLiveData(false)
    /**
     * MainActivity observes isTransparent only on change, so setting the same value twice reaches
     * it once.
     */
    fun setBucketListSelected(newValue: Boolean) {
        isTransparent.value = newValue
    }

    // Whether the main screen may be scrolled; the bucket list turns it off while its profile page is shown.
    val scrollEnabled = MutableLiveData(true)
    fun setScrollEnabled(enabled: Boolean) {
        scrollEnabled.value = enabled
    }

    // Coach marks whose animation has played to the end (SequenceEnd*Listener).
    val coachMarkEvent = MutableLiveData<LoadStateType>()
    fun completeCoachMark(state: LoadStateType) {
        coachMarkEvent.value = state
    }

    // The bucket-list feed page last selected.
    var currentPage: Int = 0

    /**
     * The first three dot-separated parts are each padded to three digits and joined, so 2.3.14
     * gives "002003014", which reads as 2003014. The ordering holds only while each part is in
     * 0–999. Parts after the third are ignored.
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
