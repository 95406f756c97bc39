package com.valrevo.staypia.ui.main.yourpage

import androidx.lifecycle.MutableLiveData
import ui.base.BaseViewModel
import app.misc.StringResolver
import repository.UserRepository

class YourpageViewModel(
    val userRepository: UserRepository,
    val resourcesProvider: StringResolver
) : BaseViewModel() {
    /**
     * Holds no value until something sets it.
     */
    val title = MutableLiveData<String>()
}
