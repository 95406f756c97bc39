/*
 * Sets a new Object on a MutableLiveData, giving a distinct value each call.
 */
package app.callback;

import androidx.lifecycle.MutableLiveData;

public final class LiveDataUtil {
    public static void postEmptyValue(MutableLiveData liveData) {
        liveData.setValue(new Object());
    }
}
