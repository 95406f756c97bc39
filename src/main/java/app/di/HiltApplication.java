package app.di;

import android.app.Application;

import com.valrevo.staypia.StaypiaApp;

public abstract class HiltApplication extends Application implements lh.b_2 {

    public final dagger.hilt.android.internal.managers.d_2 componentManager =
            new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2() {
            });

    /**
     * Guards onCreate so fields are injected at most once per instance.
     */
    public boolean injected = false;

    @Override
    public final Object a() {
        return componentManager.a();
    }

    @Override
    public void onCreate() {
        // Injects the application only once, before the framework's onCreate
        if (!injected) {
            // The flag is set before injecting, so a failed injection is not retried. The
            // component must implement AppInjector and this must be a StaypiaApp, or the casts
            // throw.
            injected = true;
            ((AppInjector) componentManager.a()).inject((StaypiaApp) this);
        }
        super.onCreate();
    }
}
