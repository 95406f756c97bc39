package throwable.suppression;

import common.ObjectAllocator;

/** A strategy that does nothing on {@link #addSuppression(Throwable, Throwable)}. */
public final class NoOpSuppressionStrategy extends ObjectAllocator {

    /** Does nothing. Noop. */
    @Override
    public final void addSuppression(Throwable thrown, Throwable suppressed) {
    }
}
