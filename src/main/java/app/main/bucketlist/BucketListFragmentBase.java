/*
 * Base class for the bucket-list fragment, built on its layout, that connects it to Hilt. On
 * attach it wraps the host context in a Hilt context wrapper and injects once through the
 * generated component, which is created lazily. getContext and the layout inflater then hand out
 * that wrapper instead of the raw context. The default ViewModel factory is wrapped by Hilt's
 * fragment factory.
 */
package app.main.bucketlist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.valrevo.staypia.R;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import ui.base.BaseFragment;
import dagger.hilt.internal.Preconditions;

public abstract class BucketListFragmentBase<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManager<Object> {

	public volatile FragmentComponentManager componentManager;
	public final Object componentLock = new Object();
	public FragmentContextWrapper contextWrapper;
	public boolean contextAvailable;
	public boolean injected = false;

	public BucketListFragmentBase() {
		super(R.layout.fragment_bucket_list);
	}

	@Override
	public final Context getContext() {
		// Before attachment super.getContext() is null, so null is returned unless
		// contextAvailable was set at an earlier attach, in which case the existing wrapper is
		// returned.
		if (super.getContext() == null && !contextAvailable) return null;
		initContextWrapper();
		return contextWrapper;
	}

	public final void initContextWrapper() {
		if (contextWrapper == null) {
			contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
			// When this check returns true, getContext keeps returning the wrapper after
			// super.getContext() becomes null.
			contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		initContextWrapper();
		// Both onAttach overloads may run; the injected flag makes only the first one inject. The
		// cast throws if this is not a BucketListFragment.
		if (!injected) {
			injected = true;
			BucketListInjector injector = (BucketListInjector) generatedComponent();
			BucketListFragment fragment = (BucketListFragment) this;
			injector.inject();
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
		LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
		// Cloning the inflater over a wrapper gives views inflated by this fragment a Hilt-aware
		// context.
		return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		FragmentContextWrapper contextWrapper = this.contextWrapper;
		// Reattaching to a different activity fails here, because the wrapper built at the first
		// attach still points at the old one.
		Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initContextWrapper();
		if (!injected) {
			injected = true;
			BucketListInjector injector = (BucketListInjector) generatedComponent();
			BucketListFragment fragment = (BucketListFragment) this;
			injector.inject();
		}
	}

	@Override
	public final Object generatedComponent() {
		// Double-checked locking on a volatile field creates one manager even with concurrent
		// callers.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
