/*
 * Builds service injectors from the app-wide component. service() returns the same builder without
 * keeping its argument, so every build sees only that component.
 */
package app.di;

import android.app.Service;

public final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
  public final AppComponent singletonComponent;

  public ServiceComponentBuilder(AppComponent singletonComponent) {
    this.singletonComponent = singletonComponent;
  }

  @Override
  public ServiceComponentBuilder service(Service service) {
    return this;
  }

  @Override
  public ServiceInjectorImpl build() {
    return new ServiceInjectorImpl(singletonComponent);
  }
}
