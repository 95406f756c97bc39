/*
 * Contract for registering a listener with the executor that runs it, and for removing it.
 */
package app.listeners;

import java.util.concurrent.Executor;

public interface ListenerRegistry {

    public abstract void removeListener(Listener listener);

    public abstract void addListener(Executor executor, Listener listener);
}
