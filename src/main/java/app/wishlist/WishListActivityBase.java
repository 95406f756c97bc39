/*
 * Hilt-style base activity for activity_wish_list that builds its ActivityComponentManager lazily.
 * Its constructor registers WishListContextListener, so injection runs when the activity's context
 * becomes available, not in the constructor. The listener reads and sets injected so that
 * injection runs only once.
 */
package app.wishlist;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.valrevo.staypia.R;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import ui.base.BaseActivity;

public abstract class WishListActivityBase<T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManager {
    /**
     * volatile so that the double-checked lock in generatedComponent publishes a fully built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Read and written by WishListContextListener; this class only initialises it.
     */
    public boolean injected = false;

    public WishListActivityBase() {
        super(R.layout.activity_wish_list);
        addOnContextAvailableListener(new WishListContextListener(this));
    }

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
        // Routes ViewModel creation through Hilt's activity factory, wrapped around the inherited
        // one.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
