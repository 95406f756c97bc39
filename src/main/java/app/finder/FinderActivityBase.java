/*
 * Lazily builds the Hilt activity component for the garsator finder and routes ViewModel creation
 * through Hilt's activity factory. FinderInjectListener checks injected and then calls
 * generatedComponent(). That first call, made once a context exists, creates the component
 * manager.
 */
package app.finder;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.valrevo.staypia.R;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import ui.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Base of the garsator finder activity. It fixes the layout and registers the injection listener in
 * the constructor, before any context exists.
 */
public abstract class FinderActivityBase<T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManager {
    /**
     * Volatile so that the double-checked lock in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    public FinderActivityBase() {
        super(R.layout.activity_garsator_finder);
        addOnContextAvailableListener(new FinderInjectListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // The first check, made without the lock, keeps later calls cheap. The second check,
        // inside the lock, stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
