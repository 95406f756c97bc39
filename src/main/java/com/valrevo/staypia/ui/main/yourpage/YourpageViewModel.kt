package com.valrevo.staypia.ui.main.yourpage

import androidx.lifecycle.MutableLiveData
import ui.base.BaseViewModel
import app.misc.StringResolver
import app.data.mapping.HotelCountryRepository as UserRepository
import app.model.UserAttributes
import com.valrevo.staypia.R
import app.home.tutorial.ViewCallbacks

class YourpageViewModel(
    val userRepository: UserRepository,
    val resourcesProvider: StringResolver
) : BaseViewModel() {
    /**
     * Holds no value until something sets it.
     */
    val title = MutableLiveData<String>()

    /**
     * The mapping of the user info already stored the nationality and membership level in the
     * preferences; nothing more is kept here.
     */
    fun onUserInfoLoaded(userInfo: UserAttributes) {
        // The header shows the user's name, or "Set your profile" without one.
        ViewCallbacks(this, 3).accept(userInfo)
    }

    fun onUserInfoError(throwable: Throwable) {
        throwable.printStackTrace()
        // Without the user info the header asks to set up the profile (DispatchCallback kind 1).
        title.value = resourcesProvider.getString(R.string.my_set_your_profile)
    }
}
