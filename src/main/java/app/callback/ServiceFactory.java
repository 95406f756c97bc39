package app.callback;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Every get() builds a new TaskDispatcher and reads each provider at that moment.
 */
public final class ServiceFactory implements li.a_2 {
    public final li.a_2<Context> contextProvider;
    public final li.a_2<r4.e_2> prefsProvider;
    public final li.a_2<y4.d_2> databaseProvider;
    public final li.a_2<TaskListener> listenerProvider;
    public final li.a_2<Executor> executorProvider;
    public final li.a_2<z4.a_2> authenticatorProvider;
    public final li.a_2<a5.a_2> firstCacheProvider;
    public final li.a_2<a5.a_2> secondCacheProvider;
    public final li.a_2<y4.c_2> cacheProvider;

    @Override
    public final Object get() {
        // Order must match the TaskDispatcher constructor: context, prefs, database, listener,
        // executor, authenticator, first cache, second cache, cache.
        return new TaskDispatcher(contextProvider.get(), prefsProvider.get(), databaseProvider.get(), listenerProvider.get(), executorProvider.get(), authenticatorProvider.get(), firstCacheProvider.get(), secondCacheProvider.get(), cacheProvider.get());
    }

    public ServiceFactory(li.a_2 contextProvider,
            li.a_2 prefsProvider,
            li.a_2 databaseProvider,
            li.a_2 listenerProvider,
            li.a_2 executorProvider,
            li.a_2 authenticatorProvider,
            li.a_2 cacheProvider) {
        // Both a5 cache providers are fixed instances, not arguments, so callers cannot replace
        // them.
        a5.b_2 firstCache = a5.b_2.a_2.a;
        a5.c_2 secondCache = a5.c_2.a_2.a;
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
