/*
 * Injection contract that HiltMessagingService.onCreate casts the service's generated component
 * to.
 */
package app.messaging;

import com.valrevo.staypia.core.notification.MyFirebaseMessagingService;

public interface MessagingServiceInjector {
    void inject(MyFirebaseMessagingService messagingService);
}
