package app.di;

import builders.ActivityBuilder;
import lifecycle.RetainedLifecycle;
import providers.InstanceProvider;
import scoping.ScopedProviders;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
  public final AppComponent singletonComponent;
  public final ActivityRetainedComponentImpl selfRef = this;
  public InstanceProvider holderProvider;

  public ActivityRetainedComponentImpl(AppComponent singletonComponent) {
    this.singletonComponent = singletonComponent;
    // Wrapping in a scoped provider makes retainedLifecycle return one instance for this
    // component's lifetime. SwitchingProvider alone creates a new one on every get.
    this.holderProvider = ScopedProviders.scoped(new SwitchingProvider<>());
  }

  @Override
  public ActivityBuilder activityComponentBuilder() {
    // Passes selfRef so each activity builder shares this retained component.
    return new ActivityComponentBuilder(singletonComponent, selfRef);
  }

  @Override
  public RetainedLifecycle retainedLifecycle() {
    // The cast relies on SwitchingProvider producing a RetainedLifecycle.
    return (RetainedLifecycle) holderProvider.get();
  }

  /** Creates a new retained lifecycle on every call; scoping is done by the wrapping provider. */
  public static final class SwitchingProvider<T> implements InstanceProvider<T> {
    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      return (T) new dagger.hilt.android.internal.managers.c_2.d_2();
    }
  }
}
