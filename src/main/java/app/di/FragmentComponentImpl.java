/*
 * Fragment builder: it keeps the app-wide, retained and owning activity components, and records
 * the fragment passed to fragment(). Calls to fragment() can be chained.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public final class FragmentComponentImpl implements FragmentComponentBuilder {
    public final AppComponent singletonComponent;
    public final ActivityRetainedComponentImpl retainedComponent;
    public final ActivityComponentImpl activityComponent;
    public Fragment fragment;

    public FragmentComponentImpl(
            AppComponent singletonComponent,
            ActivityRetainedComponentImpl retainedComponent,
            ActivityComponentImpl activityComponent) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public FragmentComponentImpl fragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    @Override
    public ActivityInjectorImpl build() {
        // The injector gets only the app-wide component and the activity component that created
        // this builder.
        return new ActivityInjectorImpl(singletonComponent, activityComponent);
    }
}
