package app.callback;

import androidx.lifecycle.t_2;

public final class LiveDataUtil {
    /**
     * Each call sets a new Object. Only the change matters, not its content.
     */
    public static void postEmptyValue(t_2 liveData) {
        liveData.j(new Object());
    }
}
