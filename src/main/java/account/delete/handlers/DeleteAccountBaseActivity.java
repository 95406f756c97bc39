/*
 * Base activity for the account-deletion screen that wires in dependency injection. The
 * constructor supplies the layout and registers a listener that injects fields once a context
 * exists. generatedComponent lazily builds one ActivityComponentManager, which every later call
 * reuses. View models from the default factory go through Hilt's activity factory.
 */
package account.delete.handlers;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.valrevo.staypia.R;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import ui.base.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class DeleteAccountBaseActivity<T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManager {
   /**
    * Volatile so that the unlocked null check in generatedComponent sees a fully built manager
    * written by another thread.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Set by the injection listener, so injection runs at most once even if the context becomes
    * available again.
    */
   public boolean injected = false;

   public DeleteAccountBaseActivity() {
      super(R.layout.activity_delete_account);
      addOnContextAvailableListener(new DeleteAccountInjectionListener(this));
   }

   // Lazily creates the component manager with double-checked locking.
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

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
