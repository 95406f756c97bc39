package throwable.suppression;

import common.ObjectAllocator;

/**
 * An implementation that relies on the native {@link Throwable}.
 */
public final class NativeSuppressionStrategy extends ObjectAllocator {
    @Override
    public final void addSuppression(Throwable thrown, Throwable suppressed) {
        // Throwable.addSuppressed rejects self suppression and null arguments itself.
        thrown.addSuppressed(suppressed);
    }
}
