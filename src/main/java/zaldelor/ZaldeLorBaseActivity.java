package zaldelor;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.valrevo.staypia.R;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import ui.base.BaseActivity;

/**
 * Base for the garsator result screen. It binds the result layout and supplies the Hilt component
 * and view model factory.
 */
public abstract class ZaldeLorBaseActivity<T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManager {

    public volatile ActivityComponentManager componentManager;

    // Lock guarding the lazy creation of componentManager.
    public final Object componentLock = new Object();

    // Makes sure the injection runs only once.
    public boolean injected = false;

    public ZaldeLorBaseActivity() {
        super(R.layout.activity_garsator_result);
        // The listener is registered in the constructor so that it is in place before the activity
        // gets its context.
        addOnContextAvailableListener(new ZaldeLorActivityInjector(this));
    }

    /**
     * Lazily creates the component manager with double-checked locking and returns its generated component.
     */
    @Override
    public final Object generatedComponent() {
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
        // The inherited factory is wrapped with Hilt's activity factory, so view models requested
        // here go through it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
