package app.observer;

import androidx.lifecycle.MutableLiveData;

import functions.Consumer2;

/**
 * Forwards each accepted value into liveData unchanged.
 */
public final class LiveDataForwarder implements Consumer2 {
    public final MutableLiveData liveData;
    public final int type;

    public LiveDataForwarder(MutableLiveData mutableLiveData, int i) {
        this.type = i;
        this.liveData = mutableLiveData;
    }

    @Override
    public final void accept(Object obj) {
        // setValue, so accept must be called on the main thread.
        liveData.setValue(obj);
    }
}
