package app.di;

import android.app.Activity;

import builders.ActivityBuilder;

/**
 * Keeps the parent components. The activity field is assigned by the caller after construction.
 */
public final class ActivityComponentBuilder implements ActivityBuilder {
    public final AppComponent singletonComponent;
    public final ActivityRetainedComponentImpl retainedComponent;
    public Activity activity;

    public ActivityComponentBuilder(
            AppComponent singletonComponent, ActivityRetainedComponentImpl retainedComponent) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
    }
}
