/*
 * Entry builder for the retained layer: each build creates a new ActivityRetainedComponentImpl
 * around the app-wide component it was given.
 */
package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

public final class ViewComponentBuilder implements ActivityRetainedComponentBuilder {
    public final AppComponent singletonComponent;

    public ViewComponentBuilder(AppComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public ActivityRetainedComponentImpl build() {
        return new ActivityRetainedComponentImpl(singletonComponent);
    }
}
