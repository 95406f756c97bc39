package com.valrevo.staypia.ui.main.yourpage

import androidx.lifecycle.MutableLiveData
import ui.base.BaseViewModel
import app.misc.StringResolver
import app.data.mapping.HotelCountryRepository as UserRepository
import app.model.UserAttributes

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
    }

    fun onUserInfoError(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
