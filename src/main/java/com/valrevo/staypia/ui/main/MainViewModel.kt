package com.valrevo.staypia.ui.main

import android.content.SharedPreferences
import androidx.appcompat.widget.j_2
import androidx.lifecycle.MutableLiveData
import ui.base.BaseViewModel
import app.model.Promotion
import repository.SettingsRepository
import repository.UserRepository
import java.util.Locale

class MainViewModel constructor(
    val sharedPreferences: SharedPreferences,
    val settingsRepository: SettingsRepository,
    val userRepository: UserRepository,
    val dispatcher: j_2
) : BaseViewModel() {

    var selectedTab: Int = 0

    // event
    val homeEvents = MutableLiveData<Any>()
    val garsatorEvents = MutableLiveData<Any>()
    val bucketListEvents = MutableLiveData<Any>()

    val landingPage = MutableLiveData<Promotion>()

    /**
     * Starts false. MainActivity observes it through distinctUntilChanged, so repeated equal
     * values are not redelivered.
     */
    val enabled = MutableLiveData(false)
    fun setEnabled(newValue: Boolean) {
        enabled.value = newValue
    }

    /**
     * Zero-pads each of the first three dot-separated parts to three digits and joins them. For
     * example, "1.12.3" gives "001012003", which is 1012003. Fewer than three parts or a
     * non-numeric part throws, and extra parts are ignored.
     */
    fun toVersionCode(versionName: String) : Int {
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
