/*
 * Base class for the sign-in screen, built on the sign-in layout, that connects the activity to
 * Hilt. The constructor registers a listener that runs injection once a context is available. That
 * listener reaches the injector through generatedComponent, which creates the component manager
 * lazily. The default ViewModel factory is Hilt's activity factory wrapped around the inherited
 * one.
 */
package app.account.signin;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.valrevo.staypia.R;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import ui.base.BaseActivity;

public abstract class SignInActivityBase<T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {

	public volatile ActivityComponentManager componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;

	public SignInActivityBase() {
		super(R.layout.activity_sign_in);
		this.addOnContextAvailableListener(new SignInContextListener(this));
	}

	@Override
	public final Object generatedComponent() {
		// Double-checked locking: the volatile field lets the unlocked read see a fully built
		// manager, and the lock makes sure only one is created.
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
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
