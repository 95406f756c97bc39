/*
 * Deferred service query. On call it first makes the owner's context ready, and only then reads
 * and checks the service for initialization. It then queries the service with the stored app name,
 * event name and origin and returns the result.
 */
package app.analytics;

import java.util.concurrent.Callable;

public final class DelayedConfigCall implements Callable {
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

    public DelayedConfigCall(ServiceOwner owner, String appName, String eventName, String origin) {
        this.owner = owner;
        this.appName = appName;
        this.eventName = eventName;
        this.origin = origin;
    }
}
