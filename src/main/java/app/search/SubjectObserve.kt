package app.search

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.misc.AppSchedulers
import app.misc.ConsumableValue
import io.reactivex.rxjava3.core.Observable

/**
 * Lets a screen observe a view model's Rx event stream the way it observes LiveData: each event
 * reaches the observer once, wrapped in a ConsumableValue, on the main thread, and only while the
 * owner is alive; the subscription ends when the owner is destroyed.
 */
fun <T : Any> Observable<T>.observe(owner: LifecycleOwner, observer: Observer<in ConsumableValue<T>>) {
    if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
    val subscription = observeOn(AppSchedulers.mainScheduler)
        .subscribe({ observer.onChanged(ConsumableValue(it)) }, { it.printStackTrace() })
    owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            subscription.dispose()
        }
    })
}
