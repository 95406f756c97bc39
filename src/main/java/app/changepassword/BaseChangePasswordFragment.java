/*
 * Wires the change-password fragment into Dagger Hilt. The fragment uses
 * R.layout.fragment_change_password, wraps its host context so that getContext and the layout
 * inflater both return a Hilt-aware context, and injects itself when it attaches. Both onAttach
 * overloads share the lazily built component manager and the injected flag, so injection runs at
 * most once per instance. The default view-model factory is also routed through Hilt.
 */
package app.changepassword;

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
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import ui.base.BaseFragment;

public abstract class BaseChangePasswordFragment<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManager {
    /**
     * Stays null until initContextWrapper runs, and that method assigns it only while it is still
     * null.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * volatile so the double-checked lock in generatedComponent sees a fully built manager without
     * locking on every call.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean hasHiltContext;
    /**
     * Set before the inject call, so the other onAttach overload skips injection when it runs in
     * the same attach.
     */
    public boolean injected = false;

    public BaseChangePasswordFragment() {
        super(R.layout.fragment_change_password);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the outer test avoids the lock once the manager exists, and the
        // inner test stops two threads that both saw null from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read together with the wrapper; getContext uses it to decide whether to build a
            // wrapper while the base context is still null.
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attach the base context is null, so unless the flag is set the method returns
        // null instead of wrapping an absent context.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ChangePasswordComponent component = (ChangePasswordComponent) generatedComponent();
            // Only the concrete fragment may be injected.
            ChangePasswordFragment fragment = (ChangePasswordFragment) this;
            component.injectChangePassword();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a Hilt context so views inflated for this fragment can reach
        // the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper viewComponentManager$FragmentContextWrapper = this.contextWrapper;
        boolean sameActivity = true;
        // If a wrapper exists from an earlier attach, its activity must be the one passed now; a
        // fragment reattached to a different activity fails the check below.
        if (viewComponentManager$FragmentContextWrapper != null && FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ChangePasswordComponent component = (ChangePasswordComponent) generatedComponent();
            // Only the concrete fragment may be injected.
            ChangePasswordFragment fragment = (ChangePasswordFragment) this;
            component.injectChangePassword();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is passed as the delegate, so view models requested through this
        // fragment go through the Hilt fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
