/*
 * A javax.inject Provider that builds a new TaskDispatcher on every get call, taking one value
 * from each of nine stored providers. Seven of those providers come in through the constructor.
 * The two Clock providers are the event-clock and uptime-clock factories created inside it.
 * Nothing is cached, so each dispatcher receives whatever its providers return at that moment.
 */
package app.callback;

import android.content.Context;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory;
import com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ServiceFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<BackendRegistry> prefsProvider;
    public final Provider<EventStore> databaseProvider;
    public final Provider<TaskListener> listenerProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<SynchronizationGuard> authenticatorProvider;
    /**
     * The event-clock provider is passed to the dispatcher ahead of the uptime clock held in
     * secondCacheProvider.
     */
    public final Provider<Clock> firstCacheProvider;
    public final Provider<Clock> secondCacheProvider;
    public final Provider<ClientHealthMetricsStore> cacheProvider;

    @Override
    public final Object get() {
        // Each provider is queried once per call, in this argument order, and a null from any of
        // them is passed on as it is.
        return new TaskDispatcher(contextProvider.get(), prefsProvider.get(), databaseProvider.get(), listenerProvider.get(), executorProvider.get(), authenticatorProvider.get(), firstCacheProvider.get(), secondCacheProvider.get(), cacheProvider.get());
    }

    /**
     * Raw Provider parameters go into typed fields without a check, so a provider of the wrong
     * type only fails later, at get, when its value is cast for the TaskDispatcher constructor.
     */
    public ServiceFactory(Provider contextProvider,
            Provider prefsProvider,
            Provider databaseProvider,
            Provider listenerProvider,
            Provider executorProvider,
            Provider authenticatorProvider,
            Provider cacheProvider) {
        // Both clock providers are fixed instances, not arguments, so callers cannot replace
        // them.
        TimeModule_EventClockFactory firstCache = TimeModule_EventClockFactory.create();
        TimeModule_UptimeClockFactory secondCache = TimeModule_UptimeClockFactory.create();
        this.contextProvider = contextProvider;
        this.prefsProvider = prefsProvider;
        this.databaseProvider = databaseProvider;
        this.listenerProvider = listenerProvider;
        this.executorProvider = executorProvider;
        this.authenticatorProvider = authenticatorProvider;
        this.firstCacheProvider = firstCache;
        this.secondCacheProvider = secondCache;
        this.cacheProvider = cacheProvider;
    }
}
