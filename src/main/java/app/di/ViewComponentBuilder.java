package app.di;

import builders.ViewBuilder;

/**
 * Holds only the singleton component. No activity or fragment component is reachable from here.
 */
public final class ViewComponentBuilder implements ViewBuilder {
    public final AppComponent singletonComponent;

    public ViewComponentBuilder(AppComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
