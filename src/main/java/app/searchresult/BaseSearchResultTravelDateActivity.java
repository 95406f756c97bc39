/*
 * Connects the travel-date search result activity to Dagger Hilt. The constructor sets
 * R.layout.activity_search_result_travel_date and registers SearchResultTravelDateInjector, which
 * injects the activity once its context is available. The component manager is built lazily under
 * componentLock using double-checked locking, and view models come from the Hilt activity factory.
 */
package app.searchresult;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.valrevo.staypia.R;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import ui.base.BaseActivity;

public abstract class BaseSearchResultTravelDateActivity<T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseSearchResultTravelDateActivity() {
        super(R.layout.activity_search_result_travel_date);
        // Registering here ensures the listener exists before the context becomes available, so
        // injection happens before the activity uses its dependencies.
        addOnContextAvailableListener(new SearchResultTravelDateInjector(this));
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
