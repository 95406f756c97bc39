/*
 * Base activity for the find-password screen that ties it into Hilt. The constructor supplies the
 * layout and registers a listener that injects once the context is available. The component
 * manager is created lazily on first request and shared afterward. The default ViewModel factory
 * is routed through Hilt so injected view models can be built.
 */
package app.findpassword;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.valrevo.staypia.R;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import ui.base.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class FindPasswordBaseActivity<T extends ViewDataBinding> extends BaseActivity<T>
        implements GeneratedComponentManager{

    /**
     * Volatile so the double-checked locking in generatedComponent publishes a fully constructed
     * manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set to true by HiltContextListener on first injection so later context callbacks do not
     * inject again.
     */
    public boolean injected = false;

    public FindPasswordBaseActivity(){
        super(R.layout.activity_find_password);
        // The listener fires when the activity's context becomes available, so injection happens
        // early in creation, before fields are used.
        addOnContextAvailableListener(new HiltContextListener(this));
    }

    @Override
    public final Object generatedComponent(){
        // Lazily create the component manager with double-checked locking
        if (componentManager == null){
            synchronized (componentManagerLock){
                if(componentManager == null){
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
        // The superclass factory is passed in as the fallback for view models that Hilt does not
        // provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
