/*
 * Holds an executor, an event store, a listener and a synchronization guard, each set once by the
 * constructor with no checks. TaskRunnerFactory creates one of these for each get call.
 */
package app.callback;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;

public final class TaskRunner {
    public final Executor executor;
    public final EventStore database;
    public final TaskListener listener;
    public final SynchronizationGuard authenticator;

    public TaskRunner(Executor executor, EventStore database, TaskListener listener, SynchronizationGuard authenticator) {
        this.executor = executor;
        this.database = database;
        this.listener = listener;
        this.authenticator = authenticator;
    }
}
