package throwable.suppression;

import collection.WeakIdentityMap;
import common.ObjectAllocator;
import java.util.concurrent.ConcurrentHashMap;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;

/**
 * Maintains suppression in a {@link ConcurrentHashMap}, which keeps weak references to the thrown
 * exception as its keys.
 */
public final class ReferenceSuppressionStrategy extends ObjectAllocator {

    /** A map of throwables to their suppressed throwables. */
    public final WeakIdentityMap suppressionMap;

    /** Creates a reference suppression strategy. */
    public ReferenceSuppressionStrategy() {
        suppressionMap = new WeakIdentityMap(4);
    }

    /**
     * Adds the given throwable to the suppressed throwables of the exception, after dropping the
     * entries whose throwables have been collected.
     */
    @Override
    public final void addSuppression(Throwable thrown, Throwable suppressed) {
        // A throwable cannot suppress itself. The rejected throwable is also passed as the cause.
        if (suppressed == thrown) {
            throw new IllegalArgumentException("Self suppression is not allowed.", suppressed);
        }
        WeakIdentityMap suppressionMap = this.suppressionMap;
        // References whose throwables have been collected are enqueued. Removing them first keeps
        // the map from growing with dead keys.
        while (true) {
            Reference reference = ((ReferenceQueue) suppressionMap.queue).poll();
            if (reference == null) {
                break;
            }
            ((ConcurrentHashMap) suppressionMap.map).remove(reference);
        }
        // The lookup key has no queue. Only the key actually stored is registered, so a lookup key
        // is never enqueued or removed later.
        IdentityWeakReference key = new IdentityWeakReference(thrown, null);
        List list = (List) ((ConcurrentHashMap) suppressionMap.map).get(key);
        if (list == null) {
            // Vector's methods are synchronized, so concurrent adds to a shared list do not
            // interleave.
            list = new Vector<>(2);
            // If another thread stored a list first, that list is used instead, so no suppressed
            // throwable is dropped.
            List existing = (List) ((ConcurrentHashMap) suppressionMap.map).putIfAbsent(
                    new IdentityWeakReference(thrown, (ReferenceQueue) suppressionMap.queue), list);
            if (existing != null) {
                list = existing;
            }
        }
        list.add(suppressed);
    }
}
