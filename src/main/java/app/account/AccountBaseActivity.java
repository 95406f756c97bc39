/*
 * Base for an account screen that inflates the account layout and wires Hilt injection. The
 * constructor registers an inject listener, which later asks generatedComponent for a component
 * manager that is built lazily, once. getDefaultViewModelProviderFactory wraps the superclass
 * factory through Hilt so view models can be injected.
 */
package app.account;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.valrevo.staypia.R;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import ui.base.BaseActivity;

public abstract class AccountBaseActivity<T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManager {

    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager that
     * another thread published under the lock.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public AccountBaseActivity() {
        super(R.layout.activity_account);
        this.addOnContextAvailableListener(new AccountInjectListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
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
