package app.editprofile;

import functions.Consumer2;

import java.util.List;

import livedata.MutableLiveData;

public final class ListConsumer implements Consumer2 {
    public final int kind;
    public final MutableLiveData liveData;

    public ListConsumer(MutableLiveData liveData, int kind) {
        this.kind = kind;
        this.liveData = liveData;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            default:
                // postValue may be called off the main thread. If several lists are posted before
                // delivery, only the latest reaches observers.
                this.liveData.postValue((List) value);
                return;
        }
    }
}
