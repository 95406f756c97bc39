package app.finder;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valrevo.staypia.ui.finder.FenmeFenActivity;

/**
 * Injects the garsator finder activity once its context becomes available.
 */
public final class FinderInjectListener implements OnContextAvailableListener {
    public final FinderActivityBase base;

    @Override
    public final void onContextAvailable(Context context) {
        FinderActivityBase base = this.base;
        // The injected flag limits injection to one run, even if a context becomes available
        // again.
        if (!base.injected) {
            base.injected = true;
            FinderEntryPoint entryPoint = (FinderEntryPoint) base.generatedComponent();
            // This cast fails unless the base is a FenmeFenActivity.
            FenmeFenActivity activity = (FenmeFenActivity) base;
            entryPoint.inject();
        }
    }

    public FinderInjectListener(FinderActivityBase finderActivityBase) {
        this.base = finderActivityBase;
    }
}
