/*
 * Builds the fragment's Hilt component lazily and wraps its context. Both onAttach overloads run
 * the same steps in order: ensure the context wrapper, get the component (created on first use
 * under componentLock), cast it to app.home.tutorial.Injectable and call injectMembers() once,
 * guarded by injected. getContext and the layout inflater return the Hilt wrapper, and view models
 * come from the Hilt fragment factory around the base factory.
 */
package app.garsator.main;

// Hilt base of the Keytalks (garsator) main screen, in the pattern of the other fragment bases:
// nothing is injected into GarsatorMainFragment, its view models come from the Hilt view model factory.

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.valrevo.staypia.R;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import ui.base.BaseFragment;

public abstract class GarsatorBaseFragment<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManager<Object> {

  /**
   * Volatile is required for the double-checked locking in generatedComponent(): other threads must not see a
   * partly built manager.
   */
  public volatile FragmentComponentManager componentManager;
  /**
   * Held only while the first call creates componentManager, so two threads never build two
   * managers.
   */
  public final Object componentLock = new Object();

  public ContextWrapper contextWrapper;

  public boolean injected = false;
  /**
   * True when FragmentGetContextFix is disabled. Then getContext() keeps returning the old wrapper
   * after the host context is gone, instead of null.
   */
  public boolean contextReady;

  public GarsatorBaseFragment() {
    super(R.layout.fragment_garsator_main);
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Builds the wrapper only once, from the context of the first attach. Later calls keep it.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before attach, or after detach with the fix enabled, there is no host context to wrap, so
    // null is returned like a plain fragment's getContext().
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Both onAttach overloads can run for one attach, and injected keeps injection to a single
    // call.
    if (!injected) {
      injected = true;
      app.home.tutorial.Injectable injector = (app.home.tutorial.Injectable) generatedComponent();
      injector.injectMembers();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get the Hilt wrapper as their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperContext = contextWrapper;
    // A second attach is allowed only to the activity the existing wrapper belongs to.
    Preconditions.checkState(wrapperContext == null
                    || FragmentComponentManager.findActivity(wrapperContext) == activity,
            "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      app.home.tutorial.Injectable injector = (app.home.tutorial.Injectable) generatedComponent();
      injector.injectMembers();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
