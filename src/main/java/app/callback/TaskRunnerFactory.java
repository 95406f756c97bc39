package app.callback;

import java.util.concurrent.Executor;

/**
 * Every get() builds a new TaskRunner and calls each provider once, so any sharing is up to the
 * providers.
 */
public final class TaskRunnerFactory implements li.a_2 {
    public final li.a_2<Executor> executorProvider;
    public final li.a_2<y4.d_2> databaseProvider;
    public final li.a_2<TaskListener> listenerProvider;
    public final li.a_2<z4.a_2> authenticatorProvider;

    @Override
    public final Object get() {
        // Order must match the TaskRunner constructor: executor, database, listener,
        // authenticator.
        return
        new TaskRunner(
        executorProvider.get(),
        databaseProvider.get(),
        listenerProvider.get(),
        authenticatorProvider.get()
        );
    }

    public TaskRunnerFactory(li.a_2<Executor> executorProvider,
            li.a_2<y4.d_2> databaseProvider,
            li.a_2<TaskListener> listenerProvider,
            li.a_2<z4.a_2> authenticatorProvider) {
        this.executorProvider = executorProvider;
        this.databaseProvider = databaseProvider;
        this.listenerProvider = listenerProvider;
        this.authenticatorProvider = authenticatorProvider;
    }
}
