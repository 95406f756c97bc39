package livedata

import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.functions.Consumer

/**
 * Sets each received value on [liveData]; used on the main thread. [tag] only tells the call
 * sites apart.
 */
class LiveDataSetter<T : Any>(private val liveData: MutableLiveData<T>, private val tag: Int) : Consumer<T> {
    override fun accept(value: T) {
        liveData.value = value
    }
}
