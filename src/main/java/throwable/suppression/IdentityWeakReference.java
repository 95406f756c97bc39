package throwable.suppression;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * A {@link WeakReference} with value-equality based on reference identity. It is used as the weak
 * key of a concurrent map, so it's the {@link IdentityWeakReference} which needs to be value-unique.
 */
public final class IdentityWeakReference extends WeakReference<Throwable> {
    public final int identityHash;

    public IdentityWeakReference(Throwable referent, ReferenceQueue<Throwable> queue) {
        super(referent, queue);
        // The identity hash is taken once, while the referent is still reachable, so hashCode
        // stays the same after the referent is cleared.
        identityHash = System.identityHashCode(referent);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null) return false;

        // Only exact IdentityWeakReference instances compare equal, never subclasses.
        if (other.getClass() != IdentityWeakReference.class) return false;

        if (this == other) return true;

        final IdentityWeakReference otherRef = (IdentityWeakReference) other;
        if (identityHash != otherRef.identityHash) return false;

        final Object referent = get();
        // Referents are compared by identity, not by equals.
        return referent == otherRef.get();
    }

    @Override
    public final int hashCode() {
        return identityHash;
    }
}
