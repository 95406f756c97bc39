package com.valrevo.staypia.ui.main.bucket_list

import androidx.lifecycle.MutableLiveData
import feed.ServiceRepository
import hotel.SearchUseCase
import ui.base.BaseViewModel

/**
 * The bucket-list tab's state that MainActivity shares with the tab: the card images to preload
 * and whether the pager takes swipes.
 */
class BucketListViewModel(val repository: ServiceRepository, val searchUseCase: SearchUseCase) : BaseViewModel() {

    val nationNamesState = MutableLiveData<List<String>>()

    val pagingEnabled = MutableLiveData(true)

    fun setPagingEnabled(enabled: Boolean) {
        pagingEnabled.value = enabled
    }
}
