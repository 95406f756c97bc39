/*
 * When run, triggers the owner's component pending work; the constructor's boolean flag is not
 * stored.
 */
package app.analytics;

public final class DeferredRunnerTask implements Runnable {
    public final ServiceRunner owner;

    @Override
    public final void run() {
        owner.component.runPending();
    }

    public DeferredRunnerTask(ServiceRunner owner, boolean flag) {
        this.owner = owner;
    }
}
