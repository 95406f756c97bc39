package events

import androidx.lifecycle.MutableLiveData

/**
 * Sends a signal through an event LiveData: its observers are called with Unit.
 */
object EventCalls {

    @JvmStatic
    fun call(event: MutableLiveData<Any?>) {
        event.value = Unit
    }
}
