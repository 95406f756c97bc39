/*
 * Applies a requested default data-collection flag on the owner's host when run. It snapshots the
 * enabled and default states, overwrites defaultEnabled, and logs at debug level if the default
 * already held this value. It warns when the enabled state did not change or disagrees with the
 * new default, then calls owner.notifyStateChanged().
 */
package app.analytics;

public final class ConsentUpdateTask implements Runnable {
    public final ConsentOwner owner;
    public final boolean enabled;

    @Override
    public final void run() {
        // Both readings are taken before defaultEnabled is written, so the checks below compare
        // against the prior state.
        boolean wasAllowed = ((AppHost) owner.host).isEnabled();
        boolean isDefault = ((AppHost) owner.host).isDefaultEnabled();
        ((AppHost) owner.host).defaultEnabled = this.enabled;
        if (isDefault == this.enabled) {
            ((AppHost) owner.host).logger().debug.log("Default data collection state already set to", Boolean.valueOf(this.enabled));
        }

        if (((AppHost) owner.host).isEnabled() == wasAllowed || ((AppHost) owner.host).isEnabled() != ((AppHost) owner.host).isDefaultEnabled()) {
            ((AppHost) owner.host).logger().warning.log("Default data collection is different than actual status", Boolean.valueOf(this.enabled), Boolean.valueOf(wasAllowed));
        }
        owner.notifyStateChanged();
    }

    public ConsentUpdateTask(ConsentOwner owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }
}
