package app.home.tutorial;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import com.valrevo.staypia.R;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import ui.base.BaseFragment;

public abstract class BaseHiltFragment<T extends ViewDataBinding> extends BaseFragment<T> implements lh.b_2 {

  /**
   * Volatile is required for the double-checked locking in a(): other threads must not see a
   * partly built manager.
   */
  public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
  public final Object componentLock = new Object();

  public ViewComponentManager$FragmentContextWrapper contextWrapper;

  public boolean injected = false;
  public boolean contextReady;

  public BaseHiltFragment() {
    super(R.layout.fragment_home);
  }

  @Override
  public final Object a() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.f_2(this);
        }
      }
    }
    return componentManager.a();
  }

  /**
   * Builds the wrapper only once; contextReady is set at the same time and never changes after
   * that.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
      contextReady = hh.a_2.a(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null only before any base context exists and while contextReady is false. Otherwise
    // it always returns the wrapper.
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
    // The injected flag keeps injection to a single run even if both onAttach overloads are
    // called.
    if (!injected) {
      injected = true;
      Injectable injector = (Injectable) a();
      // Only a HomeFragment is injected here.
      HomeFragment fragment = (HomeFragment) this;
      injector.injectMembers();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapper tied to this fragment rather than the plain inflater's
    // context.
    return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager$FragmentContextWrapper wrapperContext = contextWrapper;
    // Fails if an earlier attach built the wrapper for a different activity.
    dc.d_2.f(wrapperContext == null
                    || dagger.hilt.android.internal.managers.f_2.c(wrapperContext) == activity,
            "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      Injectable injector = (Injectable) a();
      // Only a HomeFragment is injected here.
      HomeFragment fragment = (HomeFragment) this;
      injector.injectMembers();
    }
  }

  @Override
  public final androidx.lifecycle.e0_2.b_2 getDefaultViewModelProviderFactory() {
    return jh.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }
}
