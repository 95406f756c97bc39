/*
 * Abstract base that wires Hilt injection into the main activity, using the activity_main layout.
 * The constructor registers a MainActivityInjectionListener, which injects the activity once a
 * context is available. generatedComponent lazily builds one ActivityComponentManager, which later
 * calls reuse. The default view model factory is Hilt's activity factory built around the
 * inherited one.
 */
package app.main;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.valrevo.staypia.R;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import ui.base.BaseActivity;

public abstract class BaseHiltMainActivity<T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked first null check in generatedComponent sees a manager that
     * another thread fully published.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set to true by MainActivityInjectionListener before it injects, so injection runs at most
     * once per instance.
     */
    public boolean injected = false;

    public BaseHiltMainActivity() {
        super(R.layout.activity_main);
        // Injection is deferred to the context-available callback rather than done here in the
        // constructor.
        addOnContextAvailableListener(new MainActivityInjectionListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Create the component manager only once, with double-checked locking.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        // Every call after the first returns the component of the same manager instance.
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed through DefaultViewModelFactories rather than returned directly.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
