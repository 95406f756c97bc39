package app.di;

/**
 * Holds the application component and the activity-retained component it was built with.
 */
public final class ViewModelFactory implements ih.e_2 {

    public ViewModelFactory(
            AppComponent component,
            ActivityRetainedComponentImpl module) {
        this.module = module;
        this.component = component;
    }

    public final AppComponent component;
    public final ActivityRetainedComponentImpl module;

}
