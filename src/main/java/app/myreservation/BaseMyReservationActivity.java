/*
 * Connects the my-reservation activity to Dagger Hilt. The constructor sets
 * R.layout.activity_my_reservation and registers MyReservationInjector, which injects the activity
 * once a context is available. The activity component manager is created lazily with
 * double-checked locking, and the default view-model factory is routed through Hilt.
 */
package app.myreservation;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.valrevo.staypia.R;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import ui.base.BaseActivity;

public abstract class BaseMyReservationActivity<T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseMyReservationActivity() {
        super(R.layout.activity_my_reservation);
        // Registered in the constructor so the listener is in place before the activity's context
        // becomes available, which is when injection runs.
        addOnContextAvailableListener(new MyReservationInjector(this));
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
