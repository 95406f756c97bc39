package app.di;

import builders.ServiceBuilder;

public final class ServiceComponentBuilder implements ServiceBuilder {
  public final AppComponent singletonComponent;

  /**
   * Holds only the singleton component. Services have no activity scope.
   */
  public ServiceComponentBuilder(AppComponent singletonComponent) {
    this.singletonComponent = singletonComponent;
  }
}
