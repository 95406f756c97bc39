/*
 * Base application that creates an AppComponent through Hilt's ApplicationComponentManager and
 * injects itself in onCreate. The supplier runs on the first generatedComponent() call and wraps
 * this application in an ApplicationContextModule, so bindings receive it as their Context; later
 * calls return the same component. onCreate casts this to StaypiaApp, so only that subclass can
 * extend it safely.
 */
package app.di;

import android.app.Application;

import com.valrevo.staypia.StaypiaApp;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltApplication extends Application implements GeneratedComponentManager<Object> {

    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new ComponentSupplier() {
                @Override
                public Object get() {
                    return new AppComponent(new ApplicationContextModule(HiltApplication.this));
                }
            });

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injects the application only once, before the framework's onCreate
        if (!injected) {
            injected = true;
            ((AppInjector) componentManager.generatedComponent()).inject((StaypiaApp) this);
        }
        super.onCreate();
    }
}
