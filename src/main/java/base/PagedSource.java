/*
 * Gives the e-mail sign-up screen its Hilt activity component, built lazily and at most once, and
 * sends view-model creation through Hilt's activity factory.
 */
package base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import com.valrevo.staypia.R;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import ui.base.BaseActivity;

/**
 * Hilt base of the e-mail sign-up screen (activity_email_sign_up): the activity component and the
 * Hilt view-model factory, as HiltComponentActivity does for the policy agreement screen.
 */
public abstract class PagedSource<T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager component;
    private final Object componentLock = new Object();

    public PagedSource() {
        super(R.layout.activity_email_sign_up);
    }

    @Override
    public final Object generatedComponent() {
        // The outer null check skips the lock once the manager exists; the inner one, under the
        // lock, stops two threads that both saw null from each building a manager.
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
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the activity's own default factory and falls back to it for view
        // models Hilt does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
