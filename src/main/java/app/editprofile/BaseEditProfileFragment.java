/*
 * Supplies Hilt injection for the edit-profile fragment: a lazily built FragmentComponentManager,
 * a context wrapper that getContext and inflated views resolve through, and a one-time inject on
 * attach. Either attach overload builds the wrapper, casts the generated component to
 * FragmentInjector and calls inject, with the injected flag stopping repeats. View models come
 * through a Hilt-wrapped default factory.
 */
package app.editprofile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import ui.base.BaseFragment;

import dagger.hilt.internal.Preconditions;

import com.valrevo.staypia.R;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseEditProfileFragment<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManager {
   /**
    * Volatile so the unlocked check in generatedComponent never sees a half-built manager.
    */
   public volatile FragmentComponentManager componentManager;
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   /**
    * When the Hilt getContext-fix flag reports disabled, this is true and getContext keeps
    * returning the wrapper even once the base context is gone.
    */
   public boolean contextAttached;
   public final Object lock = new Object();
   public boolean injected = false;

   public BaseEditProfileFragment() {
      super(R.layout.fragment_edit_profile);
   }

   @Override
   public final Object generatedComponent() {
      // Lazily creates the component manager once, guarded by double-checked locking.
      if (this.componentManager == null) {
         synchronized (this.lock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   public final void ensureContextWrapper() {
      if (this.contextWrapper == null) {
         // Runs only while a base context exists: attach calls follow super.onAttach, and
         // getContext reaches here with a null base context only when contextAttached is true,
         // which means the wrapper was already built.
         this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Context getContext() {
      if (super.getContext() == null && !this.contextAttached) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      // AndroidX may call both onAttach overloads for one attach, so the flag keeps injection to
      // the first.
      if (!this.injected) {
         this.injected = true;
         FragmentInjector injector = (FragmentInjector) this.generatedComponent();
         EditProfileFragment fragment = (EditProfileFragment) this;
         injector.inject();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloning with a Hilt wrapper makes views inflated for this fragment resolve through its
      // component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // No wrapper yet means a first attach; otherwise the wrapper's activity must be this one, so
      // a retained fragment reattached to a new activity fails the check.
      if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
         sameActivity = true;
      } else {
         sameActivity = false;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      if (!this.injected) {
         this.injected = true;
         FragmentInjector injector = (FragmentInjector) this.generatedComponent();
         EditProfileFragment fragment = (EditProfileFragment) this;
         injector.inject();
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // DefaultViewModelFactories wraps the default factory, so view models are obtained through it
      // rather than the plain default.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
