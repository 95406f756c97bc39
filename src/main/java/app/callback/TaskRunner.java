package app.callback;

import java.util.concurrent.Executor;

/**
 * Holds the four dependencies as given. None is checked for null.
 */
public final class TaskRunner {
    public final Executor executor;
    public final y4.d_2 database;
    public final TaskListener listener;
    public final z4.a_2 authenticator;

    public TaskRunner(Executor executor, y4.d_2 database, TaskListener listener, z4.a_2 authenticator) {
        this.executor = executor;
        this.database = database;
        this.listener = listener;
        this.authenticator = authenticator;
    }
}
