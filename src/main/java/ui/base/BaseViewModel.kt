/*
 * ViewModel base that provides a loading flag, one-shot events and a lazily created disposable
 * container that is disposed when the model is cleared.
 */
package ui.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.misc.ConsumableValue
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class BaseViewModel : ViewModel() {

    /**
     * Created on first access through any of the three accessors below, all of which return this
     * same instance.
     */
    private val disposableHolder: Lazy<CompositeDisposable> = lazy { CompositeDisposable() }

    /**
     * Setting the value with .value must happen on the main thread, as LiveData requires.
     */
    val loading = MutableLiveData(false)

    /**
     * Same object as loading, not a separate stream.
     */
    val loadingState = loading

    val events = MutableLiveData<ConsumableValue<Any>>()

    override fun onCleared() {
        // Calls getDisposables(), so a container that was never used is created here just to be
        // disposed.
        if (!getDisposables().isDisposed) getDisposables().dispose()
    }

    fun hideLoading() {
        loading.value = false
    }

    fun showLoading() {
        loading.value = true
    }

    /**
     * A failed request ends the loading state; the error is printed.
     */
    open fun handleError(throwable: Throwable) {
        loading.value = false
        throwable.printStackTrace()
    }

    fun getDisposables() = disposableHolder.value

    val disposables: CompositeDisposable @JvmName("disposables") get() = disposableHolder.value

    val compositeDisposable: CompositeDisposable get() = disposableHolder.value

    fun postEvent(event: Any) {
        // Each event is wrapped in ConsumableValue.
        events.value = ConsumableValue(event)
    }
}
