/*
 * Base activity for the notifications screen: it passes the notifications layout to BaseActivity,
 * lazily builds one Hilt activity component, and routes default view-model creation through Hilt's
 * factory. Injection is started by a listener registered in the constructor, which runs when the
 * context becomes available and uses isInjected to act only once.
 */
package app.notifications;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import com.valrevo.staypia.R;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import ui.base.BaseActivity;

public abstract class NotificationsBaseActivity<T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object lock;
    public boolean isInjected = false;

    public NotificationsBaseActivity() {
        super(R.layout.activity_notifications);
        this.lock = new Object();
        addOnContextAvailableListener(new NotificationsInjectionListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside the lock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
