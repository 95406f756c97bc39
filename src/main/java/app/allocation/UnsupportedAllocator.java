/*
 * Gson allocator for cases with no allocation route: every newInstance call throws
 * UnsupportedOperationException naming the class.
 */
package app.allocation;

import com.google.gson.internal.UnsafeAllocator;

public final class UnsupportedAllocator extends UnsafeAllocator {
    @Override
    public final <T> T newInstance(final Class<T> cls) {
        throw new UnsupportedOperationException("Cannot allocate " + cls);
    }
}
