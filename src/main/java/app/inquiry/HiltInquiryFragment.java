/*
 * Connects a data-binding fragment to a Hilt component so the fragment can be injected and can
 * give Hilt-aware contexts, inflaters and view-model factories to its views. The component manager
 * is created lazily under a lock and supplies the component. Both onAttach callbacks build the
 * context wrapper once and run injection once, guarded by the injected flag. getContext and
 * onGetLayoutInflater then return wrapped contexts, and initContextWrapper builds the wrapper on
 * demand if it is missing.
 */
package app.inquiry;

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

public abstract class HiltInquiryFragment<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean getContextFixDisabled;
    /**
     * Volatile so that a thread reading a non-null manager outside the lock also sees it fully
     * constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set to true before inject runs, so whichever onAttach overload fires first does the
     * injection and the other skips it.
     */
    public boolean injected = false;

    public HiltInquiryFragment() {
        // Every subclass inflates the inquiry detail layout resource.
        super(R.layout.fragment_inquiry_detail);
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager with double-checked locking
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        // Built only once; later calls keep the first wrapper and the fix flag that was read
        // alongside it.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before the fragment is attached the base context is null, and unless the fix flag is
        // disabled this returns null.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            InquiryDetailFragmentInjector injector = (InquiryDetailFragmentInjector) generatedComponent();
            InquiryDetailFragment fragment = (InquiryDetailFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a wrapper around itself, so views inflated here get a context
        // that can reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Fails with the message below if the fragment was earlier attached to a different
        // activity, because the existing wrapper still points at the old one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            InquiryDetailFragmentInjector injector = (InquiryDetailFragmentInjector) generatedComponent();
            InquiryDetailFragment fragment = (InquiryDetailFragment) this;
            injector.inject();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's factory, which keeps the default as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
