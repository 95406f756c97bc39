package app.misc

import androidx.lifecycle.Observer

/**
 * Observes one-shot values: each ConsumableValue reaches onEvent at most once, so a redelivery
 * (for example after a configuration change) does nothing.
 */
class EventObserver<T>(private val onEvent: (T) -> Unit) : Observer<ConsumableValue<T>> {
    override fun onChanged(value: ConsumableValue<T>) {
        value.consume()?.let(onEvent)
    }
}
