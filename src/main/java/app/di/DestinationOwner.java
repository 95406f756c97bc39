package app.di;

import com.valrevo.staypia.core.notification.MyFirebaseMessagingService;

import app.messaging.MessagingServiceInjector;
import dagger.hilt.android.components.ServiceComponent;

/**
 * Hilt's service component: HiltMessagingService casts it to MessagingServiceInjector to inject
 * the messaging service.
 */
public abstract class DestinationOwner implements dagger.hilt.internal.GeneratedComponent, ServiceComponent, MessagingServiceInjector {

    public abstract void injectMyFirebaseMessagingService(MyFirebaseMessagingService service);

    @Override
    public final void inject(MyFirebaseMessagingService messagingService) {
        injectMyFirebaseMessagingService(messagingService);
    }
}
