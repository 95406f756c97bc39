/*
 * Base activity that wires Hilt into the sign-in policy agreement layout. It lazily builds one
 * ActivityComponentManager, triggers injection once a context is available, and routes default
 * view model creation through Hilt's factories.
 */
package app.signin.policy;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.valrevo.staypia.R;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import ui.base.BaseActivity;

public abstract class HiltComponentActivity<T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManager {
    /**
     * volatile so that the double-checked null test outside the lock sees a fully published
     * manager.
     */
    public volatile ActivityComponentManager component;
    public final Object componentLock = new Object();
    /**
     * Set by InjectOnContextListener so that injection runs at most once per instance.
     */
    public boolean injected = false;

    public HiltComponentActivity() {
        super(R.layout.activity_sign_in_policy_agreement);
        addOnContextAvailableListener(new InjectOnContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock stops two threads from each creating a manager.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new ActivityComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
