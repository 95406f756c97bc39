/*
 * Callable wrapper for a service query. call() readies the owner's context before reading its
 * service, so the service is checked as initialized. The stored app name, event name and origin
 * are then passed to query, whose result is returned.
 */
package app.analytics;

import java.util.concurrent.Callable;

public final class DelayedServiceCall implements Callable {
    public final ServiceOwner owner;
    public final String appName;
    public final String eventName;
    public final String origin;

    @Override
    public final Object call() {
        owner.context.ensureReady();
        Service service = owner.context.service;
        ComponentContext.requireInitialized(service);
        return service.query(appName, eventName, origin);
    }

    public DelayedServiceCall(ServiceOwner owner, String appName, String eventName, String origin) {
        this.owner = owner;
        this.appName = appName;
        this.eventName = eventName;
        this.origin = origin;
    }
}
