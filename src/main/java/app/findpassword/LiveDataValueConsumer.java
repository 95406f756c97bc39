/*
 * Rx consumer that writes each emission into one MutableLiveData with setValue. The kind affects
 * only a type cast made before the write.
 */
package app.findpassword;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.model.InquiryBody;
import io.reactivex.rxjava3.functions.Consumer;

// Forwards each received value to the target LiveData; kind tells the expected value type
public final class LiveDataValueConsumer implements Consumer {

    public final int kind;
    public final MutableLiveData target;

    public LiveDataValueConsumer(MutableLiveData mutableLiveData, int i) {
        this.kind = i;
        this.target = mutableLiveData;
    }

    @Override
    public final void accept(Object event) {
        MutableLiveData mutableLiveData;
        // Kinds 3 and 7 expect Integer, 8 expects List, 9, 10 and 12 expect String, and 11 expects
        // InquiryBody. Kind 4 skips the cast, and any other kind, such as 0, expects Boolean. A
        // mismatched value throws ClassCastException before setValue, leaving the LiveData
        // unchanged.
        switch (this.kind) {
            case 3:
                mutableLiveData = this.target;
                event = (Integer) event;
                break;
            case 4:
                mutableLiveData = this.target;
                break;
            case 7:
                mutableLiveData = this.target;
                event = (Integer) event;
                break;
            case 8:
                mutableLiveData = this.target;
                event = (List) event;
                break;
            case 9:
            case 10:
            case 12:
                mutableLiveData = this.target;
                event = (String) event;
                break;
            case 11:
                mutableLiveData = this.target;
                event = (InquiryBody) event;
                break;
            default:
                mutableLiveData = this.target;
                event = (Boolean) event;
                break;
        }
        // LiveData.setValue must run on the main thread, so the upstream source has to deliver on
        // the main scheduler.
        mutableLiveData.setValue(event);
    }
}
