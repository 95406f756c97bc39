package app.myreservation;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.valrevo.staypia.R;

import jh.ViewModelFactoryUtils;

import lh.GeneratedComponentManager;

import ui.base.BaseActivity;

/**
 * Base for the reservation screen with the activity_my_reservation layout. The constructor
 * registers the injector before any context exists, so injection runs as soon as one does.
 */
public abstract class BaseMyReservationActivity<T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManager {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseMyReservationActivity() {
        super(R.layout.activity_my_reservation);
        addOnContextAvailableListener(new MyReservationInjector(this));
    }

    @Override // lh.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked creation. The volatile field makes a manager built on another thread
        // visible to the unlocked check, and the lock stops two managers being built.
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
