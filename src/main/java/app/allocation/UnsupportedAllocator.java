package app.allocation;

import ak.c_2;

public final class UnsupportedAllocator extends c_2 {
    @Override
    public final <T> T p(final Class<T> cls) {
        // Every request fails, whatever class is asked for.
        throw new UnsupportedOperationException("Cannot allocate " + cls);
    }
}
