package app.di;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Holds the application component and the activity-retained component it was built with.
 */
public final class ViewModelFactory implements ViewModelComponentBuilder {

    public ViewModelFactory(
            AppComponent component,
            ActivityRetainedComponentImpl module) {
        this.module = module;
        this.component = component;
    }

    public final AppComponent component;
    public final ActivityRetainedComponentImpl module;

}
