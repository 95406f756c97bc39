package zaldelor;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Runs the Hilt injection of the garsator result screen once, when its context becomes available.
 */
public final class ZaldeLorActivityInjector implements OnContextAvailableListener {
    public final ZaldeLorBaseActivity host;

    public ZaldeLorActivityInjector(ZaldeLorBaseActivity host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before the component call, so a second context callback never repeats
        // the injection.
        if (!host.injected) {
            host.injected = true;

            ((ResultShownCallback) host.generatedComponent()).showResult();
        }
    }
}
