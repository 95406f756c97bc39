package app.searchresult;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.valrevo.staypia.R;

import jh.ViewModelFactoryUtils;

import lh.GeneratedComponentManager;

import ui.base.BaseActivity;

/**
 * Base for the travel date screen with the activity_search_result_travel_date layout. Its injector
 * is registered during construction, before any context exists.
 */
public abstract class BaseSearchResultTravelDateActivity<T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManager {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseSearchResultTravelDateActivity() {
        super(R.layout.activity_search_result_travel_date);
        addOnContextAvailableListener(new SearchResultTravelDateInjector(this));
    }

    @Override // lh.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked creation. The volatile field makes the unlocked check see a fully built
        // manager, and the lock allows only one to be created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return this.componentManager.a();
    }

    @Override // androidx.activity.ComponentActivity
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryUtils.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
