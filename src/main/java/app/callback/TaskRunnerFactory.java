/*
 * A javax.inject Provider that creates a new TaskRunner on each get call. It resolves the four
 * dependencies from the stored providers at call time, not at construction, so every runner
 * receives whatever those providers return at that moment. Nothing is cached between calls.
 */
package app.callback;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class TaskRunnerFactory implements Provider {
    public final Provider<Executor> executorProvider;
    public final Provider<EventStore> databaseProvider;
    public final Provider<TaskListener> listenerProvider;
    public final Provider<SynchronizationGuard> authenticatorProvider;

    @Override
    public final Object get() {
        // Providers are queried in constructor order, and a null from any of them reaches the
        // TaskRunner unchanged.
        return
        new TaskRunner(
        executorProvider.get(),
        databaseProvider.get(),
        listenerProvider.get(),
        authenticatorProvider.get()
        );
    }

    public TaskRunnerFactory(Provider<Executor> executorProvider,
            Provider<EventStore> databaseProvider,
            Provider<TaskListener> listenerProvider,
            Provider<SynchronizationGuard> authenticatorProvider) {
        this.executorProvider = executorProvider;
        this.databaseProvider = databaseProvider;
        this.listenerProvider = listenerProvider;
        this.authenticatorProvider = authenticatorProvider;
    }
}
