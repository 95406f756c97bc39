/*
 * Base fragment for the rooms-and-guests layout that wires Hilt into it: on attach it wraps the
 * base context, lazily builds the fragment's component and injects once. getContext,
 * onGetLayoutInflater and the default ViewModel factory go through that wrapped context or
 * component, so they rely on onAttach having run first.
 */
package app.guests;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.valrevo.staypia.R;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import ui.base.BaseFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseGuestsFragment<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManager {
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock;
  public boolean contextWrapperInitialized;
  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  public boolean injected;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: componentManager is volatile and the lock object is made in the
    // constructor, so concurrent callers build at most one FragmentComponentManager.
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return this.componentManager.generatedComponent();
  }

  public BaseGuestsFragment() {
    super(R.layout.fragment_rooms_and_guests);
    Object obj = new Object();
    this.componentLock = obj;
    this.injected = false;
  }

  public final void initContextWrapper() {
    // Runs once per instance; contextWrapperInitialized takes the result of
    // isFragmentGetContextFixDisabled rather than recording that the wrapper exists, and
    // getContext reads it.
    if (this.contextWrapper == null) {
      Context context = super.getContext();
      this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      this.contextWrapperInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final Context getContext() {
    // After detach super.getContext() is null: with the flag false this returns null, and with it
    // true the earlier wrapper comes back, because initContextWrapper skips a non-null wrapper.
    if (super.getContext() == null && !this.contextWrapperInitialized) {
      return null;
    }
    initContextWrapper();
    return this.contextWrapper;
  }

  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // Both onAttach overloads share the injected flag, so inject runs at most once per instance;
    // the cast needs this fragment to be a RoomsAndGuestsFragment or it throws ClassCastException.
    if (!this.injected) {
      this.injected = true;
      Injectable component = (Injectable) generatedComponent();
      RoomsAndGuestsFragment fragment = (RoomsAndGuestsFragment) this;
      component.inject();
    }
  }

  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater j = super.onGetLayoutInflater(bundle);
    // Cloning the inflater into the wrapped context gives inflated views the Hilt-aware context.
    return j.cloneInContext(FragmentComponentManager.createContextWrapper(j, this));
  }

  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    boolean z = true;
    ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
    // A wrapper from an earlier attach must point to the same activity; a different one fails the
    // checkState below.
    if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
      z = false;
    }
    Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!this.injected) {
      this.injected = true;
      Injectable component = (Injectable) generatedComponent();
      RoomsAndGuestsFragment fragment = (RoomsAndGuestsFragment) this;
      component.inject();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
