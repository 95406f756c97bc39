/*
 * Forwards every item an RxJava source emits straight into a LiveData with setValue, so the source
 * must deliver on the main thread.
 */
package app.observer;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.functions.Consumer;

public final class LiveDataForwarder implements Consumer {
    public final MutableLiveData liveData;
    public final int type;

    public LiveDataForwarder(MutableLiveData mutableLiveData, int i) {
        this.type = i;
        this.liveData = mutableLiveData;
    }

    @Override
    public final void accept(Object obj) {
        liveData.setValue(obj);
    }
}
