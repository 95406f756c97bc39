/*
 * Retained component that sits between the app-wide component and per-activity components. It
 * hands out activity component builders sharing itself and the app-wide component. It also
 * supplies one lifecycle object, created lazily on first request.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
  public final AppComponent singletonComponent;
  public final ActivityRetainedComponentImpl selfRef = this;
  public Provider holderProvider;

  public ActivityRetainedComponentImpl(AppComponent singletonComponent) {
    this.singletonComponent = singletonComponent;
    // DoubleCheck.provider wraps the SwitchingProvider: the first get creates the lifecycle, and
    // every later get returns that same instance, even across threads.
    this.holderProvider = DoubleCheck.provider(new SwitchingProvider<>());
  }

  @Override
  public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
    // Each call gives a new builder, but all of them share this retained component.
    return new ActivityComponentBuilder(singletonComponent, selfRef);
  }

  @Override
  public ActivityRetainedLifecycle retainedLifecycle() {
    // The cast relies on SwitchingProvider producing an ActivityRetainedLifecycle.
    return (ActivityRetainedLifecycle) holderProvider.get();
  }

  /** Creates a new retained lifecycle on every call; scoping is done by the wrapping provider. */
  public static final class SwitchingProvider<T> implements Provider<T> {
    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
    }
  }
}
