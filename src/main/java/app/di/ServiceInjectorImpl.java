/*
 * Injects the messaging service's firebaseTokenManager field from the app-wide component's
 * userRepositoryProvider, reading the provider once per injection.
 */
package app.di;

import com.valrevo.staypia.core.notification.MyFirebaseMessagingService;

public final class ServiceInjectorImpl extends DestinationOwner {
  public final AppComponent singletonComponent;

  public ServiceInjectorImpl(AppComponent singletonComponent) {
    this.singletonComponent = singletonComponent;
  }

  @Override
  public void injectMyFirebaseMessagingService(MyFirebaseMessagingService service) {
    service.firebaseTokenManager = singletonComponent.userRepositoryProvider.get();
  }
}
