/*
 * Reads the image list and the start position from saved state, and keeps the pager position,
 * debounced, in currentPosition.
 */
package com.valrevo.staypia.ui.common.image_viewer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import ui.base.BaseViewModel
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import app.misc.AppSchedulers

class ImageViewerViewModel constructor(savedStateHandle: SavedStateHandle) : BaseViewModel() {
    @JvmField val positionSubject: PublishSubject<Int> = PublishSubject.create()
    @JvmField val imageUrls = MutableLiveData<List<String>>(emptyList())
    @JvmField val currentPosition = MutableLiveData(0)

    init {
        savedStateHandle.let {
            // A lone image_url becomes a one-element list, and image_url_list, checked next,
            // replaces it when both exist. Values of other types are ignored, which leaves the
            // empty list and position 0.
            when (val tempValue = it.get<Any>("image_url")) {
                is String -> {
                    imageUrls.value = ArrayList(listOf(tempValue))
                }
            }
            when (val tempValue = it.get<Any>("image_url_list")) {
                is List<*> -> imageUrls.value = ArrayList(tempValue as List<String>)
            }
            when (val tempValue = it.get<Any>("image_position")) {
                is Int -> currentPosition.value = tempValue
            }
        }
        // For example, positions 2, 3 and 4 pushed within 300 ms yield a single update to 4.
        disposables += positionSubject.debounce(300, TimeUnit.MILLISECONDS)
            // debounce emits on a computation thread; LiveData is set on the main thread.
            .observeOn(AppSchedulers.mainScheduler)
            .subscribe(currentPosition::setValue, { it.printStackTrace() })
    }
}
