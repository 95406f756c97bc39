package com.valrevo.staypia.ui.main.bucket_list

import androidx.lifecycle.MutableLiveData
import app.model.IxdeVoResult
import feed.ServiceRepository
import usecase.SearchUseCase
import ui.base.BaseViewModel

/**
 * The bucket-list tab's state that MainActivity shares with the tab: the card images to preload
 * and whether the pager takes swipes.
 */
class BucketListViewModel(val repository: ServiceRepository, val searchUseCase: SearchUseCase) : BaseViewModel() {

    val nationNamesState = MutableLiveData<List<String>>()

    val pagingEnabled = MutableLiveData(true)

    /** The feed pages loaded so far, one entry per page of the feed pager. */
    val itemsState = MutableLiveData<List<IxdeVoResult>>()

    /** The feed page shown now; the feed pager sets it on each page selection. */
    var pageNumber = 0

    fun setPagingEnabled(enabled: Boolean) {
        pagingEnabled.value = enabled
    }
}
