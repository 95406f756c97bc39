/*
 * Builder that collects a SavedStateHandle and then creates ViewModelFactories tied to the given
 * application and retained components. savedStateHandle() returns the same builder for chaining.
 * It must be called before build(), otherwise the handle passed on is still null.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public final class ViewModelFactory implements ViewModelComponentBuilder {

    public ViewModelFactory(
            AppComponent component,
            ActivityRetainedComponentImpl module) {
        this.module = module;
        this.component = component;
    }

    public final AppComponent component;
    public final ActivityRetainedComponentImpl module;
    public SavedStateHandle savedStateHandle;

    @Override
    public ViewModelFactory savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelFactories build() {
        return new ViewModelFactories(component, module, savedStateHandle);
    }

}
