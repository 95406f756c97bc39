/*
 * Base for the history web view activity. It fixes the layout, creates its dependency component
 * lazily on first request, and triggers field injection through HistoryWebViewInjector once a
 * context is available. Its view model factory is Hilt's activity factory wrapped around the
 * default one.
 */
package app.webview;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.valrevo.staypia.R;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import ui.base.BaseActivity;

public abstract class HistoryWebViewBaseActivity<T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManager {
    /**
     * volatile lets the double-checked lock in generatedComponent create one manager and hand it
     * fully built to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HistoryWebViewBaseActivity() {
        super(R.layout.activity_history_web_view);
        addOnContextAvailableListener(new HistoryWebViewInjector(this));
    }

    @Override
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

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
