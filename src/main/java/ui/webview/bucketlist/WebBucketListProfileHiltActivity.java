/*
 * Base activity for the bucket-list profile screen: it supplies the layout, owns its lazily
 * created Hilt component and registers the listener that injects the activity once a context is
 * available. The default view-model factory is wrapped by Hilt's activity factory, so view models
 * are created through the activity's component.
 */
package ui.webview.bucketlist;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.valrevo.staypia.R;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import ui.base.BaseActivity;

public abstract class WebBucketListProfileHiltActivity<T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {
    /**
     * volatile lets the double-checked lock hand a fully built manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    // Creates the component manager lazily with double-checked locking.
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

    /**
     * Set by ContextAvailableListener before injecting, so injection runs only once.
     */
    public boolean injected = false;

    public WebBucketListProfileHiltActivity() {
        super(R.layout.activity_web_bucket_list_profile);
        // Registered in the constructor, so it is in place before the context becomes available.
        addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
