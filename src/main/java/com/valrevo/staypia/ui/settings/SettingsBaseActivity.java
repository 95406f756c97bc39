package com.valrevo.staypia.ui.settings;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import ui.base.BaseActivity;

/**
 * Hilt base of the settings screen (the part @AndroidEntryPoint generates): the activity
 * component, and the view model factory that builds SettingsViewModel with its repositories.
 * The screen has no injected fields, so nothing is injected when its context arrives.
 */
public abstract class SettingsBaseActivity<T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    public SettingsBaseActivity(int layoutResId) {
        super(layoutResId);
    }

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
