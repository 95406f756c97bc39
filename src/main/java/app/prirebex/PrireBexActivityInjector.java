package app.prirebex;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Runs the Hilt injection of the hotels map screen once, when its context becomes available.
 */
public final class PrireBexActivityInjector implements OnContextAvailableListener {

    public final PrireBexBaseActivity host;

    public PrireBexActivityInjector(PrireBexBaseActivity host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before the component call, so a second context callback never repeats
        // the injection.
        if (!host.injected) {
            host.injected = true;
            ((PrireBexUpdater) host.generatedComponent()).updateMap();
        }
    }
}
